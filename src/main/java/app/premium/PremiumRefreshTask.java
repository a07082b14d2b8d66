/*
 * When premium is true and the page's view exists, replaces the price with the unlocked text and
 * disables buying. Otherwise it does nothing.
 */
package app.premium;

import com.lecty.app.R;

/**
 * Shows on the premium page that premium is unlocked; PurchaseHelper runs it on the UI thread.
 */
public final class PremiumRefreshTask implements Runnable {
    public final PremiumFragment fragment;
    public final boolean premium;

    public PremiumRefreshTask(PremiumFragment fragment, boolean premium) {
        this.fragment = fragment;
        this.premium = premium;
    }

    @Override
    public void run() {
        if (premium && fragment.priceText != null) {
            fragment.priceText.setText(R.string.premium_unlocked);
            // buyButton is set together with priceText in onCreateView, so a non-null priceText
            // means the button exists too.
            fragment.buyButton.setEnabled(false);
        }
    }
}
