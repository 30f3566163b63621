// Stand-in for the in-app billing helper library (not served by any registry): see README.
package com.billing.inapp.util;

/**
 * Whether a billing operation succeeded.
 */
public class BillingResult {

    private final boolean success;

    public BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isFailure() {
        return !success;
    }
}
