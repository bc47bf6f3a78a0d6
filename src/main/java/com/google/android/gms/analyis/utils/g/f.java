package com.google.android.gms.analyis.utils.g;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the user owns, by sku.
 */
public class f {
    private final Map<String, g> purchases = new HashMap<>();

    void add(g purchase) {
        purchases.put(purchase.b(), purchase);
    }

    /** The owned purchase of that sku, or null. */
    public g b(String sku) {
        return purchases.get(sku);
    }
}
