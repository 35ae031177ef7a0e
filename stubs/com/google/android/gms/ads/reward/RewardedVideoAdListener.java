// Stand-in for Google Mobile Ads' RewardedVideoAdListener (com.google.android.gms.ads.reward).
package com.google.android.gms.ads.reward;

/**
 * Hears what happens to a rewarded video ad.
 */
public interface RewardedVideoAdListener {

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();
}
