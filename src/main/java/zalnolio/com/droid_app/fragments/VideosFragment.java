/*
 * Shows a grid of videos for one category, loaded page by page from a Retrofit API, with search,
 * pull-to-refresh and a retry button. onCreate also starts a background service for the category's
 * latest videos. onViewCreated sets the adapter, requests page 1 and adds a scroll listener that
 * asks for the next page near the end of the list. loadVideos, the scroll listener, the search
 * callbacks and onStop share pageNumber, isLoaded and searchQuery, which decide which page and
 * which API call come next. A tap opens a player chosen by the video's provider, and the Facebook
 * player also gets a listener that toggles the video's favourite flag in Realm.
 */
package zalnolio.com.droid_app.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.DailymotionVideoPlayerActivity;
import zalnolio.com.droid_app.FBVideoPlayerActivity;
import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.YoutubeLiveActivity;
import zalnolio.com.droid_app.adapters.DailymotionVideosRecyclerViewAdapter;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.services.GetLatestVideosService;

import io.realm.Realm;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends PslBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView errorText;
    private Button retryButton;
    private LinearLayout emptyLayout;
    private GridLayoutManager layoutManager;
    private DailymotionVideosRecyclerViewAdapter videosAdapter;
    /**
     * These three are written only in onScrolled and hold the values from the latest scroll event.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisiblePosition;
    private String category;
    private Realm realm;
    /**
     * The last page requested. loadVideos(1) and onStop set it back to 1, and the scroll listener
     * increments it before each next-page request.
     */
    private int pageNumber = 1;
    /**
     * True when no page request is waiting for its callback. The scroll listener only pages while
     * it is true.
     */
    private boolean isLoaded = true;
    /**
     * Null means the category listing. Any other value makes loadVideos use the search call
     * instead.
     */
    private String searchQuery = null;

    public static VideosFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("video_category", category);
        VideosFragment fragment = new VideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.category = getArguments().getString("video_category");
        setHasOptionsMenu(true);
        // If the package lookup fails, versionCode stays 0 and is still sent.
        int versionCode = 0;
        try {
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        GetLatestVideosService.startActionGetLatestVideos(getActivity(), "", category, versionCode, 1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.highlights_and_videos_fragment, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission clears the search but returns false and does not reload, so
                // the current list stays on screen.
                if (query.equals("")) {
                    searchQuery = null;
                    return false;
                } else {
                    searchQuery = query;
                    loadVideos(1);
                    return true;
                }
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            // Closing the search view drops the query and reloads page 1 of the category listing.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                loadVideos(1);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_daily_motion_apivideos, container, false);
        bindViews(rootview);
        this.refreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        this.refreshLayout.setOnRefreshListener(this);
        this.retryButton.setOnClickListener(this);
        // AppUtils picks the grid's column setup from screen size and orientation; scrolling is
        // then forced to vertical.
        this.layoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        this.layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        FadeInUpAnimator animator = new FadeInUpAnimator();
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);
        return rootview;
    }

    private void bindViews(View rootview) {
        this.recyclerView = (RecyclerView) rootview.findViewById(R.id.videos_fragment_recycler_view);
        this.refreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.swipe_refresh);
        this.errorText = (TextView) rootview.findViewById(R.id.error_tv);
        this.emptyLayout = (LinearLayout) rootview.findViewById(R.id.empty_layout_container);
        this.retryButton = (Button) rootview.findViewById(R.id.retry_button);
        // mAdViewContainer belongs to the base class and is filled here so requestNewAd can later
        // use it.
        mAdViewContainer = (LinearLayout) rootview.findViewById(R.id.adview_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.videosAdapter = new DailymotionVideosRecyclerViewAdapter(getActivity(), new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Provider "FB" opens the Facebook player and "YT" opens the YouTube activity. Any
                // other value opens the Dailymotion player.
                if (videosAdapter.getItem(position).getProvider().equals("FB")) {
                    FBVideoPlayerActivity.start(getActivity(), videosAdapter.getItem(position),
                            getActivity().getString(getActivity().getApplicationInfo().labelRes),
                            getString(R.string.app_link), getString(R.string.facebook_video_player_interstitial_ad_unit));
                    // The favourite listener is set as a static on FBVideoPlayerActivity right
                    // after the start call, and it replaces any listener set earlier.
                    FBVideoPlayerActivity.setFavoriteClicListener(new OnFavouriteClickListener() {
                        @Override
                        public void onFavouriteClick(int position) {

                        }

                        @Override
                        public void onFavouriteClick(final String videoId) {
                            // Realm is opened lazily and opened again if it was closed, and
                            // onDestroy closes it.
                            if (realm == null) {
                                realm = GlobalApplication.getRealmInstance(getActivity());
                            } else {
                                if (realm.isClosed())
                                    realm = GlobalApplication.getRealmInstance(getActivity());
                            }
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Looks up the first stored video with this videoId. If none
                                    // is found, a toast is shown and nothing changes.
                                    VineVideoModel vineVideoModel = realm.where(VineVideoModel.class).equalTo("videoId", videoId).findFirst();
                                    if (vineVideoModel == null) {
                                        Toast.makeText(getActivity(), "Error while doing favorite!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Flips the flag, writes the object back inside the same
                                        // transaction, then sets the player's static favourite
                                        // icon to match the new state.
                                        vineVideoModel.setFavourite(!vineVideoModel.getFavourite());
                                        realm.copyToRealmOrUpdate(vineVideoModel);
                                        if (vineVideoModel.isFavourite()) {
                                            FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_accent_24dp);
                                        } else {
                                            FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_black_24dp);
                                        }
                                    }
                                }
                            });
                        }
                    });
                } else if (videosAdapter.getItem(position).getProvider().equals("YT")) {
                    YoutubeLiveActivity.start(getActivity(), videosAdapter.getItem(position).getVideoId(), videosAdapter.getItem(position).getVideoTitle());
                } else {
                    DailymotionVideoPlayerActivity.start(getActivity(), videosAdapter.getItem(position),
                            getActivity().getString(getActivity().getApplicationInfo().labelRes),
                            getString(R.string.app_link), getString(R.string.dailymotion_player_interstitial_id));
                }
            }
        });
        this.recyclerView.setAdapter(this.videosAdapter);
        // Page 1 is requested before the scroll listener is attached, and loadVideos holds paging
        // until it has ended.
        this.loadVideos(1);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Only request the next page when no page load is in progress
                if (isLoaded && (visibleItemCount + firstVisiblePosition) >= totalItemCount - 2) {
                    isLoaded = false;
                    // Increments pageNumber before the call, so loadVideos gets page 2 after page
                    // 1. loadVideos then stores that same value again.
                    loadVideos(++pageNumber);
                }
            }
        });
        // The base class's onViewCreated runs only after the adapter, the first load and the
        // scroll listener are set up, and the banner request follows it.
        super.onViewCreated(view, savedInstanceState);
        requestNewAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After a stop, the next scroll-triggered load asks for page 2, even though the adapter
        // may still hold more pages.
        pageNumber = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null)
            if (!realm.isClosed())
                realm.close();
    }

    /**
     * Called from the first load, paging, search, refresh and retry. Only a call with page 1
     * replaces the adapter's contents.
     */
    private void loadVideos(final int page) {
        // A page 1 load starts paging again, and no other page starts until this one has ended.
        pageNumber = page;
        isLoaded = false;
        AppUtils.hideKeyboard(refreshLayout);
        setRefreshing(true);
        // A new service is created on every call.
        VideosAPI api = APIServiceGenerator.createService(VideosAPI.class);
        int versionCode = 0;
        try {
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Call<List<VineVideoModel>> call;
        if (searchQuery != null) {
            // Search sends "search", the page and the trimmed query. The category call sends the
            // page, the category and "no".
            call = api.getVideos("search", page, searchQuery.trim(), versionCode);
        } else {
            call = api.getVideos(page, category, "no", versionCode);
        }

        errorText.setText(getString(R.string.loading_please_wait));

        call.enqueue(new Callback<List<VineVideoModel>>() {
            @Override
            public void onResponse(Call<List<VineVideoModel>> call, Response<List<VineVideoModel>> response) {
                // Views are touched and isLoaded is reset only when isActive() returns true.
                // Otherwise the callback does nothing.
                if (isActive()) {
                    setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            videosAdapter.clearAll();
                        }
                        videosAdapter.addAll(response.body());
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                    } else {
                        // Reads pageNumber when the callback runs, not page. Errors while it is 1
                        // or 2 swap the list for the error layout. From 3 on the error is silent
                        // and the loaded items stay, so a failing page 4 leaves pages 1 to 3
                        // visible.
                        if (pageNumber < 3) {
                            errorText.setText("Error while getting videos, Please try Again!");
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // Set after both success and error, so the next scroll near the end can
                    // request another page.
                    isLoaded = true;
                }
            }

            @Override
            public void onFailure(Call<List<VineVideoModel>> call, Throwable t) {
                if (isActive()) {
                    setRefreshing(false);
                    if (pageNumber < 3) {
                        errorText.setText("Error while getting videos, Please try Again!");
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        retryButton.setVisibility(View.VISIBLE);
                    }
                    isLoaded = true;
                }
            }
        });
    }

    private void setRefreshing(final boolean refreshing) {
        // Posted to the view's message queue, so the change runs on the UI thread after the
        // current pass, even if called while the view is still being set up.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Pull-to-refresh hides retry and reloads from page 1. retry shows again only if that load
     * fails while pageNumber is below 3.
     */
    @Override
    public void onRefresh() {
        retryButton.setVisibility(View.GONE);
        loadVideos(1);
    }

    /**
     * Only the retry button is given this listener, so every click here restarts from page 1.
     */
    @Override
    public void onClick(View view) {
        retryButton.setVisibility(View.GONE);
        loadVideos(1);
    }
}
