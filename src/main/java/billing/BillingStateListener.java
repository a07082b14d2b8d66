package billing;

/**
 * Whoever restores purchases; PurchaseHelper refreshes it once premium is unlocked.
 */
public
interface BillingStateListener {
}
