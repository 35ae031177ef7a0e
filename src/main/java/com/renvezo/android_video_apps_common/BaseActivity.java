package com.renvezo.android_video_apps_common;

import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Base activity which encapsulates most common functionalities of activity classes: Remote Config,
 * interstitial ads, analytics and the started state.
 */
public class BaseActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Left null here; subclasses set both up (with the app's defaults) before reading them.
     */
    protected FirebaseRemoteConfig mRemoteConfig;
    protected FirebaseRemoteConfigSettings remoteConfigSettings;

    /**
     * Created by the subclasses that show an interstitial, with their own ad unit id.
     */
    protected InterstitialAd mInterstitialAd;

    /**
     * True between onStart and onStop, so callbacks arriving later can leave the views alone.
     */
    private boolean mActive;

    @Override
    protected void onStart() {
        // The flag is set only after the platform start has run.
        super.onStart();
        mActive = true;
    }

    @Override
    protected void onStop() {
        // Cleared before the platform stop, so callbacks that run during it already see the
        // activity as inactive.
        mActive = false;
        super.onStop();
    }

    /**
     * Check whether the activity is started and not yet stopped
     * @return true between onStart and onStop, otherwise false
     */
    public boolean isActive() {
        return mActive;
    }

    /**
     * Request new interstitial ad to be loaded, only when an ad exists and Remote Config's
     * ads_enabled allows it
     */
    protected void requestNewAd() {
        // Reads the shared Remote Config instance rather than mRemoteConfig, so this works even
        // before a subclass has set mRemoteConfig.
        if (mInterstitialAd != null && FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Show the interstitial ad if one has loaded, otherwise finish the activity
     */
    protected void showInterstitialAdAndFinish() {
        // A shown ad does not finish the activity here; only the no-ad path calls finish().
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Report the shown screen to analytics
     * @param screenName name of the screen, e.g. the activity's class name
     */
    public void sendScreenName(String screenName) {
        // Every screen is logged with the same content type "Screen", so the screen name is the
        // only thing that tells them apart.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentId(screenName)
                .putContentType("Screen"));
    }

    /**
     * Report an event to analytics; the category names the event, action and label go with it
     */
    public void sendEvent(String category, String action, String label) {
        // Action and label are attributes of the event, so events sharing a category are counted
        // together.
        Answers.getInstance().logCustom(new CustomEvent(category)
                .putCustomAttribute("Action", action)
                .putCustomAttribute("Label", label));
    }

    /*
    * REWARDED VIDEO AD CALLBACKS: nothing to do by default, subclasses override what they need
    * */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }
}
