/*
 * Plays a live video stream in an activity whose URL, title and score node id arrive as a
 * parcelable extra, then keeps them current from a Firebase Realtime Database node named by the
 * node_key extra. start builds the launch intent, onCreate binds views, starts playback and
 * attaches two value listeners, and onDestroy detaches them and destroys the native ad. Each valid
 * update to the video node replaces liveVideoMeta and restarts playback, so a reload after an
 * error plays the latest URL. Rotation switches immersive system UI flags and the ad container,
 * and both onStart and loadAds check the remote config flag ads_enabled before showing ads.
 */
package zalnolio.com.droid_app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.models.LiveScoreModel;
import zalnolio.com.droid_app.models.LiveVideoMetaModel;
import zalnolio.com.droid_app.utils.ErrorUtils;

/**
 * Implements OnPreparedListener so playback starts as soon as a stream is prepared;
 * mInterstitialAd, requestNewAd, showInterstitialAdAndFinish and isActive are inherited from the
 * base activity.
 */
public class M3u8PlayerActivity extends PSLVideosBaseActivity implements OnPreparedListener {

    private EMVideoView videoView;
    private View adsContainer;
    private SystemUiListener systemUiListener;
    private LinearLayout baseLayout;
    /**
     * Read by subscribeLiveScore, which runs only from onCreate, so later values written by the
     * video listener don't change which score node is observed.
     */
    private String scoreNodeId;
    /**
     * Starts as the launch extra and is replaced by each database update that has a URL;
     * reloadVideo plays whatever URL it holds then.
     */
    private LiveVideoMetaModel liveVideoMeta;
    /**
     * Kept so onDestroy can detach liveVideoListener.
     */
    private DatabaseReference liveVideoRef;
    private TextView matchStatus;
    private TextView matchSummary;
    private TextView matchDescription;
    private TextView videoTitle;
    private View shareButton;
    /**
     * Stays null when there is no score node id, which is why onDestroy null-checks it.
     */
    private DatabaseReference liveScoreRef;
    private String nodeKey;
    private NativeExpressAdView nativeAdView;

    /**
     * Puts the model and node key under the two keys that onCreate reads back.
     */
    public static void start(Context context, String nodeKey, LiveVideoMetaModel liveVideoMetaModel) {
        Intent intent = new Intent(context, M3u8PlayerActivity.class);
        intent.putExtra("live_model_key", liveVideoMetaModel);
        intent.putExtra("node_key", nodeKey);
        context.startActivity(intent);
    }

