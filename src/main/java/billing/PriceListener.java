/*
 * Receives the price string that PurchaseHelper.queryPrice loads for the premium_upgrade item.
 */
package billing;

public
interface PriceListener {

    void onPriceLoaded(String price);
}
