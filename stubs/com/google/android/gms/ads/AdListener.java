// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): here only
// onAdFailedToLoad is ever heard.
package com.google.android.gms.ads;

/**
 * Hears what happens to an ad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
