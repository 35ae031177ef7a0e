/*
 * Shows a grid of the videos found for one hashtag. start passes the tag, and onCreate sets up the
 * toolbar, the grid and the adapter, then fires a single asynchronous search whose result fills
 * the adapter. A tap sends the video to the Facebook, YouTube or Dailymotion player, depending on
 * its provider code. For a Facebook video, this activity keeps the tapped item in fbVideo and
 * registers itself as that player's favourite listener. A favourite tap in the player can then
 * store the video in Realm, toggle it, and update the player's icon.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.ToastUtils;

import zalnolio.com.droid_app.adapters.DailymotionVideosRecyclerViewAdapter;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the videos the backend finds for a hashtag tapped in a video title. A tapped video opens
 * in the player of its provider.
 */
public class DailymotionVideosActivity extends PSLVideosBaseActivity
        implements OnRecyclerItemClickListener, OnFavouriteClickListener {

    private String hashTag;
    private DailymotionVideosRecyclerViewAdapter adapter;
    private ProgressBar progressBar;
    /**
     * The FB video last opened, stored in Realm when it is first marked favourite.
     */
    private VineVideoModel fbVideo;

    /**
     * The tag comes without its '#'.
     */
    public static void start(Context context, String hashTag) {
        Intent starter = new Intent(context, DailymotionVideosActivity.class);
        starter.putExtra("hash_tag_key", hashTag);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailymotion_videos);
        sendScreenName(getLocalClassName());
        hashTag = getIntent().getStringExtra("hash_tag_key");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title puts the '#' back, so a tag "abc" is shown as "#abc".
        getSupportActionBar().setTitle("#" + hashTag);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.videos_recycler_view);
        recyclerView.setLayoutManager(AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(this));
        // The activity passes itself twice, since it implements both listener interfaces the
        // adapter takes.
        adapter = new DailymotionVideosRecyclerViewAdapter(this, this);
        recyclerView.setAdapter(adapter);
        loadVideos();
    }

    /**
     * The same search request as the Videos tab's search, with the tag as the query.
     */
    private void loadVideos() {
        // If the package lookup fails, the value stays 0 and the request is still sent with it.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        VideosAPI service = APIServiceGenerator.createService(VideosAPI.class);
        // The request is asynchronous, so either callback may run after the user has left this
        // screen.
        service.getVideos("search", 1, hashTag, versionCode).enqueue(new Callback<List<VineVideoModel>>() {
            @Override
            public void onResponse(Call<List<VineVideoModel>> call, Response<List<VineVideoModel>> response) {
                // A finishing activity leaves its views alone, so a late response changes nothing.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // An HTTP error and an empty body both end in the error toast. The progress bar is
                // hidden in either case.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.addAll(response.body());
                } else {
                    ToastUtils.showShortToast(DailymotionVideosActivity.this, getString(R.string.error_getting_videos));
                }
            }

            @Override
            public void onFailure(Call<List<VineVideoModel>> call, Throwable t) {
                // A network or parsing failure hides the progress bar and shows the same toast,
                // but only while the activity is not finishing.
                if (!isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.showShortToast(DailymotionVideosActivity.this, getString(R.string.error_getting_videos));
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        VineVideoModel item = adapter.getItem(position);
        // The app's display label is passed to the players.
        String appName = getString(getApplicationInfo().labelRes);
        // "FB" goes to the Facebook player and "YT" to the YouTube live screen. Any other provider
        // code goes to the Dailymotion player.
        if (item.getProvider().equals("FB")) {
            // The item is kept so that onFavouriteClick can copy it into Realm if it was never
            // stored.
            fbVideo = item;
            FBVideoPlayerActivity.start(this, item, appName, getString(R.string.app_link),
                    getString(R.string.facebook_video_player_interstitial_ad_unit));
            // This is set right after start. The player keeps the listener in a static field, so
            // the screen that opened a player most recently is the one that receives its taps.
            FBVideoPlayerActivity.setFavoriteClicListener(this);
        } else if (item.getProvider().equals("YT")) {
            YoutubeLiveActivity.start(this, item.getVideoId(), item.getVideoTitle());
        } else {
            DailymotionVideoPlayerActivity.start(this, item, appName, getString(R.string.app_link),
                    getString(R.string.dailymotion_player_interstitial_id));
        }
    }

    @Override
    public void onFavouriteClick(int position) {

    }

    /**
     * Toggles the favourite as the Videos tab does; a result not stored yet is stored first.
     */
    @Override
    public void onFavouriteClick(final String videoId) {
        // This instance is closed at the end of the method, after the transaction has run.
        Realm realm = GlobalApplication.getRealmInstance(this);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The lookup is by videoId. A search result that was never stored has no row, so
                // the lookup returns null.
                VineVideoModel model = realm.where(VineVideoModel.class).equalTo("videoId", videoId).findFirst();
                if (model == null) {
                    // copyToRealmOrUpdate returns the managed copy, so the toggle below writes to
                    // the stored row.
                    model = realm.copyToRealmOrUpdate(fbVideo);
                }
                // The flag flips, so a video that is not a favourite becomes one and a favourite
                // stops being one.
                model.setFavourite(!model.getFavourite());
                realm.copyToRealmOrUpdate(model);
                // The player's static icon is updated inside the transaction: the accent heart
                // when the video is a favourite, the black heart otherwise.
                FBVideoPlayerActivity.mFavoriteIV.setImageResource(model.isFavourite()
                        ? R.drawable.ic_favorite_accent_24dp : R.drawable.ic_favorite_black_24dp);
            }
        });
        // executeTransaction runs synchronously, so the realm can be closed once it returns.
        realm.close();
    }
}
