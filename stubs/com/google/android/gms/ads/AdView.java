/* Stand-in (stubs/) for the Google Mobile Ads banner: a plain grey strip where the banner would be. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(0xFFCFD8DC);
  }

  public void loadAd(AdRequest request) {}
}
