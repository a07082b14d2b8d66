/*
 * Robolectric tests that drive the premium features through the app's own screens. Before each
 * test a BillingServiceStandIn is bound for the store's billing intent, so the Premium tab reads
 * its price and the restore button reads its purchases from it. A successful restore writes
 * premium_enabled to app_settings, and a later MainActivity start reads that flag back to hide the
 * Premium tab. The static PurchaseHelper fields are cleared around each test because they outlive
 * the per-test application. The last tests check when a saved recording makes the app ask Play for
 * an in-app review, based on install_time in the same app_settings.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.review.ReviewFlowCallback;
import billing.PurchaseHelper;
import billing.stub.BillingServiceStandIn;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.lanvevia.smartrecorder.PrivacyActivity;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lecty.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    /**
     * Created in registerTheStandInForTheBillingIntent; tests add purchases to it before
     * MainActivity starts and binds.
     */
    private BillingServiceStandIn store;

    /** PurchaseHelper's fields are static: every test starts and ends unpaid. */
    @Before
    @After
    public void unpaid() {
        // Statics are not reset with the application, so a premium flag left by one test would
        // unlock the next; running both before and after also keeps it from reaching test classes
        // that run later.
        PurchaseHelper.premiumUnlocked = false;
        PurchaseHelper.price = null;
    }

    @Before
    public void registerTheStandInForTheBillingIntent() {
        // The store reports this exact text as the price, and premiumTabShowsThePriceFromTheStore
        // expects to see it unchanged on the tab.
        store = new BillingServiceStandIn(app, "2,49 €");
        // Robolectric matches bind requests by intent, so this must carry the same action and
        // package the app binds with, or the app gets no service.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "Billing"), store);
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private PremiumFragment premiumTab(MainActivity activity) {
        activity.mNavigation.setSelectedItemId(R.id.main_navigation_premium);
        ShadowLooper.idleMainLooper();
        // Position 2 is the Premium page only while the pager holds four pages; once premium is
        // unlocked the pager holds three, as the restore test shows.
        return (PremiumFragment) ((MainActivity.MainPagerAdapter) activity.mViewPager.getAdapter()).getItem(2);
    }

    private void restore(PremiumFragment page) {
        page.getView().findViewById(R.id.premium_restore).performClick();
        // Idling lets the store's reply to the restore query reach the page before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void premiumTabShowsThePriceFromTheStore() {
        assertEquals("2,49 €", premiumTab(startMain()).priceText.getText().toString());
    }

    @Test
    public void buyOnThePremiumScreenStartsTheStoresBuyIntentForPremium() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.premium_buy).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(1001, request.requestCode);
        // The PendingIntent inside the sender is unwrapped to its saved intent, whose extras must
        // name the premium_upgrade product, the inapp type and this app's package.
        Intent buy = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        assertEquals("premium_upgrade", buy.getStringExtra("productId"));
        assertEquals("inapp", buy.getStringExtra("type"));
        assertEquals(app.getPackageName(), buy.getStringExtra("packageName"));
    }

    @Test
    public void restoringAPurchaseUnlocksPremiumAndTheNextStartHasNoPremiumTab() {
        // The purchase is registered before MainActivity binds, so the restore below finds it.
        store.addPurchase("premium_upgrade", 0);
        PremiumFragment page = premiumTab(startMain());
        restore(page);
        // One restore must do three things: persist premium_enabled, replace the price with the
        // premium_unlocked text and disable the buy button.
        assertTrue(settings.getBoolean("premium_enabled", false));
        assertEquals(app.getString(R.string.premium_unlocked), page.priceText.getText().toString());
        assertFalse(page.buyButton.isEnabled());

        PurchaseHelper.premiumUnlocked = false; // a new process reads it from app_settings
        MainActivity next = startMain();
        // isPremium can pass here only by reading the flag that the restore saved in app_settings.
        assertTrue(PurchaseHelper.isPremium(next));
        assertFalse(next.mNavigation.getMenu().findItem(R.id.main_navigation_premium).isVisible());
        // With premium, the Premium item is hidden and the pager drops from four pages to three.
        assertEquals(3, next.mViewPager.getAdapter().getCount());
    }

    @Test
    public void restoringWithoutAPurchaseKeepsPremiumLocked() {
        restore(premiumTab(startMain()));
        // contains rather than getBoolean: a restore that finds nothing must not write the key at
        // all, not even as false.
        assertFalse(settings.contains("premium_enabled"));
        MainActivity next = startMain();
        assertFalse(PurchaseHelper.isPremium(next));
        assertTrue(next.mNavigation.getMenu().findItem(R.id.main_navigation_premium).isVisible());
        assertEquals(4, next.mViewPager.getAdapter().getCount());
    }

    @Test
    public void termsShowTheirTextAndPrivacyOpensThePolicyWhoseBackButtonReturns() {
        PremiumFragment page = premiumTab(startMain());
        page.getView().findViewById(R.id.premium_terms).performClick();
        ShadowLooper.idleMainLooper();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        assertEquals(app.getString(R.string.premium_terms_text), ((TextView) terms.findViewById(android.R.id.message)).getText().toString());
        terms.dismiss();

        page.getView().findViewById(R.id.premium_privacy).performClick();
        // The click only records the intent on the hosting activity; the test then builds
        // PrivacyActivity from that same intent.
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
        String text = ((TextView) privacy.findViewById(R.id.third_party_code_text)).getText().toString();
        assertTrue(text.startsWith("Privacy") && text.contains("does not collect"));
        privacy.findViewById(R.id.top_button_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    /** Returns whether Play's review library was asked for the flow (it logs the request). */
    private boolean reviewAskedAfterARecordingIsSaved() {
        MainActivity activity = startMain();
        ShadowLog.clear();
        // Feeds MainActivity a RESULT_OK for request code 1000, the result this helper treats as a
        // saved recording; the activity must answer by selecting the Files tab.
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.main_navigation_files, activity.mNavigation.getSelectedItemId());
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            asked |= item.msg.contains("requestInAppReview");
        }
        return asked;
    }

    @Test
    public void aSavedRecordingAsksPlayForAReviewOnlyMoreThanTwoDaysAfterInstall() {
        // Three days is past the two-day threshold, so the request is made; the one-day install
        // below it gets none.
        long threeDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);
        // commit writes synchronously, so the value is in place before MainActivity starts and
        // reads it.
        settings.edit().putLong("install_time", threeDaysAgo).commit();
        assertTrue(reviewAskedAfterARecordingIsSaved());
        // Play's request fails here: nothing shows and the time stays.
        assertEquals(threeDaysAgo, settings.getLong("install_time", 0));

        settings.edit().putLong("install_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        assertFalse(reviewAskedAfterARecordingIsSaved());
    }

    @Test
    public void withoutASavedInstallTimeThePackagesInstallTimeIsKept() throws Exception {
        reviewAskedAfterARecordingIsSaved();
        long installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
        // Reading with -1 as the default shows the key was written: without a saved install_time,
        // the app stores the package's firstInstallTime.
        assertEquals(installed, settings.getLong("install_time", -1));
    }

    @Test
    public void aGrantedReviewRequestSavesTheTimeAndLaunchesTheFlow() {
        MainActivity activity = startMain();
        ReviewInfo[] launched = new ReviewInfo[1];
        // Play's testing FakeReviewManager completes requestReviewFlow with a ReviewInfo at once,
        // so the callback can be driven without the store.
        FakeReviewManager manager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity from, ReviewInfo info) {
                launched[0] = info;
                return super.launchReviewFlow(from, info);
            }
        };
        long before = System.currentTimeMillis();
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The callback is given the finished task directly; on success it must save the current
        // time as install_time and launch the flow with the task's ReviewInfo.
        new ReviewFlowCallback<ReviewInfo>(activity, manager).onComplete(request);
        assertTrue(settings.getLong("install_time", 0) >= before);
        assertEquals(request.getResult(), launched[0]);
    }
}
