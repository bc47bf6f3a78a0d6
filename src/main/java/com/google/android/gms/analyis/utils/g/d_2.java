package com.google.android.gms.analyis.utils.g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;

/**
 * In-app billing helper: sets up billing, runs the purchase flow, queries the owned purchases and
 * consumes them. Purchase signatures are not checked against the public key.
 */
public class d_2 {

    /** Told whether billing can be used. */
    public interface g {
        void a(e result);
    }

    /** Told how a purchase flow ended, with the purchase when it succeeded. */
    public interface f {
        void a(e result, com.google.android.gms.analyis.utils.g.g purchase);
    }

    /** Given the owned purchases. */
    public interface h {
        void a(e result, com.google.android.gms.analyis.utils.g.f inventory);
    }

    /** Told how consuming a purchase ended. */
    public interface d_3 {
        void a(com.google.android.gms.analyis.utils.g.g purchase, e result);
    }

    private int purchaseRequestCode;
    private f purchaseListener;

    public d_2(Context context, String publicKey) {
    }

    public void a(g listener) {
        listener.a(InAppBillingService.isBillingSupported() ? new e(InAppBillingService.OK, "Setup successful")
                : new e(InAppBillingService.ERROR, "Billing is not available"));
    }

    /** Starts the billing service's purchase screen for result with the given request code. */
    public void a(Activity activity, String sku, int requestCode, f listener, String payload) {
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        activity.startActivityForResult(InAppBillingService.getBuyIntent(sku, payload), requestCode);
    }

    /** Reads the purchase screen's answer; returns false for any other request. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        f listener = purchaseListener;
        purchaseListener = null;
        int response = data == null ? InAppBillingService.USER_CANCELED
                : data.getIntExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.ERROR);
        if (resultCode == Activity.RESULT_OK && response == InAppBillingService.OK) {
            String sku = data.getStringExtra(InAppBillingService.PRODUCT_ID);
            listener.a(new e(response, "Purchase successful"), new com.google.android.gms.analyis.utils.g.g(sku));
        } else {
            // An answer other than OK never counts as success, whatever code it carries.
            int failure = response == InAppBillingService.OK ? InAppBillingService.USER_CANCELED : response;
            listener.a(new e(failure, "Purchase failed"), null);
        }
        return true;
    }

    public void a(h listener) {
        com.google.android.gms.analyis.utils.g.f inventory = new com.google.android.gms.analyis.utils.g.f();
        for (String sku : InAppBillingService.getPurchases()) {
            inventory.add(new com.google.android.gms.analyis.utils.g.g(sku));
        }
        listener.a(new e(InAppBillingService.OK, "Inventory refreshed"), inventory);
    }

    /** With no purchase nothing is consumed and a failure is reported. */
    public void a(com.google.android.gms.analyis.utils.g.g purchase, d_3 listener) {
        if (purchase == null) {
            listener.a(null, new e(InAppBillingService.ITEM_NOT_OWNED, "No purchase to consume"));
            return;
        }
        int response = InAppBillingService.consumePurchase(purchase.b());
        listener.a(purchase, new e(response, response == InAppBillingService.OK ? "Consumed" : "Consume failed"));
    }

    public void a() {
        purchaseListener = null;
    }
}
