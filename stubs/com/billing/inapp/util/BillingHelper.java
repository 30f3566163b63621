// Stand-in for the in-app billing helper library and the store behind it, which can't be had here:
// see README. No store answers, so it always answers unpaid: the setup succeeds with an inventory
// that holds no purchase, and every purchase fails. Results reach the callback on the main thread,
// after the call, as the store's would.
package com.billing.inapp.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class BillingHelper {

    private final Activity activity;
    private final BillingCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean disposed;

    public BillingHelper(Activity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Connects and restores the owned products, which end in onConsumeFinished.
     */
    public void startSetup(String publicKey) {
        connect();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    callback.onConsumeFinished(new BillingResult(connected), queryInventory());
                }
            }
        });
    }

    public void connect() {
        connected = !disposed;
    }

    /**
     * What the store reports as owned: nothing, since no store answers here.
     */
    protected Inventory queryInventory() {
        return new Inventory();
    }

    /**
     * Starts the purchase of a product; its end reaches onPurchaseFinished.
     */
    public void launchPurchase(final String sku, int requestCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    Purchase purchase = purchase(sku);
                    callback.onPurchaseFinished(new BillingResult(purchase != null), purchase);
                }
            }
        });
    }

    /**
     * The store's answer to a purchase: none here, so the purchase fails.
     */
    protected Purchase purchase(String sku) {
        return null;
    }

    /**
     * True when the result belongs to a purchase screen that this helper started; it starts none.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
        connected = false;
    }
}
