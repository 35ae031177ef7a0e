/*
 * Plays one YouTube video, chosen by the "video_id_key" extra, under a title from
 * "live_video_title", with a native ad and an interstitial ad that the "ads_enabled" remote config
 * flag switches on. onCreate reads the extras, binds views, starts player initialization and sets
 * up both ads. A fresh player loads the video, and the activity finishes when the video ends. If
 * initialization or playback fails while the activity is started, it opens the youtube.com watch
 * URL through ACTION_VIEW and finishes. In landscape the ads container is hidden.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.ToastUtils;

public class YoutubeLiveActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private String videoId;
    private String liveTitle;
    private NativeExpressAdView nativeAdView;
    private InterstitialAd interstitialAd;
    private TextView titleView;
    /**
     * Starts at 1, so callbacks that arrive before the first onStart count as active; onStop sets
     * it to 0.
     */
    private int activeState = 1;
    private View adsContainer;
    private YouTubePlayer player;

    public static void start(Context ctx, String videoId, String liveTitle) {
        ctx.startActivity(generateStarterIntent(ctx, videoId, liveTitle));
    }

    @NonNull
    public static Intent generateStarterIntent(Context ctx, String videoId, String liveTitle) {
        Intent intent = new Intent(ctx, YoutubeLiveActivity.class);
        intent.putExtra("video_id_key", videoId);
        intent.putExtra("live_video_title", liveTitle);
        return intent;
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
    public void onDestroy()
    {
        // The native ad is destroyed before the superclass tears down the activity.
        if(nativeAdView!=null) {
            nativeAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoId = getIntent().getStringExtra("video_id_key");
        liveTitle = getIntent().getStringExtra("live_video_title");

        setContentView(R.layout.activity_youtube_player_psl);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        adsContainer = findViewById(R.id.ads_container_layout);
        initViews();

        // Passes this activity as the listener, so the player's result arrives in
        // onInitializationSuccess or onInitializationFailure.
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        AppUtils.hideKeyboard(youTubePlayerView);
        titleView.setText(liveTitle);

        setupInterstitialAd();
    }

    /**
     * With ads disabled interstitialAd stays null, and showInterstitialAdAndFinish then just
     * finishes. Closing a shown ad finishes the activity.
     */
    private void setupInterstitialAd() {
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.youtube_interstitial_id));
            requestNewAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the superclass has already handled back.
        showInterstitialAdAndFinish();
    }



    protected void showInterstitialAdAndFinish() {
        if(interstitialAd!=null&&interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else {
            finish();
        }
    }

    protected void requestNewAd() {
        // Does nothing while interstitialAd is null.
        AdRequest adRequest = new AdRequest.Builder().build();
        if(interstitialAd!=null){
            interstitialAd.loadAd(adRequest);
        }
    }

    private void initViews() {
        setupNativeAd();
        titleView = (TextView) findViewById(R.id.video_title);
    }

    private void setupNativeAd() {
        nativeAdView = (NativeExpressAdView) findViewById(R.id.nativ_ad_large);

        // A false "ads_enabled" flag hides the native ad and sends no request; a failed load hides
        // it only while active.
        if(!FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled"))
        {
            nativeAdView.setVisibility(View.GONE);
        }
        else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            nativeAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (!isActive()) {
                        return;
                    }
                    nativeAdView.setVisibility(View.GONE);
                }
            });
            nativeAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {

        Intent intent = null;
        if (isActive()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean restored) {
        // A restored player keeps its earlier state, so the video is neither loaded nor restarted,
        // and player stays unassigned.
        if (!restored) {
            player = youTubePlayer;
            player.loadVideo(videoId);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {

                @Override
                public void onLoading() {

                }

                @Override
                public void onLoaded(String videoId) {

                }

                @Override
                public void onAdStarted() {

                }

                @Override
                public void onVideoStarted() {

                }

                @Override
                public void onVideoEnded() {
                    // The activity closes once the video reaches its end.
                    finish();
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {
                    // While active, shows the error name, opens the same watch URL used on init
                    // failure, and finishes.
                    if (isActive()) {
                        ToastUtils.showShortToast(YoutubeLiveActivity.this, "Error Playing YouTube Video: " + errorReason.name());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                        startActivity(i);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the ads container; any other orientation shows it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adsContainer.setVisibility(View.GONE);
        } else {
            adsContainer.setVisibility(View.VISIBLE);
        }
        super.onConfigurationChanged(newConfig);
    }

    public boolean isActive() {
        if (activeState == 1) return true;
        else return false;
    }
}
