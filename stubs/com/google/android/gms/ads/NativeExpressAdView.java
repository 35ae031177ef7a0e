// Stand-in for Google Mobile Ads' NativeExpressAdView (com.google.android.gms.ads): an empty
// view; no ad ever loads, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import zalnolio.com.droid_app.R;

/**
 * A native ad view. Layouts give it ads:adSize ("WIDTHxHEIGHT" in dp, the width may be
 * FULL_WIDTH) and ads:adUnitId; loadAd reports a network error to the listener on the main
 * looper.
 */
public class NativeExpressAdView extends FrameLayout {

    /** The error code of a request that could not reach the network. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NativeExpressAdView);
        String adSize = a.getString(R.styleable.NativeExpressAdView_adSize);
        mAdUnitId = a.getString(R.styleable.NativeExpressAdView_adUnitId);
        a.recycle();
        if (adSize != null) {
            // Only a number or FULL_WIDTH parses before the x here, so a named size such as
            // BANNER, which the library reads, throws NumberFormatException.
            String[] size = adSize.split("x");
            mAdSize = new AdSize("FULL_WIDTH".equals(size[0]) ? AdSize.FULL_WIDTH
                    : Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        }
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** The listener set by the time the main looper runs hears the failure. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    /** A destroyed view tells its listener nothing more. */
    public void destroy() {
        mAdListener = null;
    }
}
