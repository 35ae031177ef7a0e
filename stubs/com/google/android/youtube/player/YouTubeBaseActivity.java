// Stand-in for the YouTube Android Player API's YouTubeBaseActivity
// (com.google.android.youtube.player), which needs the YouTube app: the activity that hosts
// YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

public class YouTubeBaseActivity extends Activity {

    /** True when created again from a saved state, from which its players are restored. */
    boolean mRestored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRestored = savedInstanceState != null;
    }
}
