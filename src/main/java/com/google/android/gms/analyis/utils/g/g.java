package com.google.android.gms.analyis.utils.g;

/**
 * One purchase of an in-app product.
 */
public class g {
    private final String sku;

    g(String sku) {
        this.sku = sku;
    }

    public String b() {
        return sku;
    }
}
