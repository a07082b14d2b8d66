/*
 * Checks PurchaseHelper's three billing calls against a fake IInAppBillingService. Every method of
 * the fake returns one fixed Bundle or throws DeadObjectException. Each test builds the Bundle a
 * billing service would answer with and runs restorePurchases, queryPrice or launchPurchase. It
 * then reads PurchaseHelper's static premiumUnlocked and price fields, the "app_settings"
 * preferences, or the intent senders the activity started. Those fields are static and shared by
 * all tests, so unpaid() clears them before and after each one and the tests do not depend on
 * their order.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import app.billing.IInAppBillingService;
import app.premium.PremiumFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** PurchaseHelper's fields are static: every test starts and ends unpaid. */
    @Before
    @After
    public void unpaid() {
        PurchaseHelper.premiumUnlocked = false;
        PurchaseHelper.price = null;
    }

    /** A service giving the same answer to every call; a null answer is a dead service. */
    private static IInAppBillingService answering(Bundle answer) {
        return new IInAppBillingService() {
            private Bundle reply() throws RemoteException {
                if (answer == null) {
                    // DeadObjectException extends RemoteException, so it fits each method's throws
                    // clause and models a service that died during the call.
                    throw new DeadObjectException();
                }
                return answer;
            }

            public Bundle requestBundleFour(int v, String p, String t, String c) throws RemoteException {
                return reply();
            }

            public Bundle requestBundleWithExtras(int v, String p, String t, Bundle s) throws RemoteException {
                return reply();
            }

            public Bundle requestBundleFive(int v, String p, String s, String t, String d) throws RemoteException {
                return reply();
            }

            public IBinder asBinder() {
                return null;
            }
        };
    }

    /** getPurchases' answer: the items given as product id, purchase state pairs. */
    private static Bundle purchases(int response, Object... items) {
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        // Items are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // items[i + 1]. For example, ("other_item", 1, "premium_upgrade", 0) gives the ids
        // [other_item, premium_upgrade] and two JSON rows with purchaseState 1 and 0.
        for (int i = 0; i < items.length; i += 2) {
            ids.add((String) items[i]);
            // The JSON is built by plain concatenation with no escaping, so an id must not contain
            // quotes or backslashes.
            data.add("{\"productId\":\"" + items[i] + "\",\"purchaseState\":" + items[i + 1] + "}");
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", response);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return answer;
    }

    /**
     * Reports the outcome through isPremium, so each call also sees premium state left by earlier
     * calls in the same test. That is why every false case runs before the single true case.
     */
    private boolean restoredFrom(Bundle answer) {
        PurchaseHelper.restorePurchases(answering(answer), app, new PremiumFragment());
        return PurchaseHelper.isPremium(app);
    }

    @Test
    public void onlyABoughtPremiumUpgradeInAnOkAnswerUnlocks() {
        // The four refusals are a non-zero response code, a purchase state other than 0, a
        // different product, and a dead service. None of them may write premium_enabled either.
        assertFalse(restoredFrom(purchases(6, "premium_upgrade", 0)));
        assertFalse(restoredFrom(purchases(0, "premium_upgrade", 1)));
        assertFalse(restoredFrom(purchases(0, "other_item", 0)));
        assertFalse(restoredFrom(null));
        assertFalse(app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).contains("premium_enabled"));

        // In a mixed list the unbought other_item is passed over, and the premium_upgrade row with
        // state 0 unlocks. The unlock must also persist premium_enabled as true.
        assertTrue(restoredFrom(purchases(0, "other_item", 1, "premium_upgrade", 0)));
        assertTrue(app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("premium_enabled", false));
    }

    @Test
    public void onlyThePremiumUpgradesPriceInAnOkAnswerIsShown() {
        List<String> shown = new ArrayList<>();
        Bundle details = new Bundle();
        details.putInt("RESPONSE_CODE", 0);
        details.putStringArrayList("DETAILS_LIST", new ArrayList<>(Arrays.asList(
                "{\"productId\":\"other_item\",\"price\":\"9 €\"}",
                "{\"productId\":\"premium_upgrade\",\"price\":\"2 €\"}")));
        // shown::add is the price callback. Only the premium_upgrade row's "2 €" may reach it,
        // never the other item's "9 €".
        PurchaseHelper.queryPrice(answering(details), app, shown::add);
        assertEquals(Arrays.asList("2 €"), shown);

        shown.clear();
        // Clearing the price here lets the final assertNull show that the failing answers set
        // nothing, instead of passing because the earlier price is still there.
        PurchaseHelper.price = null;
        // The same details list, now carrying code 6, must be ignored as a whole.
        details.putInt("RESPONSE_CODE", 6);
        PurchaseHelper.queryPrice(answering(details), app, shown::add);
        PurchaseHelper.queryPrice(answering(null), app, shown::add);
        assertTrue(shown.isEmpty());
        assertNull(PurchaseHelper.price);
    }

    @Test
    public void buyStartsNothingWithoutABuyIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", 7);
        // Neither a non-zero answer that carries no buy intent nor a dead service may start an
        // intent sender on the activity.
        PurchaseHelper.launchPurchase(answering(owned), activity);
        PurchaseHelper.launchPurchase(answering(null), activity);
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }
}
