// Stand-in for ExoMedia 3.x's VideoControls (com.devbrackets.android.exomedia.ui.widget): only
// whether the controls show, since nothing is drawn.
package com.devbrackets.android.exomedia.ui.widget;

import android.os.Handler;
import android.os.Looper;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;

/**
 * The playback controls of an EMVideoView; once shown they hide again after a short delay.
 */
public class VideoControls {

    private static final long HIDE_DELAY_MS = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            if (mVisibilityListener != null) {
                mVisibilityListener.onControlsHidden();
            }
        }
    };
    private VideoControlsVisibilityListener mVisibilityListener;

    VideoControls() {
    }

    public void setVisibilityListener(VideoControlsVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    void show() {
        mHandler.removeCallbacks(mHide);
        if (mVisibilityListener != null) {
            mVisibilityListener.onControlsShown();
        }
        mHandler.postDelayed(mHide, HIDE_DELAY_MS);
    }
}
