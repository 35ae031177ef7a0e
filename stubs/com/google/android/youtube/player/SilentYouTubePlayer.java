// Stand-in for the player behind the YouTube Android Player API's views
// (com.google.android.youtube.player): it keeps what it is told to load and decodes nothing.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

/**
 * A player that, for each video or playlist it is told to load, tells its state listener on the
 * main looper onLoading, onLoaded(id) and onVideoStarted, in that order.
 */
class SilentYouTubePlayer implements YouTubePlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mLoadedId;
    private boolean mPlaying;
    private boolean mFullscreen;
    private int mFullscreenControlFlags;
    private PlayerStyle mPlayerStyle = PlayerStyle.DEFAULT;
    private OnFullscreenListener mOnFullscreenListener;
    private PlayerStateChangeListener mPlayerStateChangeListener;

    /** Initializes a new player for the provider; the listener hears success on the main looper. */
    static void initialize(final Provider provider, final OnInitializedListener listener,
                           final boolean restored) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(provider, new SilentYouTubePlayer(), restored);
            }
        });
    }

    @Override
    public void loadVideo(String videoId) {
        load(videoId);
    }

    /** The playlist's videos are not known here, so onLoaded hears the playlist id. */
    @Override
    public void loadPlaylist(String playlistId) {
        load(playlistId);
    }

    private void load(final String id) {
        mLoadedId = id;
        mPlaying = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.onLoading();
                    mPlayerStateChangeListener.onLoaded(id);
                }
                mPlaying = true;
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.onVideoStarted();
                }
            }
        });
    }

    @Override
    public void play() {
        mPlaying = mLoadedId != null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (fullscreen != mFullscreen) {
            mFullscreen = fullscreen;
            if (mOnFullscreenListener != null) {
                mOnFullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public int getFullscreenControlFlags() {
        return mFullscreenControlFlags;
    }

    @Override
    public void setFullscreenControlFlags(int controlFlags) {
        mFullscreenControlFlags = controlFlags;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        // Only stored; nothing is drawn, where the real player changes its controls to match.
        mPlayerStyle = style;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        mOnFullscreenListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        mPlayerStateChangeListener = listener;
    }
}
