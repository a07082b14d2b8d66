// Stand-in for the store's billing service: a plain binder answering PurchaseHelper's calls (stubs/, see README).
package billing.stub;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads each call the way IInAppBillingService.Stub.Proxy writes it (interface token, then the
 * arguments in order) and answers with a reply the Proxy reads: no exception, 1, then the Bundle.
 * It reports no purchase until a test calls addPurchase. Only tests and tries register it for the
 * billing intent; the app never does.
 */
public final class BillingServiceStandIn extends Binder {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int GET_SKU_DETAILS = 2;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;

    private final Context context;
    private final String price;
    private final ArrayList<String> items = new ArrayList<>();
    private final ArrayList<String> purchaseData = new ArrayList<>();

    /** price: what getSkuDetails reports for every product asked for. */
    public BillingServiceStandIn(Context context, String price) {
        this.context = context;
        this.price = price;
    }

    /** Sets a purchase of productId in purchaseState (0 bought, 1 cancelled, 2 refunded). */
    public void addPurchase(String productId, int purchaseState) {
        items.add(productId);
        purchaseData.add(json("productId", productId, "purchaseState", purchaseState,
                "purchaseToken", "token-" + items.size()));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < GET_SKU_DETAILS || code > GET_PURCHASES) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // apiVersion
        String packageName = data.readString();
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        if (code == GET_SKU_DETAILS) {
            data.readString(); // type
            Bundle skus = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            ArrayList<String> details = new ArrayList<>();
            ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
            if (ids != null) {
                for (String id : ids) {
                    details.add(json("productId", id, "price", price, "type", "inapp"));
                }
            }
            answer.putStringArrayList("DETAILS_LIST", details);
        } else if (code == GET_BUY_INTENT) {
            Intent buy = new Intent("com.android.vending.billing.PURCHASE")
                    .setPackage("com.android.vending")
                    .putExtra("packageName", packageName)
                    .putExtra("productId", data.readString())
                    .putExtra("type", data.readString())
                    .putExtra("developerPayload", data.readString());
            answer.putParcelable("BUY_INTENT",
                    PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        } else {
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(items));
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchaseData));
            ArrayList<String> signatures = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                signatures.add("");
            }
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static String json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }
}
