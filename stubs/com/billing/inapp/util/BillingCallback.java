// Stand-in for the in-app billing helper library (not served by any registry): see README.
package com.billing.inapp.util;

/**
 * Receives the ends of the billing helper's work: the purchase state restored at setup, and a
 * purchase.
 */
public interface BillingCallback {

    void onPurchaseFinished(BillingResult result, Purchase purchase);

    void onConsumeFinished(BillingResult result, Inventory inventory);
}
