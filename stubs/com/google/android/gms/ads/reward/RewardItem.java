/* Stand-in (stubs/) for the rewarded video's reward. */
package com.google.android.gms.ads.reward;

public final class RewardItem {}
