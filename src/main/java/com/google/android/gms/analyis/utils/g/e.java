package com.google.android.gms.analyis.utils.g;

import com.android.vending.billing.InAppBillingService;

/**
 * The outcome of a billing call: the billing service's response code and a message.
 */
public class e {
    private final int response;
    private final String message;

    public e(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean b() {
        return !c();
    }

    public boolean c() {
        return response == InAppBillingService.OK;
    }

    @Override
    public String toString() {
        return message + " (response " + response + ")";
    }
}
