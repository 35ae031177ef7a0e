/*
 * Lists the videos whose Realm rows are flagged as downloaded, newest first by createdTime, in a
 * grid, and lets the user play, share, favourite or delete them. onCreate opens a Realm and builds
 * the adapter on an asynchronous sorted query, onCreateView binds the views and sets up the ad
 * area, and onViewCreated attaches the layout manager and adapter. The fragment is itself the
 * adapter's download, favourite, item and share listener. refreshEmptyState switches between the
 * empty layout and the list after view creation, on becoming visible, and after favourite or
 * delete writes. Downloaded files sit in the app's external files directory, named by videoId.
 */
package zalnolio.com.droid_app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.FacebookSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnDownloadClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnShareClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.DialogUtils;

import zalnolio.com.droid_app.DailymotionVideoPlayerActivity;
import zalnolio.com.droid_app.FBVideoPlayerActivity;
import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.YoutubeLiveActivity;
import zalnolio.com.droid_app.adapters.RealmVideosRVAdapter;
import zalnolio.com.droid_app.models.VineVideoModel;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class OfflineVideosFragment extends PslBaseFragment implements OnDownloadClickListener,OnFavouriteClickListener,OnRecyclerItemClickListener,OnShareClickListener{
    private RecyclerView recyclerView;
    private TextView errorTextView;
    private LinearLayout emptyLayoutContainer;
    private GridLayoutManager layoutManager;
    private Realm realm;
    private RealmVideosRVAdapter adapter;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null on any instance made here.
     */
    public static OfflineVideosFragment newInstance() {
        Bundle args = new Bundle();

        OfflineVideosFragment fragment = new OfflineVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A pager can deliver this hint before onCreate has opened realm; the null check skips the
     * refresh in that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(realm!=null){
                refreshEmptyState();
            }

        }
    }


    /**
     * Runs its own synchronous query, separate from the adapter's async results: findFirst returns
     * null when no row has isDownloaded true, which shows the empty layout. The views must already
     * be bound by bindViews.
     */
    private void refreshEmptyState() {
        VineVideoModel firstDownloaded = realm.where(VineVideoModel.class).equalTo("isDownloaded", true).findFirst();
        if(firstDownloaded==null) {
            emptyLayoutContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            emptyLayoutContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu makes the host call onCreateOptionsMenu. With setRetainInstance the
        // instance, realm and adapter survive a configuration change: onCreate is not run again,
        // but onCreateView is.
        setHasOptionsMenu(true);
        setRetainInstance(true);
        // The adapter's results come from this Realm, and onDestroy closes it. Handlers that may
        // run after onDestroy reopen an instance when the field is null or closed.
        realm = GlobalApplication.getRealmInstance(getActivity());
        // The async results start empty and fill in later, notifying the adapter. DESCENDING on
        // createdTime puts the most recent row at index 0, so a row created at 200 comes before
        // one created at 100.
        RealmResults<VineVideoModel> results = realm.where(VineVideoModel.class).equalTo("isDownloaded", true).findAllSortedAsync("createdTime", Sort.DESCENDING);
        adapter = new RealmVideosRVAdapter(getActivity(), results, true,this,this,this,this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_videos, container, false);
        bindViews(view);
        // getBoolean yields false when the key has no value, which hides the ad container.
        // mAdViewContainer is only assigned in bindViews, so binding has to come first.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            requestNewAd();
        }else {
            mAdViewContainer.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.offline_videos_fragment_menu, menu);
        // Both items stay hidden unless there are at least two rows, so one row hides them and two
        // rows show them. If the async results have not loaded yet, the size is 0 and the items
        // stay hidden until the menu is rebuilt through invalidateOptionsMenu.
        if (adapter.getData() == null || adapter.getData().size() < 2) {
            menu.findItem(R.id.playe_all_offline_menu).setVisible(false);
            menu.findItem(R.id.delete_all_offline_menu).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_all_offline_menu) {
            DialogUtils.showOkCancelDialog(getActivity(),
                    getString(R.string.please_confirm),
                    getString(R.string.are_you_sure_to_delete_all_offline_videos),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The data is live query results filtered on isDownloaded. Clearing
                            // that flag inside a committed transaction can drop the row from the
                            // results, so the rows are taken from the last one back and the rows
                            // still to come keep their index.
                            OrderedRealmCollection<VineVideoModel> data = adapter.getData();
                            if (data != null) {
                                // Each row is written in its own transaction. Clearing both flags
                                // and removing the file at <external files dir>/<videoId> returns
                                // the row to the not-downloaded state that onDownloadClick also
                                // produces.
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    final VineVideoModel vineVideoModel = data.get(i);
                                    realm.beginTransaction();
                                    vineVideoModel.setDownloadInProgress(false);
                                    vineVideoModel.setDownloaded(false);
                                    File file = new File(getActivity().getExternalFilesDir(null).getPath() + "/" + vineVideoModel.getVideoId());
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    realm.copyToRealmOrUpdate(vineVideoModel);
                                    getActivity().invalidateOptionsMenu();
                                    // This is set on every pass, so the list is hidden as soon as
                                    // the first row is cleared.
                                    emptyLayoutContainer.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    realm.commitTransaction();
                                }
                            }
                        }
                    },null);
        }else if (item.getItemId() == R.id.playe_all_offline_menu){
            // Starts the Facebook player on row 0, which is the newest downloaded video given the
            // query's sort order. The app label, app link and interstitial unit are passed
            // through.
            FBVideoPlayerActivity.start(getActivity(), adapter.getData().get(0),getActivity().getString(getActivity().getApplicationInfo().labelRes),getString(R.string.app_link),getString(R.string.facebook_video_player_interstitial_ad_unit));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The number of spans comes from AppUtils, based on screen size and orientation.
        this.layoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        FadeInUpAnimator animator = new FadeInUpAnimator();
        // Rows that are added fade in and move up over 200 ms.
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        // Runs only after the recycler view is bound and has its adapter, so the first query
        // result decides what is visible.
        refreshEmptyState();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. Because the instance is retained, this runs only
        // when the fragment is really destroyed, not on rotation.
        realm.close();
    }

    private void bindViews(View view) {

        // These lookups must find views in fragment_offline_videos; refreshEmptyState and the
        // delete handlers use the results without null checks.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.videos_fragment_recycler_view);
        this.errorTextView = (TextView) view.findViewById(R.id.error_tv);
        this.emptyLayoutContainer = (LinearLayout) view.findViewById(R.id.empty_layout_container);
        mAdViewContainer = (LinearLayout) view.findViewById(R.id.adview_container);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Chooses the player by provider code: "FB" opens the Facebook player, "YT" opens the
        // YouTube activity with only the id and title, and any other value goes to the Dailymotion
        // player.
        VineVideoModel videoModel = adapter.getData().get(position);
        if(videoModel.getProvider().equals("FB")) {
            FBVideoPlayerActivity.start(getActivity(), videoModel,getActivity().getString(getActivity().getApplicationInfo().labelRes),getString(R.string.app_link),getString(R.string.facebook_video_player_interstitial_ad_unit));
            // The listener is stored statically on FBVideoPlayerActivity, so the player calls back
            // here with a videoId. The int overload does nothing.
            FBVideoPlayerActivity.setFavoriteClicListener(new OnFavouriteClickListener() {
                @Override
                public void onFavouriteClick(int position) {

                }

                @Override
                public void onFavouriteClick(final String videoId) {
                    // This can run after onDestroy has closed realm, so a fresh instance is fetched
                    // when the field is null or closed.
                    if (realm == null) {
                        realm = GlobalApplication.getRealmInstance(getActivity());
                    } else {
                        if (realm.isClosed()) {
                            realm = GlobalApplication.getRealmInstance(getActivity());
                        }
                    }
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Looks up the row by videoId on the realm passed to the transaction.
                            // The toggled value then picks the icon on the player's static
                            // mFavoriteIV: accent when it is a favourite, black when it is not.
                            VineVideoModel vineVideoModel = realm.where(VineVideoModel.class).equalTo("videoId", videoId).findFirst();
                            vineVideoModel.setFavourite(!vineVideoModel.getFavourite());
                            realm.copyToRealmOrUpdate(vineVideoModel);
                            if (vineVideoModel.isFavourite()) {
                                FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_accent_24dp);
                            }else {
                                FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_black_24dp);
                            }
                        }
                    });
                }
            });
        } else if(videoModel.getProvider().equals("YT")){
                YoutubeLiveActivity.start(getActivity(),videoModel.getVideoId(),videoModel.getVideoTitle());

        }else {
            DailymotionVideoPlayerActivity.start(getActivity(), videoModel,getActivity().getString(getActivity().getApplicationInfo().labelRes),getString(R.string.app_link),getString(R.string.dailymotion_player_interstitial_id));
        }

        String url = null;
        if (videoModel.getProvider().equals("FB")) {
            url = "https://www.facebook.com/"+videoModel.getVideoId();
        }else if (videoModel.getProvider().equals("YT")) {
            url = "https://www.youtube.com/"+videoModel.getVideoId();
        }else {
            url = "https://www.dailymotion.com/"+videoModel.getVideoId();
        }

        // The content-view event uses the permalink from the model's sharing URLs. Any exception
        // is caught and printed, and the player has already been started above.
        try {
            Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentId(videoModel.getSharingUrls().getPermalinkURL())
                            .putCustomAttribute("Screen","Latest Videos")
                            .putContentType("Video")
            );
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onShareClick(int position) {

        VineVideoModel videoModel = adapter.getData().get(position);

        String url = null;
        if (videoModel.getProvider().equals("FB")) {
            url = "https://www.facebook.com/"+videoModel.getVideoId();
        }else if (videoModel.getProvider().equals("YT")) {
            url = "https://www.youtube.com/watch?v="+videoModel.getVideoId();
        }else {
            url = "https://www.dailymotion.com/"+videoModel.getVideoId();
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url+"\n\n"+videoModel.getVideoTitle()+"\n\n"+"(Shared via "+getActivity().getString(getActivity().getApplicationInfo().labelRes)+" \nDownload App: "+getString(R.string.app_link)+")");
        // The chooser lets the user pick which app handles ACTION_SEND with this plain text.
        startActivity(Intent.createChooser(sendIntent, "Share via"));



        Answers.getInstance().logShare(new ShareEvent()
                        .putContentId(videoModel.getVideoId())
                        .putContentName(videoModel.getVideoDescription()==null||videoModel.getVideoDescription().equals("")?videoModel.getVideoTitle():videoModel.getVideoDescription())
                        .putContentType("Video")
                        .putMethod("Offline Videos")
        );
    }

    @Override
    public void onFavouriteClick(final int position) {

         // Toggles the favourite on the adapter row inside a write transaction. The row stays
         // downloaded, so the empty state follows what is stored.
         realm.executeTransaction(new Realm.Transaction() {
             @Override
             public void execute(Realm realm) {
                 // Reads the row at the adapter position. The adapter holds live results, so the
                 // position refers to the current sorted order of downloaded rows.
                 VineVideoModel vineVideoModel = adapter.getData().get(position);
                 vineVideoModel.setFavourite(!vineVideoModel.getFavourite());
                 realm.copyToRealmOrUpdate(vineVideoModel);
                 refreshEmptyState();

             }
         });
    }

    /**
     * Only the position-based overload is acted on; a callback that carries a videoId does nothing
     * here.
     */
    @Override
    public void onFavouriteClick(final String videoId) {

    }

    @Override
    public void onDownloadClick(final int position) {
        // Replaces the fragment's realm field with an instance from the Facebook SDK application
        // context, so later calls work after onDestroy has closed the previous one.
        this.realm = GlobalApplication.getRealmInstance(FacebookSdk.getApplicationContext());
        // Applies the same path rule as delete-all. If no file exists at that path, the click does
        // nothing.
        final File file = new File(getActivity().getExternalFilesDir(null).getPath() + "/" + adapter.getData().get(position).getVideoId());

        if (file.exists()) {
            DialogUtils.showOkCancelDialog(getActivity(),
                    getString(R.string.please_confirm),
                    getString(R.string.are_you_sure_to_delete_the_video),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The file is removed first. Clearing isDownloaded inside the
                            // transaction can then remove the row from the adapter's live results.
                            file.delete();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The adapter row is read again inside the transaction and its
                                    // videoId is used to fetch the row on the transaction's realm.
                                    VineVideoModel vineVideoModel = realm.where(VineVideoModel.class).equalTo("videoId",adapter.getData().get(position).getVideoId()).findFirst();
                                    vineVideoModel.setDownloadInProgress(false);
                                    vineVideoModel.setDownloaded(false);
                                    realm.copyToRealmOrUpdate(vineVideoModel);
                                    // The menu is rebuilt so the play-all and delete-all items
                                    // follow the new row count, and the empty state is checked
                                    // again after this write.
                                    getActivity().invalidateOptionsMenu();
                                    refreshEmptyState();
                                }
                            });
                        }
                    },null);

        }
    }
}
