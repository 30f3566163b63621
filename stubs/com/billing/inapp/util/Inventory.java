// Stand-in for the in-app billing helper library (not served by any registry): see README.
package com.billing.inapp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The products the user owns, by product id.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
