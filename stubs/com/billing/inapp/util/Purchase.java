// Stand-in for the in-app billing helper library (not served by any registry): see README.
package com.billing.inapp.util;

/**
 * One purchased product.
 */
public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
