// Stand-in for the YouTube Android Player API's YouTubePlayer
// (com.google.android.youtube.player), which needs the YouTube app.
package com.google.android.youtube.player;

/**
 * Controls a video in a YouTubePlayerView or YouTubePlayerSupportFragment.
 */
public interface YouTubePlayer {

    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 2;

    void loadVideo(String videoId);

    void loadPlaylist(String playlistId);

    void play();

    boolean isPlaying();

    void setFullscreen(boolean fullscreen);

    int getFullscreenControlFlags();

    void setFullscreenControlFlags(int controlFlags);

    void setPlayerStyle(PlayerStyle style);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    enum ErrorReason {
        UNEXPECTED_SERVICE_DISCONNECTION
    }

    /** What can be initialized into a player: a YouTubePlayerView or the support fragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
