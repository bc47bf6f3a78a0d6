package com.google.android.gms.analyis.utils.g;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the user owns, by sku.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void add(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    /** The owned purchase of that sku, or null. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
