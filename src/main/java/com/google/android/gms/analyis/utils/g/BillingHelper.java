package com.google.android.gms.analyis.utils.g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;

/**
 * In-app billing helper: sets up billing, runs the purchase flow, queries the owned purchases and
 * consumes them. Purchase signatures are not checked against the public key.
 */
public class BillingHelper {

    /** Told whether billing can be used. */
    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    /** Told how a purchase flow ended, with the purchase when it succeeded. */
    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    /** Given the owned purchases. */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    /** Told how consuming a purchase ended. */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    private int purchaseRequestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        listener.onSetupFinished(InAppBillingService.isBillingSupported()
                ? new BillingResult(InAppBillingService.OK, "Setup successful")
                : new BillingResult(InAppBillingService.ERROR, "Billing is not available"));
    }

    /** Starts the billing service's purchase screen for result with the given request code. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener,
            String payload) {
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        activity.startActivityForResult(InAppBillingService.getBuyIntent(sku, payload), requestCode);
    }

    /** Reads the purchase screen's answer; returns false for any other request. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        int response = data == null ? InAppBillingService.USER_CANCELED
                : data.getIntExtra(InAppBillingService.RESPONSE_CODE, InAppBillingService.ERROR);
        if (resultCode == Activity.RESULT_OK && response == InAppBillingService.OK) {
            String sku = data.getStringExtra(InAppBillingService.PRODUCT_ID);
            listener.onPurchaseFinished(new BillingResult(response, "Purchase successful"), new Purchase(sku));
        } else {
            // An answer other than OK never counts as success, whatever code it carries.
            int failure = response == InAppBillingService.OK ? InAppBillingService.USER_CANCELED : response;
            listener.onPurchaseFinished(new BillingResult(failure, "Purchase failed"), null);
        }
        return true;
    }

    public void queryInventory(QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : InAppBillingService.getPurchases()) {
            inventory.add(new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new BillingResult(InAppBillingService.OK, "Inventory refreshed"),
                inventory);
    }

    /** With no purchase nothing is consumed and a failure is reported. */
    public void consume(Purchase purchase, OnConsumeFinishedListener listener) {
        if (purchase == null) {
            listener.onConsumeFinished(null,
                    new BillingResult(InAppBillingService.ITEM_NOT_OWNED, "No purchase to consume"));
            return;
        }
        int response = InAppBillingService.consumePurchase(purchase.getSku());
        listener.onConsumeFinished(purchase,
                new BillingResult(response, response == InAppBillingService.OK ? "Consumed" : "Consume failed"));
    }

    public void dispose() {
        purchaseListener = null;
    }
}
