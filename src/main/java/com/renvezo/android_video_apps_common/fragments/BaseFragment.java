package com.renvezo.android_video_apps_common.fragments;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base fragment which encapsulates most common functionalities of fragment classes
 */
public class BaseFragment extends Fragment{
    /**
     * Stays null unless assigned elsewhere, so requestNewAd does nothing until an ad object is
     * set.
     */
    private InterstitialAd interstitialAd;

    protected LinearLayout mAdViewContainer;

    /**
     * Check whether the hosting activity is attached and not finishing
     * @return false if there is no activity or it is finishing, otherwise true
     */
    public boolean isActive(){
        // Checked before touching the activity because getActivity() returns null once the
        // fragment is detached.
        return getActivity() != null && !getActivity().isFinishing();
    }

    public static void sendEvent(String category, String action, String label){

    }

    public static void sendEvent(String category, String action){

    }

    /**
     * Request new interstitial ad to be loaded
     */
    protected void requestNewAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built on every call, but loading happens only when an interstitial
        // exists.
        if (interstitialAd != null) {
            interstitialAd.loadAd(adRequest);
        }
    }
}
