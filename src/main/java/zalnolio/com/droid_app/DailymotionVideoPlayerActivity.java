/*
 * Plays one Dailymotion video full screen in landscape, with the player fragment supplied by a
 * shared library. start packs the video, app name, app URL and ad unit id into the intent, and
 * later code reads them back from getIntent. Each new touch toggles the toolbar in and out. The
 * share item hands a text intent with the video's short URL to a ShareActionProvider and reports a
 * chosen target as an analytics event. When remote config enables ads, an interstitial is loaded
 * up front and shown on back press, otherwise the activity finishes.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.BaseActivity;
import com.renvezo.android_video_apps_common.fragments.DailyMotionVideoPlayerFragment;
import com.renvezo.android_video_apps_common.utils.PrefUtils;

import zalnolio.com.droid_app.models.VineVideoModel;

public class DailymotionVideoPlayerActivity extends BaseActivity
        implements ShareActionProvider.OnShareTargetSelectedListener {
    /**
     * Same key is used to put the video in start and to read it in onCreate.
     */
    public static final String VIDEO_OBJECT = "VIDEO";

    private Toolbar toolbar;
    private ActionBar actionBar;
    private View toolbarContainer;

    private int viewCounter;
    private ShareActionProvider shareActionProvider;

    private VineVideoModel video;
    /**
     * Starts true because the toolbar is on screen when the activity opens; dispatchTouchEvent
     * flips it on each toggle.
     */
    private boolean toolbarVisible = true;

    /**
     * The extra keys written here ("app_name", "app_url_key", "key_ad_unit") must match the reads
     * in onCreate and getDefaultIntent.
     */
    public static void start(Context context, VineVideoModel video, String appName,
            String appUrl, String key_ad_unit) {
        Intent starter = new Intent(context, DailymotionVideoPlayerActivity.class);
        starter.putExtra(VIDEO_OBJECT, video);
        //add app name
        starter.putExtra("app_name", appName);
        // add app url
        starter.putExtra("app_url_key", appUrl);
        // add ad unit
        starter.putExtra("key_ad_unit", key_ad_unit);

        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads a stored integer under "vc_counter_key" into viewCounter.
        viewCounter = PrefUtils.getInteger(this, "vc_counter_key");
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_video_player);
        sendScreenName(getLocalClassName());
        // The video extra must be present, since its title is read right away and its sharing URL
        // later.
        video = getIntent().getParcelableExtra(VIDEO_OBJECT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarContainer = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(video.getVideoTitle());
        //initialize Interstital Ad and load it
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getIntent().getStringExtra("key_ad_unit"));
            requestNewAd();
        }

        // A recreated activity gets its player fragment back from the fragment manager. Adding
        // another here would put a second player in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, DailyMotionVideoPlayerFragment.newInstance(video.getVideoId()))
                    .commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new touch starts with ACTION_DOWN, so it toggles the toolbar once. The event is still
        // passed on, so the player also receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (toolbarVisible) {
                hideToolbar();
                toolbarVisible = false;
            } else {
                showToolbar();
                toolbarVisible = true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideToolbar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Moves the container up by its bottom edge. For example, a bottom of 56 gives a
            // translationY of -56, which lifts a container starting at the top fully off screen.
            toolbarContainer.animate()
                    .translationY(-toolbarContainer.getBottom())
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        } else {
            // Older platforms lack view property animation, so the toolbar is simply removed from
            // the layout.
            toolbarContainer.setVisibility(View.GONE);
        }
    }

    private void showToolbar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            toolbarContainer.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            toolbarContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_player, menu);
        MenuItem item = menu.findItem(R.id.action_share_dailymotion_video);
        // The provider shows the share targets itself, so the share intent has to be set before
        // the user opens the menu.
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        shareActionProvider.setShareIntent(getDefaultIntent());
        shareActionProvider.setOnShareTargetSelectedListener(this);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed here because its provider handles the click. Other items go
        // to the superclass.
        return item.getItemId() == R.id.action_share_dailymotion_video ? true
                : super.onOptionsItemSelected(item);

    }

    public Intent getDefaultIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title is built from two intent extras; an app name "A" and URL "u" give "Via A (u)".
        intent.putExtra(Intent.EXTRA_TITLE,
                "Via " + getIntent().getStringExtra("app_name") + " (" + getIntent().getStringExtra("app_url_key")
                        + ")");
        intent.putExtra(Intent.EXTRA_TEXT, video.getSharingUrls().getShortUrl());
        return intent;
    }

    //when the user selects a share target, report it to analytics
    @Override public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
        sendEvent("MENU_ITEM", "CLICK",
                "Dailymotion Video Share Clicked" + video.getSharingUrls().getShortUrl());
        return true;
    }

    @Override public void onBackPressed() {
        // The default back handling runs first, then displayInterstitial either shows a loaded ad
        // or calls finish.
        super.onBackPressed();
        displayInterstitial();
    }

    /*
    * SHOW INTERSTITIAL AD
    * */
    public void displayInterstitial() {
        // Finishes when ads are disabled (null) or the ad has not loaded yet, so back never waits
        // for an ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }
}
