// Stand-in for the YouTube Android Player API's YouTubeBaseActivity
// (com.google.android.youtube.player), which needs the YouTube app: the activity that hosts
// YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
