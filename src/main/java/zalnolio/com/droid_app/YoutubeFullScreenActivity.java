/*
 * Plays a live YouTube stream whose video, title, player style and score source come from a
 * Firebase Realtime Database node under live_zalnolio, keyed by the intent's "node_key", beside a
 * native ad and an interstitial ad. onCreate binds views, starts player initialization and fills
 * the title and score views from the launch model. Once the player is ready,
 * onInitializationSuccess attaches liveVideoListener, which loads the stream and can start the
 * score subscription under live_score_all_new. The activeState flag, 1 between onStart and onStop,
 * lets the score, native-ad and player-error callbacks skip UI work while stopped. updateLayout
 * arranges the views from the fullscreen flag and the current orientation.
 */
package zalnolio.com.droid_app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.models.LiveScoreModel;
import zalnolio.com.droid_app.models.LiveVideoMetaModel;

public class YoutubeFullScreenActivity extends YouTubeFailureRecoveryActivity implements View.OnClickListener,
        YouTubePlayer.OnFullscreenListener {

    private LinearLayout baseLayout;
    private YouTubePlayerView playerView;
    private View adsContainer;
    private YouTubePlayer player;
    /**
     * Mirrors the last state the player reported through onFullscreen; updateLayout reads it and
     * onClick asks for its opposite.
     */
    private boolean fullscreen;
    /**
     * Created in onCreate only on HONEYCOMB and later, because its class targets that API.
     */
    private UiVisibilityListener visibilityListener;
    /**
     * Chosen once in the static block and applied each time the player initializes.
     */
    private static final int defaultOrientation;

    private Snackbar snackbar;
    /**
     * Child key under live_zalnolio, read from the "node_key" extra; it must be set before the
     * player initializes, because onInitializationSuccess builds liveVideoRef from it.
     */
    private String nodeKey;
    /**
     * Child key under live_score_all_new, taken first from the launch model and then from each
     * live video update.
     */
    private String scoreNodeId;
    /**
     * Stays null until subscribeScore runs, so a non-null value means scoreListener is attached;
     * liveVideoListener relies on this to subscribe at most once.
     */
    private DatabaseReference scoreRef;
    /**
     * Null until the first player initialization; onDestroy detaches liveVideoListener only when
     * this is set.
     */
    private DatabaseReference liveVideoRef;
    private NativeExpressAdView nativeAdView;
    private InterstitialAd interstitialAd;
    private TextView titleView;
    private TextView summaryView;
    private TextView descriptionView;
    private TextView statusView;
    private View shareView;
    /**
     * 1 from onStart to onStop and 0 otherwise, including the default 0 before the first onStart.
     */
    private int activeState;

    static {
        // SENSOR_PORTRAIT lets the device flip between the two portrait directions, but it only
        // exists from GINGERBREAD on, so older releases get a fixed portrait.
        defaultOrientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    public static void start(Context ctx, String nodeKey, LiveVideoMetaModel liveVideoMetaModel) {
        ctx.startActivity(generateStarterIntent(ctx, nodeKey, liveVideoMetaModel));
    }

    @NonNull
    public static Intent generateStarterIntent(Context ctx, String nodeKey, LiveVideoMetaModel liveVideoMetaModel) {
        Intent intent = new Intent(ctx, YoutubeFullScreenActivity.class);
        intent.putExtra("node_key", nodeKey);
        intent.putExtra("live_model_key", liveVideoMetaModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_youtube_full_screen);
        // Every later step in onCreate, including updateLayout and the title text, uses the views
        // bound here.
        bindViews();
        // Initializing video player with developer key
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.youtube_live_interstitial_ad_id));
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }
        // The interstitial starts loading now, so it can be ready by the time the user presses
        // back.
        loadNewInterstitialAd();
        // At this point fullscreen is still false, so this gives the windowed layout for the
        // current orientation.
        updateLayout();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            visibilityListener = new UiVisibilityListener();
        }

        nodeKey = getIntent().getStringExtra("node_key");

        LiveVideoMetaModel liveVideoMetaModel = getIntent().getParcelableExtra("live_model_key");
        titleView.setText(liveVideoMetaModel.getLiveVideoTitle());
        scoreNodeId = liveVideoMetaModel.getLiveScoreNodeId();
        // With a null or empty score id the score rows are hidden; liveVideoListener can still
        // subscribe later if the database supplies an id.
        if (scoreNodeId != null && !scoreNodeId.equals("")) {
            subscribeScore();
        } else {
            hideScoreViews();
        }

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Best Cricket App");
                intent.putExtra(Intent.EXTRA_TEXT, "Hey! Download " + getString(R.string.app_name) + "App and watch cricket live with fastest score update! " + getString(R.string.app_link));
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        loadNativeAd();
    }

    /**
     * Kept in a field so that onDestroy can remove this same instance from scoreRef.
     */
    ValueEventListener scoreListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (!isActive()) {
                return;
            }
            // A missing or childless snapshot leaves the score views exactly as they were.
            if (dataSnapshot == null || dataSnapshot.getChildren() == null || dataSnapshot.getChildrenCount() == 0) {

            } else {
                // The rows are shown again here because hideScoreViews may have hidden them in
                // onCreate, before a later subscription started.
                statusView.setVisibility(View.VISIBLE);
                summaryView.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.VISIBLE);
                LiveScoreModel score = dataSnapshot.getValue(LiveScoreModel.class);
                if (score != null) {
                    // An empty summary hides the summary row and leaves the status text as it was;
                    // otherwise the status text is replaced.
                    if (score.getSummary().equals("")) {
                        summaryView.setVisibility(View.GONE);
                    } else {
                        statusView.setText(score.getStatus());
                    }
                    // Team names "A" and "B" give the line "A vs B".
                    descriptionView.setText(score.getTeam1_name() + " vs " + score.getTeam2_name());
                    summaryView.setText(score.getSummary());
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (!isActive()) {
                return;
            }
            hideScoreViews();
        }
    };

    /**
     * Listens to live_zalnolio/<nodeKey>. Each change reloads the player, so editing the node
     * switches the stream while it plays.
     */
    ValueEventListener liveVideoListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The player is assigned in onInitializationSuccess before this listener is attached,
            // so it is set whenever this callback runs.
            LiveVideoMetaModel liveVideoMetaModel = dataSnapshot.getValue(LiveVideoMetaModel.class);
            if (liveVideoMetaModel == null) {
                return;
            }
            String liveVideoUrl = liveVideoMetaModel.getLiveVideoUrl();

            if (liveVideoUrl != null) {
                // An isPlayList value of 1 treats the URL field as a playlist id; any other value
                // treats it as a single video id.
                if (liveVideoMetaModel.getIsPlayList() == 1) {
                    player.loadPlaylist(liveVideoUrl);
                } else {
                    player.loadVideo(liveVideoUrl);
                }

                titleView.setText(liveVideoMetaModel.getLiveVideoTitle());

                // An unknown style string falls back to MINIMAL, just as "MINIMAL" does.
                switch (liveVideoMetaModel.getPlayerStyle()) {
                    case "CHROMELESS":
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                        break;
                    case "MINIMAL":
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                        break;
                    case "DEFAULT":
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        break;
                    default:
                        player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                }
                scoreNodeId = liveVideoMetaModel.getLiveScoreNodeId();
                // subscribeScore attaches scoreListener every time it is called, so the scoreRef
                // check stops a second listener from being attached on later updates.
                if (scoreNodeId != null && !scoreNodeId.equals("") && scoreRef == null) {
                    subscribeScore();
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    protected void loadNewInterstitialAd() {
        // Marks two test devices, then loads into interstitialAd when one exists.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("53F86A814A922C1997BDF2566210AAB4")
                .build();
        if (interstitialAd != null) {
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown; otherwise the activity finishes. The superclass then
        // handles back in its usual way.
        showInterstitialAdAndFinish();
        super.onBackPressed();
    }

    protected void showInterstitialAdAndFinish() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void bindViews() {
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        adsContainer = findViewById(R.id.ads_container_layout);
        nativeAdView = (NativeExpressAdView) findViewById(R.id.nativ_ad_large);
        titleView = (TextView) findViewById(R.id.video_title);
        summaryView = (TextView) findViewById(R.id.match_summary_tv);
        statusView = (TextView) findViewById(R.id.match_status_tv);
        descriptionView = (TextView) findViewById(R.id.match_description_tv);
        shareView = findViewById(R.id.share_iv);
    }

    private void hideScoreViews() {
        statusView.setVisibility(View.GONE);
        summaryView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
    }

    /**
     * Requires a non-null, non-empty scoreNodeId. keepSynced keeps this node's local cache up to
     * date alongside the listener.
     */
    private void subscribeScore() {
        scoreRef = FirebaseDatabase.getInstance().getReference().child("live_score_all_new").child(scoreNodeId);
        scoreRef.keepSynced(true);
        scoreRef.addValueEventListener(scoreListener);
    }

    private void loadNativeAd() {
        // A false "ads_enabled" remote config flag hides the ad view and sends no request.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            nativeAdView.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            nativeAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (!isActive()) {
                        return;
                    }
                    // A failed load hides the ad view, but only while the activity is started.
                    nativeAdView.setVisibility(View.GONE);
                }
            });
            nativeAdView.loadAd(adRequest);
        }
    }


    public boolean isActive() {
        if (activeState == 1) return true;
        else return false;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean restored) {
        // Assigned before liveVideoListener is attached, because that listener calls the player
        // directly.
        player = youTubePlayer;
        youTubePlayer.setOnFullscreenListener(this);
        // A player initialized again in this activity keeps the listener it already attached.
        if (liveVideoRef == null) {
            liveVideoRef = FirebaseDatabase.getInstance().getReference().child("live_zalnolio").child(nodeKey);
            liveVideoRef.addValueEventListener(liveVideoListener);
            liveVideoRef.keepSynced(true);
        }

        // The flags the player already has are kept, and ALWAYS_FULLSCREEN_IN_LANDSCAPE is OR-ed
        // into them rather than replacing them.
        int controlFlags = youTubePlayer.getFullscreenControlFlags();
        setRequestedOrientation(defaultOrientation);
        controlFlags |= YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE;
        youTubePlayer.setFullscreenControlFlags(controlFlags);

        player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {

            @Override
            public void onLoading() {
                Log.i("", "");
            }

            @Override
            public void onLoaded(String videoId) {
                Log.i("", "");
            }

            @Override
            public void onAdStarted() {
                Log.i("", "");
            }

            // Playback starting again dismisses the error snackbar from onError if it is still on
            // screen.
            @Override
            public void onVideoStarted() {
                if (snackbar != null) {
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }
            }

            @Override
            public void onVideoEnded() {
                Log.i("", "");
            }

            // Shows the message only while the activity is started and in portrait.
            // LENGTH_INDEFINITE keeps it up until a video starts or the OKAY action is tapped,
            // since tapping a Snackbar action dismisses it.
            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                if (isActive()) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        snackbar = Snackbar
                                .make(baseLayout, "Updating Live Video. Please Wait!", Snackbar.LENGTH_INDEFINITE)
                                .setActionTextColor(getResources().getColor(R.color.icons))
                                .setAction("OKAY", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        snackbar.show();
                    }
                }
            }
        });
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }

    /**
     * The fullscreen field is not changed here; it updates only when the player answers through
     * onFullscreen.
     */
    @Override
    public void onClick(View v) {
        player.setFullscreen(!fullscreen);
    }

    /**
     * Layout the player and associated views in accordance to the screen orientation.
     */
    private void updateLayout() {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) playerView.getLayoutParams();
        // The player takes both dimensions and the ads container is hidden.
        if (fullscreen) {

            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            adsContainer.setVisibility(View.GONE);
        } else {
            adsContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams adsContainerLayoutParams = adsContainer.getLayoutParams();
            // In a horizontal layout, width 0 with weight 1 gives the player the whole row; the
            // ads container is hidden again even though it was just made visible.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                adsContainerLayoutParams.width = 0;
                playerParams.width = 0;
                playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                adsContainerLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                playerParams.weight = 1;
                baseLayout.setOrientation(LinearLayout.HORIZONTAL);
                adsContainer.setVisibility(View.GONE);
            } else {
                adsContainer.setVisibility(View.VISIBLE);
                adsContainerLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                playerParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                playerParams.weight = 0;
                adsContainerLayoutParams.height = 0;
                baseLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    if (!player.isPlaying()) {
                        player.play();
                    }
                }
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Stores the state first, because updateLayout reads the field.
        fullscreen = isFullscreen;
        updateLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-arranges the views for the orientation in newConfig.
        updateLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activeState = 1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activeState = 0;
    }

    @Override
    protected void onDestroy() {
        // Detaching the same listener instances stops database callbacks from reaching this
        // activity after it is gone.
        super.onDestroy();
        if (scoreRef != null) {
            scoreRef.removeEventListener(scoreListener);
        }

        if (liveVideoRef != null) {
            liveVideoRef.removeEventListener(liveVideoListener);
        }

        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }
}
