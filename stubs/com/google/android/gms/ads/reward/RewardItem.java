// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.reward).
package com.google.android.gms.ads.reward;

/**
 * The reward a rewarded video grants.
 */
public interface RewardItem {

    String getType();

    int getAmount();
}
