/*
 * Stand-in (stubs/) for the Play billing service that the app's billing helper talks to. Billing
 * is available. A purchase answers unpaid (cancelled, nothing bought) unless a test's own call has
 * set it to pay; then the answer carries a purchase of the asked sku, which stays owned until it
 * is consumed.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class InAppBillingService {
  public static final int OK = 0;
  public static final int USER_CANCELED = 1;
  public static final int ERROR = 6;
  public static final int ITEM_NOT_OWNED = 8;
  /** The action of the purchase screen that a buy intent opens. */
  public static final String PURCHASE_SCREEN = "com.android.vending.billing.PURCHASE";
  public static final String RESPONSE_CODE = "RESPONSE_CODE";
  public static final String PRODUCT_ID = "productId";

  private static boolean paying;
  private static final Set<String> owned = new LinkedHashSet<>();

  private InAppBillingService() {}

  /** For a test's own call only: whether the purchase screen pays. */
  public static synchronized void setPaying(boolean pays) {
    paying = pays;
  }

  public static boolean isBillingSupported() {
    return true;
  }

  public static Intent getBuyIntent(String sku, String payload) {
    return new Intent(PURCHASE_SCREEN).putExtra(PRODUCT_ID, sku).putExtra("payload", payload);
  }

  /** What the purchase screen opened by a buy intent hands back to the activity that opened it. */
  public static synchronized ActivityResult purchaseScreen(Intent buyIntent) {
    if (!paying) {
      return new ActivityResult(Activity.RESULT_CANCELED, null);
    }
    String sku = buyIntent.getStringExtra(PRODUCT_ID);
    owned.add(sku);
    return new ActivityResult(Activity.RESULT_OK,
        new Intent().putExtra(RESPONSE_CODE, OK).putExtra(PRODUCT_ID, sku));
  }

  public static synchronized List<String> getPurchases() {
    return new ArrayList<>(owned);
  }

  public static synchronized int consumePurchase(String sku) {
    return owned.remove(sku) ? OK : ITEM_NOT_OWNED;
  }
}
