// Stand-in for the YouTube Android Player API's YouTubePlayerView
// (com.google.android.youtube.player), which needs the YouTube app: an empty view whose player
// decodes nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a YouTubeBaseActivity shows a video in.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears success with a new player on the main looper, restored when the
     * activity was created again from a saved state.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored here; the real view fails with INVALID_DEVELOPER_KEY for a
        // bad one.
        SilentYouTubePlayer.initialize(this, listener,
                getContext() instanceof YouTubeBaseActivity && ((YouTubeBaseActivity) getContext()).mRestored);
    }
}
