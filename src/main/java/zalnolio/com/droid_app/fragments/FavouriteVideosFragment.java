/*
 * Shows the user's favourite videos from Realm in a grid, opens the right player for each
 * provider, and lets each card be shared, unfavourited, downloaded or have its download deleted.
 * onCreateView inflates and binds the views and loads an ad only when the remote-config flag
 * "ads_enabled" is true. onViewCreated then opens the Realm, gives the adapter an async query for
 * favourites and chooses between the empty layout and the list. Every click callback reads its row
 * from the adapter's data by position and writes through the shared realm field. The same
 * empty-or-list check runs again each time the page becomes visible to the user.
 */
package zalnolio.com.droid_app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import zalnolio.com.droid_app.services.DownloadVideoService;

import io.realm.Realm;

import java.io.File;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * Lists the videos flagged "isFavourite" in Realm and handles play, share, favourite toggle and
 * download for each card. The Realm is opened in onViewCreated and closed in onDestroyView, so
 * callbacks that use it later must expect a closed instance.
 */
public class FavouriteVideosFragment extends PslBaseFragment implements OnDownloadClickListener,
        OnFavouriteClickListener, OnRecyclerItemClickListener, OnShareClickListener {
    private TextView errorText;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayoutContainer;
    /**
     * Reassigned by the Facebook player callback and by onDownloadClick, so it is not always the
     * instance that onViewCreated opened.
     */
    private Realm realm;
    private GridLayoutManager layoutManager;
    /**
     * Holds the live favourites query result; positions passed to the click callbacks index into
     * its getData() list.
     */
    private RealmVideosRVAdapter adapter;

    /**
     * Attaches an empty argument bundle, so getArguments() returns a non-null bundle for this
     * fragment.
     */
    public static FavouriteVideosFragment newInstance() {
        Bundle args = new Bundle();
        FavouriteVideosFragment fragment = new FavouriteVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A pager can call this before onViewCreated has run; the realm null check skips the update
     * then, because the views are not bound yet either. Otherwise it queries again for any
     * favourite, so a page that was emptied while off screen shows the empty layout when it comes
     * back into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (realm != null) {
                VineVideoModel model = realm.where(VineVideoModel.class)
                        .equalTo("isFavourite", true).findFirst();
                if (model == null) {
                    emptyLayoutContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyLayoutContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its adapter and realm fields, across activity recreation such
        // as rotation; the views are still inflated again each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourite_videos, container, false);
        bindViews(v);
        // bindViews must run before this point because it sets mAdViewContainer. A false flag
        // hides that container, and a true flag asks the base class for an ad.
        boolean adEnable = FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled");
        if (!adEnable) {
            mAdViewContainer.setVisibility(View.GONE);
        } else {
            requestNewAd();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AppUtils chooses the grid's column count from screen size and orientation; scrolling is
        // then fixed to vertical.
        layoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new FadeInUpAnimator();
        itemAnimator.setAddDuration(200);
        // The Realm has to be opened before the adapter query below is built; onDestroyView closes
        // it again.
        realm = GlobalApplication.getRealmInstance(getActivity());
        // findAllAsync returns a result that is filled in later, so the adapter can start with no
        // rows; this fragment is passed in as every one of the four listeners.
        adapter = new RealmVideosRVAdapter(getActivity(), realm.where(VineVideoModel.class)
                .equalTo("isFavourite", true).findAllAsync(), true, this, this, this, this);

        recyclerView.setAdapter(adapter);
        // A synchronous findFirst decides the empty state at once, because the async result above
        // may not be loaded yet.
        VineVideoModel model = realm.where(VineVideoModel.class)
                .equalTo("isFavourite", true).findFirst();
        if (model == null) {
            emptyLayoutContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayoutContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the Realm that onViewCreated opened. Anything that uses realm afterwards either
     * reopens it, as the player callback and onDownloadClick do, or fails on a closed instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }


    /**
     * Method to bind views
     *
     * @param view Fragment View
     */
    private void bindViews(View view) {
        // mAdViewContainer is a field inherited from PslBaseFragment; it is set here so that
        // onCreateView can hide it or fill it with an ad.
        recyclerView = (RecyclerView) view.findViewById(R.id.videos_fragment_recycler_view);
        errorText = (TextView) view.findViewById(R.id.error_tv);
        emptyLayoutContainer = (LinearLayout) view.findViewById(R.id.empty_layout_container);
        mAdViewContainer = (LinearLayout) view.findViewById(R.id.adview_container);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The provider string selects the player: "FB" opens the Facebook player, "YT" opens the
        // YouTube activity, and any other value opens the Dailymotion player.
        VineVideoModel m = adapter.getData().get(position);
        if (m.getProvider().equals("FB")) {
            // The app label passed to the player comes from the application info, and the share
            // link and ad unit come from string resources.
            FBVideoPlayerActivity.start(getActivity(), m,
                    getActivity().getString(getActivity().getApplicationInfo().labelRes),
                    getString(R.string.app_link), getString(R.string.facebook_video_player_native_ad_unit_id));
            // The listener is registered through a static method of the player activity, after
            // that activity has been started.
            FBVideoPlayerActivity.setFavoriteClicListener(new OnFavouriteClickListener() {
                @Override
                public void onFavouriteClick(int itemPosition) {

                }

                @Override
                public void onFavouriteClick(final String videoId) {
                    // Reopens the Realm when it is null or closed, because the player can outlive
                    // this fragment's view.
                    if (realm == null) {
                        realm = GlobalApplication.getRealmInstance(getActivity());
                    } else {
                        if (realm.isClosed()) {
                            realm = GlobalApplication.getRealmInstance(getActivity());
                        }
                    }
                    // Precondition: a row with this videoId must exist, because the findFirst
                    // result is used without a null check. The transaction flips the row's
                    // favourite flag and writes it back.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            VineVideoModel videoModel = realm.where(VineVideoModel.class)
                                    .equalTo("videoId", videoId)
                                    .findFirst();
                            videoModel.setFavourite(!videoModel.getFavourite());
                            realm.copyToRealmOrUpdate(videoModel);
                            // This runs after the flip, so the player's static heart icon shows
                            // the new state: the accent drawable when the video is a favourite,
                            // the black one when it is not.
                            if (videoModel.isFavourite()) {
                                FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_accent_24dp);
                            } else {
                                FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_black_24dp);
                            }
                        }
                    });
                }
            });
        } else if (m.getProvider().equals("YT")) {
            YoutubeLiveActivity.start(getActivity(), m.getVideoId(), m.getVideoTitle());
        } else {
            DailymotionVideoPlayerActivity.start(getActivity(), m,
                    getActivity().getString(getActivity().getApplicationInfo().labelRes),
                    getString(R.string.app_link),
                    getString(R.string.dailymotion_player_interstitial_id));
        }

        String url = "";
        if (m.getProvider().equals("FB")) {
            url = "https://www.facebook.com/" + m.getVideoId();
        } else if (m.getProvider().equals("YT")) {
            url = "https://www.youtube.com/" + m.getVideoId();
        } else {
            url = "https://www.dailymotion.com/" + m.getVideoId();
        }
        try {
            // If getSharingUrls() returns null, or logging fails for any other reason, the
            // exception is only printed, and playback that has already started is unaffected.
            Answers.getInstance().logContentView(new ContentViewEvent()
                    .putContentId(m.getSharingUrls().getPermalinkURL())
                    .putCustomAttribute("Screen", "Latest Videos")
                    .putContentType("Video"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShareClick(int position) {
        VineVideoModel m = adapter.getData().get(position);
        String url = "";
        if (m.getProvider().equals("FB")) {
            url = "https://www.facebook.com/" + m.getVideoId();
        } else if (m.getProvider().equals("YT")) {
            url = "https://www.youtube.com/watch?v=" + m.getVideoId();
        } else {
            url = "https://www.dailymotion.com/" + m.getVideoId();
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the link, a blank line, the title, a blank line, and then the app
        // label and download link inside parentheses.
        shareIntent.putExtra(Intent.EXTRA_TEXT, url + "\n\n" +
                m.getVideoTitle() + "\n\n(Shared via " + getActivity().getString(getActivity().getApplicationInfo().labelRes) +
                " \nDownload App: " + getString(R.string.app_link) + ")");
        // createChooser shows the system app picker titled "Share via" on every share, instead of
        // reusing a default app.
        startActivity(Intent.createChooser(shareIntent, "Share via"));

        // The content name uses the description when it is non-empty and falls back to the title
        // otherwise.
        Answers.getInstance().logShare(new ShareEvent()
                .putContentId(m.getVideoId())
                .putContentName((m.getVideoDescription() != null && !m.getVideoDescription().equals("")) ? m.getVideoDescription() : m.getVideoTitle())
                .putContentType("Video")
                .putMethod("Favourite Videos"));
    }

    @Override
    public void onFavouriteClick(final int position) {
        // Unlike the player and download callbacks, this one does not reopen realm, so it needs
        // the instance from onViewCreated to still be open.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The row is read and changed inside the transaction because a managed Realm
                // object can only be modified within a write transaction.
                VineVideoModel model = adapter.getData().get(position);
                model.setFavourite(!model.getFavourite());
                realm.copyToRealmOrUpdate(model);
                // Every row in this list is a favourite, so the toggle removes one; when the list
                // held exactly one row, the empty layout replaces the list.
                if(adapter.getData().size() == 1) {
                    emptyLayoutContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onFavouriteClick(String videoId) {

    }

    @Override
    public void onDownloadClick(final int position) {
        // Always reopens the Realm, since onDestroyView may have closed it.
        realm = GlobalApplication.getRealmInstance(FacebookSdk.getApplicationContext());

        // The downloaded file is the app's external files directory plus the video id, for example
        // <dir>/abc for id abc. Whether that file exists decides if this click deletes or
        // downloads.
        final File file = new File(getActivity().getExternalFilesDir(null).getPath() + "/" +
                adapter.getData().get(position).getVideoId());
        if (file.exists()) {
            // The file is deleted only after the user confirms in the OK/Cancel dialog.
            DialogUtils.showOkCancelDialog(getActivity(), getString(R.string.please_confirm),
                    getString(R.string.are_you_sure_to_delete_the_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            file.delete();
                            // After the file is deleted, downloadInProgress is cleared on the
                            // stored row, which is looked up by the clicked row's videoId.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    VineVideoModel model = realm.where(VineVideoModel.class).
                                            equalTo("videoId", adapter.getData().get(position).getVideoId()).findFirst();
                                    model.setDownloadInProgress(false);
                                    realm.copyToRealmOrUpdate(model);
                                }
                            });
                        }
                    }, null);
        } else {
            // The download service is started before the flag is set to true. The row is read
            // again by position inside the transaction, so the adapter list must not have shifted
            // in the meantime.
            DownloadVideoService.startVideoDownloadAction(getActivity(), adapter.getData().get(position));
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    VineVideoModel model = realm.where(VineVideoModel.class).
                            equalTo("videoId", adapter.getData().get(position).getVideoId()).findFirst();
                    model.setDownloadInProgress(true);
                    realm.copyToRealmOrUpdate(model);
                }
            });
        }
    }
}