    /**
     * Runs on every start, so each return to the foreground builds a new interstitial and requests
     * an ad when ads are enabled.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.m3u8_player_interstitial_ad));
            requestNewAd();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAdAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature must be requested before setContentView, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window fullscreen flag is passed both as the value and as the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_m3u8_player);
        // Both extras are needed: the model's URL and title are read a few lines below, and the
        // node key names the observed database child.
        nodeKey = getIntent().getStringExtra("node_key");
        liveVideoMeta = getIntent().getParcelableExtra("live_model_key");
        bindViews();

        // Opens the system share sheet with a fixed subject and text built from the app name and
        // app link string resources.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Best Cricket App");
                intent.putExtra(Intent.EXTRA_TEXT, "Hey! Download " + getString(R.string.app_name) + "App and watch cricket live with fastest score update! "
                        + getString(R.string.app_link));
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        // Sizes the view to the video's aspect ratio and fits the picture inside it without
        // cropping.
        videoView.setMeasureBasedOnAspectRatioEnabled(true);
        videoView.setScaleType(ScaleType.FIT_CENTER);
        // The stream URL itself is passed as the preview image source.
        videoView.setPreviewImage(Uri.parse(liveVideoMeta.getLiveVideoUrl()));
        playVideo(liveVideoMeta.getLiveVideoUrl());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            this.systemUiListener = new SystemUiListener();

        // Reads the same extra again, so the initial title and score node id come from the launch
        // model.
        LiveVideoMetaModel launchVideoMeta = getIntent().getParcelableExtra("live_model_key");
        videoTitle.setText(launchVideoMeta.getLiveVideoTitle());
        scoreNodeId = launchVideoMeta.getLiveScoreNodeId();
        // An empty or missing score node id hides the three score views instead of subscribing.
        if (scoreNodeId != null && !scoreNodeId.equals(""))
            subscribeLiveScore();
        else hideScoreViews();
        loadAds();
        // Observes live_zalnolio/<nodeKey>; a value listener also gets the current data once after
        // attaching, which calls playVideo again with the database URL if it is set.
        liveVideoRef = FirebaseDatabase.getInstance().getReference().child("live_zalnolio").child(nodeKey);
        liveVideoRef.addValueEventListener(liveVideoListener);
        liveVideoRef.keepSynced(true);
    }


    private void bindViews() {
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        videoView = (EMVideoView) findViewById(R.id.video_view);
        adsContainer = findViewById(R.id.ads_container_layout);
        nativeAdView = (NativeExpressAdView) findViewById(R.id.nativ_ad_large);
        videoTitle = (TextView) findViewById(R.id.video_title);
        matchSummary = (TextView) findViewById(R.id.match_summary_tv);
        matchStatus = (TextView) findViewById(R.id.match_status_tv);
        matchDescription = (TextView) findViewById(R.id.match_description_tv);
        shareButton = findViewById(R.id.share_iv);
    }

    /**
     * Called at creation, on each valid video node update and after each playback error; it sets
     * the path again each time, and onPrepared starts playback once the stream is ready.
     */
    private void playVideo(String videoPath) {
        videoView.setHovered(true);
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(this);
        videoView.setVideoPath(videoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            this.systemUiListener = new SystemUiListener();
        // Reapplies immersive mode if the device is already in landscape when a stream starts or
        // restarts.
        enterFullscreenIfLandscape();
        if (videoView.getVideoControls() != null)
            videoView.getVideoControls().setVisibilityListener(new ControlsVisibilityListener());

        // On a playback error, reports it and, while the activity is still active, plays the
        // current liveVideoMeta URL again.
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError() {
                ErrorUtils.reportError(new RuntimeException("Error while playing FB Video"));
                if (isActive())
                    reloadVideo();
                return false;
            }
        });

        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (!isActive()) return;
            }
        });
    }

    private void reloadVideo() {
        playVideo(liveVideoMeta.getLiveVideoUrl());
    }

    private void exitFullscreen() {
        setFullscreen(false);
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated;
     * landscape goes immersive and hides the ads, while portrait clears every system UI flag and
     * shows the ads.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        videoView.showControls();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreenIfLandscape();
            adsContainer.setVisibility(View.GONE);
        } else {
            exitFullscreen();
            adsContainer.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(config);
    }

    /**
     * With ads disabled the native ad view is hidden; otherwise a failed load hides it while the
     * activity is active, and a successful load leaves it visible.
     */
    private void loadAds() {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled"))
            nativeAdView.setVisibility(View.GONE);
        else {
            AdRequest.Builder builder = new AdRequest.Builder();
            nativeAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (!isActive()) return;
                    nativeAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            nativeAdView.loadAd(builder.build());
        }
    }


    /**
     * Registered on the decor view by setFullscreen; when the fullscreen bit is cleared, for
     * example when the user swipes the system bars in, it shows the player controls, and hiding
     * them later reapplies immersive mode through ControlsVisibilityListener.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
        private SystemUiListener() {
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                M3u8PlayerActivity.this.videoView.showControls();
                M3u8PlayerActivity.this.getResources().getConfiguration();
            }
        }
    }

    /**
     * Only ever turns fullscreen on; portrait leaves the flags as they are, and exitFullscreen is
     * what clears them.
     */
    private void enterFullscreenIfLandscape() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) setFullscreen(true);
    }

    @Override
    public void onPrepared() {
        videoView.start();
    }


    /**
     * Applies the immersive flags, or 0 to clear all of them, and attaches systemUiListener; below
     * ICE_CREAM_SANDWICH it does nothing.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setFullscreen(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(enabled ? getImmersiveFlags() : 0);
                decorView.setOnSystemUiVisibilityChangeListener(systemUiListener);
            }
        }
    }

    /**
     * From JELLY_BEAN up, the stable layout flags let content extend under the hidden bars without
     * a relayout, together with hiding the navigation and status bars and dimming; on older
     * versions only hide navigation and low profile are used.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getImmersiveFlags() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ?
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    /**
     * Observes live_score_all_new/<scoreNodeId> with local caching; liveScoreListener fills the
     * score views.
     */
    private void subscribeLiveScore() {
        liveScoreRef = FirebaseDatabase.getInstance().getReference().child("live_score_all_new").child(scoreNodeId);
        liveScoreRef.keepSynced(true);
        liveScoreRef.addValueEventListener(liveScoreListener);
    }

    private void hideScoreViews() {
        matchStatus.setVisibility(View.GONE);
        matchSummary.setVisibility(View.GONE);
        matchDescription.setVisibility(View.GONE);
    }

    /**
     * Detaches both listeners so later database updates no longer reach this activity's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveScoreRef != null)
            liveScoreRef.removeEventListener(liveScoreListener);
        if (liveVideoRef != null)
            liveVideoRef.removeEventListener(liveVideoListener);
        if (nativeAdView != null)
            nativeAdView.destroy();
    }

    /**
     * Ignores snapshots with no model or no URL; otherwise it restarts playback and updates the
     * title.
     */
    ValueEventListener liveVideoListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            LiveVideoMetaModel liveVideoModel = dataSnapshot.getValue(LiveVideoMetaModel.class);
            if (liveVideoModel != null && liveVideoModel.getLiveVideoUrl() != null) {
                // Kept so that a reload after an error plays the current stream.
                liveVideoMeta = liveVideoModel;
                playVideo(liveVideoModel.getLiveVideoUrl());
                videoTitle.setText(liveVideoModel.getLiveVideoTitle());
                scoreNodeId = liveVideoModel.getLiveScoreNodeId();
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    };
    ValueEventListener liveScoreListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Updates that arrive after the activity is inactive, or for an empty node, are
            // skipped and leave the views as they were.
            if (!isActive() || dataSnapshot == null || dataSnapshot.getChildren() == null ||
                    dataSnapshot.getChildrenCount() == 0) return;
            matchStatus.setVisibility(View.VISIBLE);
            matchSummary.setVisibility(View.VISIBLE);
            matchDescription.setVisibility(View.VISIBLE);
            // The three views are made visible first, so an empty summary hides its view again
            // right after.
            LiveScoreModel liveScoreModel = dataSnapshot.getValue(LiveScoreModel.class);
            if (liveScoreModel != null) {
                if (liveScoreModel.getSummary().equals(""))
                    matchSummary.setVisibility(View.GONE);
                else
                    matchStatus.setText(liveScoreModel.getStatus());
                // The description always reads "<team1> vs <team2>".
                matchDescription.setText(liveScoreModel.getTeam1_name() +
                        " vs " + liveScoreModel.getTeam2_name());

                matchSummary.setText(liveScoreModel.getSummary());
            }
        }

        // A failed or denied read hides the score views if the activity is still active.
        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (isActive())
                hideScoreViews();
        }
    };

    /**
     * Attached in playVideo when the player has controls; hiding them calls
     * enterFullscreenIfLandscape, which works with SystemUiListener to return to immersive mode in
     * landscape.
     */
    class ControlsVisibilityListener implements VideoControlsVisibilityListener {
        private ControlsVisibilityListener() {
        }

        @Override
        public void onControlsShown() {
        }

        @Override
        public void onControlsHidden() {
            enterFullscreenIfLandscape();
        }
    }

}
