/*
 * Binds the store's in-app billing service in onCreate and unbinds it in onDestroy, so the binding
 * outlives view rebuilds. On connect the callback keeps billingService and asks PurchaseHelper for
 * the price, which returns through onPriceLoaded into priceText. A price already held in
 * PurchaseHelper.price is shown as soon as the view is built. Buy and restore act only while the
 * service is connected, and restore passes this fragment as its listener.
 */
package app.premium;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.billing.IInAppBillingService;
import app.mvp.base.InjectableFragment;
import billing.BillingStateListener;
import billing.PriceListener;
import billing.PurchaseHelper;

import com.lanvevia.smartrecorder.PrivacyActivity;
import com.lecty.app.R;

/**
 * The premium page: binds the store's billing service, shows the price, buys and restores the
 * purchase, and opens the terms and the privacy policy.
 */
public final class PremiumFragment extends InjectableFragment implements BillingStateListener, PriceListener {
    /**
     * Set on connect and cleared on disconnect; it is also null before the first connect.
     */
    public IInAppBillingService billingService;
    public TextView priceText;
    public Button buyButton;
    /**
     * True only when bindService accepted the bind, so onDestroy unbinds only what was bound.
     */
    private boolean bound;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
            // The connection callback comes on the main thread; requireContext throws if the
            // fragment is no longer attached by then.
            PurchaseHelper.queryPrice(billingService, requireContext(), PremiumFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // bindService returns false when no app in that package answers this action, and then no
        // connection callback follows.
        bound = requireContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_premium, container, false);
        priceText = root.findViewById(R.id.premium_price);
        buyButton = root.findViewById(R.id.premium_buy);
        // A price already held in the static PurchaseHelper.price is shown right away, without
        // waiting for a new query.
        if (PurchaseHelper.price != null) {
            priceText.setText(PurchaseHelper.price);
        }
        // Without the billing service there is nothing to buy from or restore.
        buyButton.setOnClickListener(view -> {
            if (billingService != null) {
                PurchaseHelper.launchPurchase(billingService, requireActivity());
            }
        });
        root.findViewById(R.id.premium_restore).setOnClickListener(view -> {
            if (billingService != null) {
                PurchaseHelper.restorePurchases(billingService, requireContext(), this);
            }
        });
        root.findViewById(R.id.premium_terms).setOnClickListener(new ClickListener(0, new ActionLambda(0, this)));
        root.findViewById(R.id.premium_privacy).setOnClickListener(new ClickListener(1, new ActionLambda(1, this)));
        return root;
    }

    @Override
    public void onPriceLoaded(String price) {
        // The price can arrive before onCreateView has run, while priceText is still null.
        if (priceText != null) {
            priceText.setText(price);
        }
    }

    @Override
    public void onDestroy() {
        if (bound) {
            requireContext().unbindService(connection);
        }
        super.onDestroy();
    }

    public static void openTerms(PremiumFragment fragment) {
        // Shows the terms text in a dialog whose OK button only dismisses it.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.premium_terms)
                .setMessage(R.string.premium_terms_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void openPrivacy(PremiumFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), PrivacyActivity.class));
    }
}
