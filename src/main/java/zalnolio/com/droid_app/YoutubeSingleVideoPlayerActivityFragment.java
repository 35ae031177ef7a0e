/*
 * Hosts a YouTube player for one video together with a native ad, both switched by Firebase Remote
 * Config flags. onCreateView picks the layout, loads or hides the ad, adds a
 * YouTubePlayerSupportFragment as a child and initializes it with this fragment as the listener.
 * onInitializationSuccess then loads the video and hooks up PlayerStateListener, which records
 * player events and drops the player reference on a service disconnect. Rotation drives
 * fullscreen: landscape sets immersive system UI flags and hides the ad, while portrait clears
 * them and requests a new ad. The ad view found in onCreateView is destroyed in onDestroyView.
 */
package zalnolio.com.droid_app;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.utils.PrefUtils;
import com.renvezo.android_video_apps_common.utils.ToastUtils;

import zalnolio.com.droid_app.fragments.PslBaseFragment;

public class YoutubeSingleVideoPlayerActivityFragment extends PslBaseFragment implements YouTubePlayer.OnInitializedListener {
    /**
     * Set from the arguments in onCreate, then replaced by the stored preference when the player
     * initializes; it stays null until then for a fragment built by the no-argument newInstance.
     */
    private String videoId;
    private YouTubePlayer.PlayerStateChangeListener playerStateListener;
    /**
     * Held once initialization succeeds; PlayerStateListener resets it to null after an unexpected
     * service disconnection.
     */
    private YouTubePlayer youTubePlayer;
    private NativeExpressAdView adView;
    /**
     * Created only on API 11 and up, and attached only by setFullscreen, which runs only on API 14
     * and up, so it is non-null whenever it is passed to the decor view.
     */
    private UiVisibilityListener uiVisibilityListener;

    public YoutubeSingleVideoPlayerActivityFragment() {


    }

    /**
     * Stores the id under "video_id_key", the key onCreate reads; the Bundle is needed because
     * onCreate calls getArguments() without a null check.
     */
    public static YoutubeSingleVideoPlayerActivityFragment newInstance(String videoID) {
        Bundle args = new Bundle();
        args.putString("video_id_key", videoID);

        YoutubeSingleVideoPlayerActivityFragment fragment = new YoutubeSingleVideoPlayerActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets an empty Bundle so getArguments() in onCreate is non-null; videoId then starts as null.
     */
    public static YoutubeSingleVideoPlayerActivityFragment newInstance() {
        Bundle args = new Bundle();
        YoutubeSingleVideoPlayerActivityFragment fragment = new YoutubeSingleVideoPlayerActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoId = getArguments().getString("video_id_key");
        playerStateListener = new PlayerStateListener();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            uiVisibilityListener = new UiVisibilityListener();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // yPlayer_Large_Ad picks the layout with the larger ad; both layouts must contain nativ_ad
        // and youtube_fragment_container, as the lookups below assume.
        if (FirebaseRemoteConfig.getInstance().getBoolean("yPlayer_Large_Ad")) {

            view = inflater.inflate(R.layout.fragment_youtube_single_video_player_320dp_ad, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_youtube_single_video_player, container, false);
        }

        adView = (NativeExpressAdView) view.findViewById(R.id.nativ_ad);
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            loadAd();
        } else {
            adView.setVisibility(View.GONE);
        }
        YouTubePlayerSupportFragment youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
        // initialize reports back asynchronously to onInitializationSuccess or
        // onInitializationFailure on this fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment_container, youTubePlayerSupportFragment).commit();
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", this);

        return view;
    }

    private void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // On a failed load the ad is collapsed only while isActive() is true, since the callback
        // can arrive after the fragment is gone.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (YoutubeSingleVideoPlayerActivityFragment.this.isActive()) {
                    adView.setVisibility(View.GONE);
                }
            }
        });
        adView.loadAd(builder.build());
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean restored) {
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayer.setPlayerStateChangeListener(playerStateListener);
        // When restored is true the player is resuming its earlier state, so no video is loaded
        // again; isActive() guards the getActivity() call below.
        if (!restored && isActive()) {
            // The video comes from the "video_id_key" preference, or an empty string if it is
            // absent, not from the fragment argument read in onCreate.
            videoId = PrefUtils.getString(getActivity(), "video_id_key", "");
            youTubePlayer.loadVideo(videoId);
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }


    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (isActive()) {
            // The result's ordinal serves as the error dialog's request code.
            youTubeInitializationResult.getErrorDialog(getActivity(), youTubeInitializationResult.ordinal()).show();
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the ad; portrait shows and reloads it while ads are enabled, so each
        // rotation back to portrait issues a new ad request.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen();
            adView.setVisibility(View.GONE);
        } else {
            exitFullscreen();
            if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
                adView.setVisibility(View.VISIBLE);
                loadAd();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        // The ad view is kept through rotations and released with the view.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Applies fullscreen only when the current resources report landscape orientation.
     */
    private void enterFullscreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullscreen(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setFullscreen(boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(fullscreen ? getFullscreenFlags() : 0);
                decorView.setOnSystemUiVisibilityChangeListener(uiVisibilityListener);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getFullscreenFlags() {
        // Jelly Bean and later also get the layout flags, so content is laid out as if the bars
        // were hidden and does not jump when they return; earlier versions get only hidden
        // navigation and low profile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        } else {
            return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
    }

    private void exitFullscreen() {
        setFullscreen(false);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
        @Override
        public void onSystemUiVisibilityChange(int vis) {
            if ((vis & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                }
            }
        }
    }

    /**
     * Keeps the latest player event as text in state and logs the load, ad and video events to
     * Crashlytics, so crash reports carry the recent playback steps.
     */
    final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {

        String state = "UNINITIALIZED";

        @Override
        public void onLoading() {
            state = "LOADING";
            Crashlytics.log(state);
        }

        @Override
        public void onLoaded(String videoId) {
            // For example, onLoaded("abc") sets and logs "LOADED abc".
            state = String.format("LOADED %s", videoId);
            Crashlytics.log(state);
        }

        @Override
        public void onAdStarted() {
            state = "AD_STARTED";
            Crashlytics.log(state);

        }

        @Override
        public void onVideoStarted() {
            state = "VIDEO_STARTED";
            Crashlytics.log(state);
        }

        @Override
        public void onVideoEnded() {
            state = "VIDEO_ENDED";
            Crashlytics.log(state);

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            // Gives text such as "ERROR (NOT_PLAYABLE)"; the reason's name is also shown in a
            // toast while the fragment is active.
            state = "ERROR (" + errorReason + ")";

            if (errorReason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
                // Other error reasons keep the player reference.
                youTubePlayer = null;
            }
            if (isActive()) {
                ToastUtils.showShortToast(getActivity(), "Error Playing YouTube Video: " + errorReason.name());
            }

        }
    }
}
