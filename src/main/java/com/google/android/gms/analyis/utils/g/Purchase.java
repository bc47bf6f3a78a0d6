package com.google.android.gms.analyis.utils.g;

/**
 * One purchase of an in-app product.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
