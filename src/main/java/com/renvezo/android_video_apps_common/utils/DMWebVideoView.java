package com.renvezo.android_video_apps_common.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * DailyMotion video player: a WebView showing the DailyMotion embed page of one video
 */
public class DMWebVideoView extends WebView {
    /**
     * The video id is appended straight after this path, before the query string.
     */
    private static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";

    private String mVideoId;
    private boolean mAutoPlay;

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The embed player is a JavaScript page; links it opens stay in this view.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Load the embed page of the given video
     * @param videoId unique DailyMotion video id
     */
    public void setVideoId(String videoId) {
        // Reloads the page even when the same id is set again.
        mVideoId = videoId;
        loadVideo();
    }

    /**
     * Start the video as soon as its page loads; reloads the page if a video is set already
     */
    public void setAutoPlay(boolean autoPlay) {
        // An unchanged value returns here, so a playing page is not reloaded.
        if (mAutoPlay == autoPlay) {
            return;
        }
        mAutoPlay = autoPlay;
        if (mVideoId != null) {
            loadVideo();
        }
    }

    private void loadVideo() {
        // Without this the WebView waits for a tap before playing, whatever the page asks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(!mAutoPlay);
        }
        // For example, id "x2abc" with autoplay on gives ".../embed/video/x2abc?autoplay=1".
        loadUrl(EMBED_URL + mVideoId + "?autoplay=" + (mAutoPlay ? 1 : 0));
    }

    /**
     * Stop the playing video by leaving its page, then release the WebView
     */
    @Override
    public void destroy() {
        // Leaving the page first stops its audio before the WebView is released; destroy() must
        // come last.
        stopLoading();
        loadUrl("about:blank");
        super.destroy();
    }
}
