package com.google.android.gms.analyis.utils.g;

import com.android.vending.billing.InAppBillingService;

/**
 * The outcome of a billing call: the billing service's response code and a message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return response == InAppBillingService.OK;
    }

    @Override
    public String toString() {
        return message + " (response " + response + ")";
    }
}
