// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment
// (com.google.android.youtube.player), which needs the YouTube app: a fragment without a view
// whose player decodes nothing.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

/**
 * A support-library fragment that shows a video.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    /** The listener hears success with a new player on the main looper. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored here; the real fragment fails with INVALID_DEVELOPER_KEY
        // for a bad one.
        SilentYouTubePlayer.initialize(this, listener, false);
    }
}
