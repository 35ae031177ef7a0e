package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.models.GetVideoUrlResponse;
import com.renvezo.android_video_apps_common.utils.ToastUtils;

import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a Facebook video in a VideoView: the downloaded file when the video is offline, otherwise
 * the source URL the backend resolves for its id. The favourite button hands the video id to the
 * listener of the screen that opened the player, which toggles it and updates mFavoriteIV.
 */
public class FBVideoPlayerActivity extends PSLVideosBaseActivity {

    /**
     * Set by the opening screen right after start; it toggles the favourite in Realm.
     */
    private static OnFavouriteClickListener favouriteClickListener;

    /**
     * The opening screen's listener sets this icon after toggling the favourite.
     */
    public static ImageView mFavoriteIV;

    /**
     * Read from the intent in onCreate and required there, since its title and id are used without
     * a null check.
     */
    private VineVideoModel video;
    private VideoView mVideoView;

    /**
     * appName and appUrl are not kept: the player has no share action. The keys match the ones
     * GeneratePictureStyleNotification puts.
     */
    public static void start(Context context, VineVideoModel video, String appName, String appUrl,
            String adUnitId) {
        Intent starter = new Intent(context, FBVideoPlayerActivity.class);
        // Key shared with the Dailymotion player, so a video passed to either screen reads the
        // same way.
        starter.putExtra(DailymotionVideoPlayerActivity.VIDEO_OBJECT, video);
        // Read back when the interstitial is created in onCreate.
        starter.putExtra("key_ad_unit", adUnitId);
        context.startActivity(starter);
    }

    public static void setFavoriteClicListener(OnFavouriteClickListener listener) {
        // Static, so the listener set by the last screen that opened a player receives every tap.
        favouriteClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_video_player);
        sendScreenName(getLocalClassName());
        video = getIntent().getParcelableExtra(DailymotionVideoPlayerActivity.VIDEO_OBJECT);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(video.getVideoTitle());

        // Static, so the opening screen's listener can change the icon after it toggles the
        // favourite.
        mFavoriteIV = (ImageView) findViewById(R.id.favourite_iv);
        mFavoriteIV.setImageResource(video.isFavourite() ? R.drawable.ic_favorite_accent_24dp
                : R.drawable.ic_favorite_black_24dp);
        mFavoriteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (favouriteClickListener != null) {
                    favouriteClickListener.onFavouriteClick(video.getVideoId());
                }
            }
        });

        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShortToast(FBVideoPlayerActivity.this, getString(R.string.error_playing_video));
                // True marks the error handled, so VideoView shows no dialog of its own and no
                // completion callback follows.
                return true;
            }
        });

        //initialize Interstital Ad and load it
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            // Created only when ads are enabled; requestNewAd checks the same flag again before
            // loading.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getIntent().getStringExtra("key_ad_unit"));
            requestNewAd();
        }

        // DownloadVideoService saves the file under the video id in the app's external files dir.
        File file = new File(getExternalFilesDir(null).getPath() + "/" + video.getVideoId());
        // Both the flag and the file are needed; a downloaded flag with a missing file falls back
        // to streaming.
        if (video.isDownloaded() && file.exists()) {
            play(Uri.fromFile(file));
        } else {
            fetchVideoSource();
        }
    }

    /**
     * Asks the backend for the playable source, as DownloadVideoService does before a download.
     */
    private void fetchVideoSource() {
        VideosAPI service = APIServiceGenerator.createService(VideosAPI.class);
        service.getVideoUrl(video.getVideoId()).enqueue(new Callback<GetVideoUrlResponse>() {
            @Override
            public void onResponse(Call<GetVideoUrlResponse> call, Response<GetVideoUrlResponse> response) {
                // The response can arrive after the player has closed, so nothing is played then.
                if (isFinishing()) {
                    return;
                }
                // Only a body code "200" carries a source.
                if (response.isSuccessful() && response.body() != null
                        && "200".equals(response.body().getCode())) {
                    // Streams straight from the URL the backend resolved.
                    play(Uri.parse(response.body().getSource()));
                } else {
                    ToastUtils.showShortToast(FBVideoPlayerActivity.this, getString(R.string.error_playing_video));
                }
            }

            @Override
            public void onFailure(Call<GetVideoUrlResponse> call, Throwable t) {
                // A network failure shows the same message as a bad answer.
                if (!isFinishing()) {
                    ToastUtils.showShortToast(FBVideoPlayerActivity.this, getString(R.string.error_playing_video));
                }
            }
        });
    }

    private void play(Uri source) {
        mVideoView.setVideoURI(source);
        // If the source is not prepared yet, VideoView starts playback once preparation finishes.
        mVideoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the same path as back, so the interstitial logic runs for both.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // As in the Dailymotion player, a loaded ad shows while the screen closes.
        super.onBackPressed();
        showInterstitialAdAndFinish();
    }
}
