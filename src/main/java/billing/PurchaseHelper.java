/*
 * Wraps calls on an IInAppBillingService for one in-app item, "premium_upgrade": querying its
 * price, launching its purchase and restoring owned purchases. Premium status is kept in two
 * places: the static premiumUnlocked flag for the running process, and a "premium_enabled" boolean
 * in the private "app_settings" preferences. isPremium reads both, and restorePurchases writes
 * both. Each billing method catches every exception and passes it to NullChecks.requireThrowable
 * instead of throwing it to the caller. Results reach the UI through callbacks: a PriceListener
 * gets the price, and restored purchases post a PremiumRefreshTask to the PremiumFragment's
 * activity.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.billing.IInAppBillingService;
import app.review.NullChecks;
import app.premium.PremiumFragment;
import app.premium.PremiumRefreshTask;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public
class PurchaseHelper {

    /**
     * Set by queryPrice to the price string of premium_upgrade; it is null until a query succeeds.
     */
    public static String price;

    /**
     * Process-wide cache of premium status; once it is true, isPremium returns without touching
     * preferences.
     */
    public static boolean premiumUnlocked;

    /**
     * Checks the cached flag first and then the stored preference, where a missing key counts as
     * false. A true preference is copied into the cache, so later calls skip the preferences
     * lookup.
     */
    public static boolean isPremium(Context context){
        if(premiumUnlocked){
            return true;
        }
        SharedPreferences preferences = context.getSharedPreferences("app_settings",
                                                                     Context.MODE_PRIVATE);
        boolean enabled = preferences.getBoolean("premium_enabled", false);
        if(enabled){
            premiumUnlocked = true;
            return true;
        }
        return false;
    }

    /**
     * Asks the service for owned inapp purchases. For each entry whose sku is premium_upgrade and
     * whose purchase JSON has purchaseState 0, it marks premium in memory and in preferences and
     * posts a refresh to the listener's activity. The listener is cast to PremiumFragment when a
     * match is found, so any other BillingStateListener type ends in the catch block at that
     * point.
     */
    public static void restorePurchases(final IInAppBillingService billingService, Context context,
                                        BillingStateListener listener){
        try{
            String packageName = context.getPackageName();
            Bundle query = billingService.requestBundleFour(3, packageName, "inapp", null);
            // A missing RESPONSE_CODE reads as -1; only a response of 0 goes on to read the lists.
            int response = query.getInt("RESPONSE_CODE", -1);
            if(response == 0){
                ArrayList<String> itemList = query.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = query.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = query.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken = query.getString("INAPP_CONTINUATION_TOKEN");
                if(purchaseDataList != null){
                    // The item, data and signature lists are read in parallel by index i. A null
                    // item list leaves sku null, and a null sku never matches premium_upgrade.
                    for(int i = 0; i < purchaseDataList.size(); i++){
                        String purchaseData = purchaseDataList.get(i);
                        String signature = null;
                        if(signatureList != null){
                           signature = signatureList.get(i);

                        }
                        String sku = null;
                        if(itemList != null){
                            sku = itemList.get(i);

                        }
                        // A malformed entry or a missing purchaseState throws here, and the outer
                        // catch then ends the whole loop, skipping any later entries.
                        final JSONObject object = new JSONObject(purchaseData);
                        final int purchaseState = object.getInt("purchaseState");
                        final boolean mPremiumEnabled = (purchaseState == 0);
                        if("premium_upgrade".equals(sku) && mPremiumEnabled){
                            premiumUnlocked = true;
                            SharedPreferences preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
                            // commit writes synchronously, so the flag is already stored before
                            // the UI refresh is posted.
                            final boolean commit = preferences.edit().putBoolean("premium_enabled",
                                                                                 true).commit();
                            final PremiumFragment pFragment = (PremiumFragment) listener;
                            Activity activity = pFragment.getActivity();
                            // A fragment that is not attached has no activity; in that case the
                            // refresh is skipped, but the flag stays saved.
                            if(activity != null){
                                activity.runOnUiThread(new PremiumRefreshTask(pFragment, mPremiumEnabled));
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            NullChecks.requireThrowable(e);
        }
    }

    /**
     * Returns the lowercase hex of the MD5 digest of the default-charset bytes of s, two
     * characters per byte. For example, byte 0x0A gives "a" from toHexString and is padded to
     * "0a". If MD5 is unavailable, it prints the stack trace and returns an empty result.
     */
    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // yields "ff" instead of "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Requests a buy intent for premium_upgrade, passing the MD5 hex of the current date's string
     * as the last argument. It then starts that intent, and the result returns to the activity
     * under request code 1001.
     */
    public static void launchPurchase(final IInAppBillingService billingService, Activity activity){
        try{
            String packageName = activity.getPackageName();
            String obfuscated = md5(new Date().toString());
            Bundle buyIntent = billingService.requestBundleFive(3, packageName, "premium_upgrade", "inapp", obfuscated);
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            // If the bundle has no BUY_INTENT, nothing is launched and nothing is reported to the
            // caller.
            if(pendingIntent != null){
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                                    1001, new Intent(), 0, 0, 0);
            }
        }catch(Exception e){
            NullChecks.requireThrowable(e);
        }
    }

    /**
     * Asks for details of the premium_upgrade sku only. On response 0, it scans DETAILS_LIST for
     * the entry whose productId matches, stores its price in the static field and calls
     * priceListener on the calling thread.
     */
    public static void queryPrice(final IInAppBillingService billingService, Context context,
                                  PriceListener priceListener){
        try{
            ArrayList<String> list = new ArrayList<String>();
            list.add("premium_upgrade");
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", list);
            String packageName = context.getPackageName();
            Bundle skuDetails = billingService.requestBundleWithExtras(3, packageName, "inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE", -1);
            if(response == 0){
                ArrayList<String> list2 = skuDetails.getStringArrayList("DETAILS_LIST");
                if(list2 != null){
                    for(final String key : list2){
                        // Each entry is a JSON string; a missing productId or price throws, and
                        // the remaining entries are skipped.
                        final JSONObject object = new JSONObject(key);
                        final String getSingleSku = object.getString("productId");
                        final String string = object.getString("price");
                        if(getSingleSku.equals("premium_upgrade")){
                            price = string;
                            priceListener.onPriceLoaded(price);
                        }
                    }
                }
            }
        }catch(Exception e){
            NullChecks.requireThrowable(e);
        }
    }
}
