/*
 * Shows a pageable grid of videos filtered by the "live_key" argument, backed by a Realm query
 * that GetLatestVideosService fills page by page in the background. A local broadcast receiver,
 * registered only between onResume and onPause, turns the service's start and end signals into the
 * refresh spinner, the loading or error layout and the isLoaded flag. The scroll listener checks
 * that flag before asking fetchLatestVideos for the next page. Submitting a search swaps in a
 * second adapter filled straight from a Retrofit call, and collapsing the search puts the Realm
 * adapter back. Click, share, favourite and download callbacks read the clicked row from the Realm
 * adapter, write changes in Realm transactions and log analytics events.
 */
package zalnolio.com.droid_app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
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
import zalnolio.com.droid_app.adapters.DailymotionVideosRecyclerViewAdapter;
import zalnolio.com.droid_app.adapters.RealmVideosRVAdapter;
import zalnolio.com.droid_app.api.APIServiceGenerator;
import zalnolio.com.droid_app.api.VideosAPI;
import zalnolio.com.droid_app.models.VineVideoModel;
import zalnolio.com.droid_app.services.DownloadVideoService;
import zalnolio.com.droid_app.services.GetLatestVideosService;
import zalnolio.com.droid_app.utils.ErrorUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is handed to RealmVideosRVAdapter as its click, download, favourite and
 * share listener, so rows in the Realm list call back into the methods below.
 */
public class VideosFragmentNew extends PslBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnDownloadClickListener, OnFavouriteClickListener, OnRecyclerItemClickListener, OnShareClickListener {
	private SwipeRefreshLayout refreshLayout;
	private GridLayoutManager gridLayoutManager;
	private RecyclerView recyclerView;
	private TextView errorText;
	private LinearLayout emptyLayoutContainer;
	private Button retryButton;
	/**
	 * This Realm is opened in onCreateView, reopened wherever it is found null or closed, and
	 * closed in onDestroy; it backs the adapter's query, so it must be open before
	 * buildVideosQuery runs.
	 */
	private Realm realm;
	/**
	 * These scroll metrics are refreshed on every onScrolled call and are only read by the paging
	 * check there.
	 */
	private int visibleItemCount;
	private int totalItemCount;
	private int firstVisiblePosition;
	/**
	 * This is true when no page is in flight. The scroll listener sets it false before requesting
	 * a page, and the receiver, loadVideos' callbacks and onResume set it back to true.
	 */
	private boolean isLoaded;
	/**
	 * This is set in onViewCreated and passed to GetLatestVideosService on every fetch.
	 */
	private int versionCode;
	private BroadcastReceiver networkReceiver;
	private RealmVideosRVAdapter adapter;
	private boolean isSuccess;
	private DailymotionVideosRecyclerViewAdapter dailymotionAdapter;
	/**
	 * This is "international", "domestic" or any other string, which is then matched as a literal
	 * video type in both buildVideosQuery and fetchLatestVideos.
	 */
	private String videoType;
	private String category = "";
	/**
	 * This is the last page asked of the service. fetchLatestVideos overwrites it, and loadVideos'
	 * callbacks also read it.
	 */
	private int pageNumber = 1;
	/**
	 * A null value marks list mode and a non-null one search mode: loadVideos picks the search
	 * endpoint whenever this is non-null.
	 */
	private String searchQuery = "";
	private String offlineMessage = "Seems like you are not connected to the Internet! \n\nSoon we will add support for watching videos in offline mode. \n\nStay Tuned!";

	/**
	 * The argument is stored under "live_key", which onCreate reads back into videoType.
	 */
	public static VideosFragmentNew newInstance(String videoType) {
		Bundle bundle = new Bundle();
		bundle.putString("live_key", videoType);
		VideosFragmentNew fragment = new VideosFragmentNew();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps fields such as realm, pageNumber and the adapters across
		// configuration changes, while onCreateView still rebuilds the views each time.
		setRetainInstance(true);
		videoType = getArguments().getString("live_key");
		setHasOptionsMenu(true);
		networkReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (isActive()) {
					if (intent.getAction().equals("com.appdev.cricket_highlights.services.action.FOO")) {
						intent.hasExtra("notify_download_error_key");
						intent.hasExtra("nofify_download_completed_key");
						intent.hasExtra("notify_download_started_key");
					} else if (intent.getAction().equals("renvezo.com.pslvideos.services.GetLatestVideosService.GET_LATEST_VIDEOS_TASK")) {
						// The service sends this flag as true when a fetch begins and false when
						// it ends, so a single action covers both the start and the end of a
						// fetch.
						boolean isTaskStarted = intent.getBooleanExtra("renvezo.com.pslvideos.services.GetLatestVideosService.IS_TASK_STARTED_KEY", false);
						showRefreshing(isTaskStarted);
						// The next page may be asked for once the one in flight has ended.
						isLoaded = !isTaskStarted;
						// The loading placeholder appears only when Realm holds no VineVideoModel
						// of any type. When rows already exist, the grid stays visible under the
						// spinner.
						if (isTaskStarted && realm != null && !realm.isClosed() && realm.where(VineVideoModel.class).findFirst() == null) {
							errorText.setText(getString(R.string.loading_please_wait));
							recyclerView.setVisibility(View.GONE);
							emptyLayoutContainer.setVisibility(View.VISIBLE);
						} else {
							// This branch handles the end of a task, and also a start while data
							// exists. A failed fetch with an empty store shows the retry button;
							// otherwise the grid is shown.
							isSuccess = intent.getBooleanExtra("is_success_key", false);
							if (!isSuccess && realm != null && !realm.isClosed() && realm.where(VineVideoModel.class).findFirst() == null) {
								errorText.setText("Error while getting videos, Please try Again!");
								recyclerView.setVisibility(View.GONE);
								emptyLayoutContainer.setVisibility(View.VISIBLE);
								retryButton.setVisibility(View.VISIBLE);
							} else {
								recyclerView.setVisibility(View.VISIBLE);
								emptyLayoutContainer.setVisibility(View.GONE);
								retryButton.setVisibility(View.GONE);
								// RealmResults from a closed Realm can no longer be read, so a
								// fresh instance and a fresh adapter over a new query replace them
								// before the list is shown.
								if (realm == null || realm.isClosed()) {
									realm = GlobalApplication.getRealmInstance(getActivity());
									adapter = new RealmVideosRVAdapter(getActivity(), buildVideosQuery(), true, VideosFragmentNew.this, VideosFragmentNew.this, VideosFragmentNew.this, VideosFragmentNew.this);
									recyclerView.setAdapter(adapter);
								}
							}
						}
					}
				}
			}
		};
	}

	/**
	 * The query picks rows by videoType and sorts them newest first by createdTime. For example,
	 * "international" matches type "" or "international", "domestic" matches ipl, psl, bbl or cpl,
	 * and "ipl" matches only "ipl". The async find returns at once and fills its results in the
	 * background.
	 */
	private RealmResults<VineVideoModel> buildVideosQuery() {
		return videoType.equals("international") ? realm.where(VineVideoModel.class).equalTo("type", "").or().equalTo("type", videoType).findAllSortedAsync("createdTime", Sort.DESCENDING) : videoType.equals("domestic") ? realm.where(VineVideoModel.class).equalTo("type", "ipl").or().equalTo("type", "psl").or().equalTo("type", "bbl").or().equalTo("type", "cpl").findAllSortedAsync("createdTime", Sort.DESCENDING) : realm.where(VineVideoModel.class).equalTo("type", videoType).findAllSortedAsync("createdTime", Sort.DESCENDING);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu's search item drives a second, network-backed list that replaces the Realm list
		// while a query is active.
		inflater.inflate(R.menu.highlights_and_videos_fragment, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// An empty submit clears the query and returns false, so the SearchView handles
				// the event itself and no request is sent.
				if (query.equals("")) {
					searchQuery = null;
					return false;
				} else {
					searchQuery = query;
					loadVideos(1);
					Answers.getInstance().logSearch(new SearchEvent()
							.putQuery(searchQuery)
							.putCustomAttribute("Search_Type", "Latest Videos"));

					return true;
				}
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Returning true without acting means typing alone never searches; only a submit
				// does.
				return true;
			}
		});

		MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// On collapse, the Realm adapter goes back on the list and the service reloads
				// page 1, so the grid shows the latest videos again.
				searchQuery = null;
				recyclerView.setAdapter(adapter);
				fetchLatestVideos(1);
				return true;

			}
		});
	}


	/**
	 * A new search adapter is built on every call and set on the list before the request starts,
	 * so the spinner and the "loading" text show over an empty list until the response arrives.
	 */
	private void loadVideos(int page) {
		dailymotionAdapter = new DailymotionVideosRecyclerViewAdapter(getActivity(), new OnRecyclerItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Clicks are routed by provider: "FB" opens the FB player after a connectivity
				// check, "YT" opens YoutubeLiveActivity, and any other value opens the Dailymotion
				// player.
				if (dailymotionAdapter.getItem(position).getProvider().equals("FB")) {
					if (!AppUtils.isOnline(getActivity())) {
						DialogUtils.showInternetNotAvailableDialog(getActivity(), offlineMessage);
					} else {
						FBVideoPlayerActivity.start(getActivity(), dailymotionAdapter.getItem(position), getActivity().getString(getActivity().getApplicationInfo().labelRes), getString(R.string.app_link), getString(R.string.facebook_video_player_interstitial_ad_unit));
						// The favourite listener is set as static state on FBVideoPlayerActivity,
						// and it updates that activity's static heart icon to match the toggled
						// value.
						FBVideoPlayerActivity.setFavoriteClicListener(new OnFavouriteClickListener() {
							@Override
							public void onFavouriteClick(int position) {

							}

							@Override
							public void onFavouriteClick(final String videoId) {
								// A null or closed Realm is replaced before the transaction, since
								// executeTransaction needs an open instance.
								if (realm == null) {
									realm = GlobalApplication.getRealmInstance(getActivity());
								} else if (realm.isClosed()) {
									realm = GlobalApplication.getRealmInstance(getActivity());
								}
								realm.executeTransaction(new Realm.Transaction() {
									@Override
									public void execute(Realm realm) {
										VineVideoModel vineVideoModel = realm.where(VineVideoModel.class)
												.equalTo("videoId", videoId)
												.findFirst();
										// Search results are not necessarily stored in Realm, so
										// a video not found is stored from the search result.
										if (vineVideoModel == null) {
											vineVideoModel = dailymotionAdapter.getItem(position);
										}
										// The flag is flipped and written back with
										// copyToRealmOrUpdate, so an unmanaged row taken from
										// search results is stored as well.
										vineVideoModel.setFavourite(!vineVideoModel.getFavourite());
										realm.copyToRealmOrUpdate(vineVideoModel);
										if (vineVideoModel.isFavourite()) {
											FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_accent_24dp);
										} else {
											FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_black_24dp);
										}
									}
								});
							}
						});
					}
				} else if (dailymotionAdapter.getItem(position).getProvider().equals("YT")) {
					YoutubeLiveActivity.start(getActivity(), dailymotionAdapter.getItem(position).getVideoId(), dailymotionAdapter.getItem(position).getVideoTitle());
				} else {
					DailymotionVideoPlayerActivity.start(getActivity(), dailymotionAdapter.getItem(position), getActivity().getString(getActivity().getApplicationInfo().labelRes), getString(R.string.app_link), getString(R.string.dailymotion_player_interstitial_id));
				}
			}
		});
		recyclerView.setAdapter(dailymotionAdapter);
		AppUtils.hideKeyboard(refreshLayout);
		showRefreshing(true);
		VideosAPI service = APIServiceGenerator.createService(VideosAPI.class);
		// This local copy hides the versionCode field; it is looked up again on every search.
		int versionCode = 0;
		try {
			versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// With a query, the search endpoint gets the trimmed text; otherwise the list endpoint
		// gets the page and category.
		Call<List<VineVideoModel>> call = searchQuery != null ? service.getVideos("search", page, searchQuery.trim(), versionCode) : service.getVideos(page, this.category, "no", versionCode);
		errorText.setText(getString(R.string.loading_please_wait));
		call.enqueue(new Callback<List<VineVideoModel>>() {
			@Override
			public void onResponse(Call<List<VineVideoModel>> call, final Response<List<VineVideoModel>> response) {
				if (isActive()) {
					showRefreshing(false);
					if (response.isSuccessful()) {
						// Page 1 replaces the adapter's contents, and any later page is appended.
						if (page == 1) {
							dailymotionAdapter.clearAll();
						}
						dailymotionAdapter.addAll(response.body());
						emptyLayoutContainer.setVisibility(View.GONE);
						recyclerView.setVisibility(View.VISIBLE);
						retryButton.setVisibility(View.GONE);
					} else if (pageNumber < 3) {
						errorText.setText("Error while getting videos, Please try Again!");
						emptyLayoutContainer.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.GONE);
						retryButton.setVisibility(View.VISIBLE);
					}
					// Paging is enabled again whether the response succeeded or not.
					isLoaded = true;
				}
			}

			@Override
			public void onFailure(Call<List<VineVideoModel>> call, Throwable t) {
				if (isActive()) {
					showRefreshing(false);
					if (pageNumber < 3) {
						errorText.setText("Error while getting videos, Please try Again!");
						emptyLayoutContainer.setVisibility(View.VISIBLE);
						recyclerView.setVisibility(View.GONE);
						retryButton.setVisibility(View.VISIBLE);
					}
					isLoaded = true;
				}
			}
		});
	}

	/**
	 * The order here matters: views are bound first, then the Realm is opened, then the query and
	 * adapter are built from that Realm.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_daily_motion_apivideos, container, false);
		bindViews(v);
		errorText.setText(getString(R.string.loading_please_wait));
		refreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
		refreshLayout.setOnRefreshListener(this);
		retryButton.setOnClickListener(this);
		gridLayoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
		// The layout manager is kept in a field because the scroll listener reads its counts on
		// every scroll.
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(gridLayoutManager);
		FadeInUpAnimator animator = new FadeInUpAnimator();
		animator.setAddDuration(200);
		recyclerView.setItemAnimator(animator);
		// This must come before buildVideosQuery below, which reads from this Realm.
		realm = GlobalApplication.getRealmInstance(getActivity());
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				visibleItemCount = gridLayoutManager.getChildCount();
				totalItemCount = gridLayoutManager.getItemCount();
				firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();

				// This triggers a page fetch when the last visible item is within two of the end
				// and no page is in flight. Example: 6 visible, first at 14, total 22 gives
				// 20 >= 20, so the next page is requested.
				if (isLoaded && (visibleItemCount + firstVisiblePosition) >= (totalItemCount - 2)) {
					isLoaded = false;
					// The pre-increment means the first scroll-triggered fetch asks for page 2,
					// because page 1 comes from onViewCreated. fetchLatestVideos keeps the page it
					// asks for, so a refresh or retry starts again at page 1.
					fetchLatestVideos(++pageNumber);
				}
			}
		});
		RealmResults<VineVideoModel> allVideos = buildVideosQuery();
		adapter = new RealmVideosRVAdapter(getActivity(), allVideos, true, this, this, this, this);
		// The grid is shown at once, even before any data arrives. The receiver switches to the
		// loading layout if the store turns out to be empty.
		emptyLayoutContainer.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.GONE);
		recyclerView.setAdapter(adapter);
		// Ads are loaded only when the device is online, the adapter holds no ads yet, and the
		// remote flag "ads_enabled" is on.
		if (AppUtils.isOnline(getActivity()) && adapter.getNativeAdCount() == 0 && FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
			new NativeAdLoader().execute();
		}
		return v;
	}

	/**
	 * The page is stored first so later scroll checks and loadVideos' error gate see it. Each
	 * branch passes a type filter matching buildVideosQuery; for example, "domestic" becomes
	 * "cpl,psl,bbl,ipl". Results reach the list through Realm and the broadcast, not through a
	 * return value.
	 */
	private void fetchLatestVideos(int pageNumber) {
		this.pageNumber = pageNumber;
		if (videoType.equals("international")) {
			GetLatestVideosService.startActionGetLatestVideos(getActivity(), "", category, versionCode, pageNumber);
		} else if(videoType.equals("domestic")) {
			GetLatestVideosService.startActionGetLatestVideos(getActivity(), "", category, versionCode, pageNumber, "cpl,psl,bbl,ipl");
		} else {
			GetLatestVideosService.startActionGetLatestVideos(getActivity(), "", category, versionCode, pageNumber, videoType);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Receivers are registered only while the fragment is resumed, so progress broadcasts sent
		// while paused are missed. onResume's notifyDataSetChanged redraws the list state
		// afterwards, and paging goes on even if the end of a page was missed.
		isLoaded = true;
		// These action strings must match the ones the service broadcasts and the ones onReceive
		// compares against.
		IntentFilter intentFilter = new IntentFilter("renvezo.com.pslvideos.services.GetLatestVideosService.GET_LATEST_VIDEOS_TASK");
		intentFilter.addAction("com.appdev.cricket_highlights.services.action.FOO");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(networkReceiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering here pairs with the registration in onResume.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing this Realm makes the adapter's results unreadable, which is why the receiver
		// checks isClosed before using the Realm.
		realm.close();
	}

	private void bindViews(View v) {
		recyclerView = (RecyclerView) v.findViewById(R.id.videos_fragment_recycler_view);
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh);
		errorText = (TextView) v.findViewById(R.id.error_tv);
		emptyLayoutContainer = (LinearLayout) v.findViewById(R.id.empty_layout_container);
		retryButton = (Button) v.findViewById(R.id.retry_button);
		// mAdViewContainer is not declared here, so it is a member inherited from PslBaseFragment.
		mAdViewContainer = (LinearLayout) v.findViewById(R.id.adview_container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// versionCode has to be set before fetchLatestVideos runs, because that method passes it
		// on to the service.
		versionCode = 0;
		try {
			versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The initial load maps videoType to the types asked for as every later page does.
		fetchLatestVideos(1);
	}


	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from page 1; the receiver turns the spinner off when the task's
		// end is broadcast.
		fetchLatestVideos(1);
	}

	@Override
	public void onClick(View view) {
		if (retryButton.getId() == view.getId()) {
			// The retry button is hidden and the loading text shown before the fetch starts, so
			// the user sees the request begin.
			retryButton.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getString(R.string.loading_please_wait));
			fetchLatestVideos(1);
		}
	}

	/**
	 * The change is posted to the layout's message queue, so it is applied on the main thread
	 * after the current pass, including when this is called right after the views are built.
	 */
	private void showRefreshing(final boolean refreshing) {
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(refreshing);
			}
		});
	}

	@Override
	public void onItemClick(View v, int position) {
		// The position indexes the Realm adapter's data, so this handler applies to the Realm
		// list, not to search results.
		VineVideoModel item = adapter.getData().get(position);
		if (item.getProvider().equals("FB")) {
			FBVideoPlayerActivity.start(getActivity(), item, getActivity().getString(getActivity().getApplicationInfo().labelRes), getString(R.string.app_link), getString(R.string.facebook_video_player_interstitial_ad_unit));
			FBVideoPlayerActivity.setFavoriteClicListener(new OnFavouriteClickListener() {
				@Override
				public void onFavouriteClick(int position) {

				}

				@Override
				public void onFavouriteClick(final String videoId) {
					if (realm == null) {
						realm = GlobalApplication.getRealmInstance(getActivity());
					} else if (realm.isClosed()) {
						realm = GlobalApplication.getRealmInstance(getActivity());
					}
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							// Rows in this list come from Realm, so the video is looked up in
							// Realm by videoId, and no search-result row is substituted here.
							VineVideoModel vineVideoModel = realm.where(VineVideoModel.class)
									.equalTo("videoId", videoId)
									.findFirst();
							vineVideoModel.setFavourite(!vineVideoModel.getFavourite());
							realm.copyToRealmOrUpdate(vineVideoModel);
							if (vineVideoModel.isFavourite()) {
								FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_accent_24dp);
							} else {
								FBVideoPlayerActivity.mFavoriteIV.setImageResource(R.drawable.ic_favorite_black_24dp);
							}
						}
					});
				}
			});
		} else if (item.getProvider().equals("YT")) {
			YoutubeLiveActivity.start(getActivity(), item.getVideoId(), item.getVideoTitle());
		} else {
			DailymotionVideoPlayerActivity.start(getActivity(), item, getActivity().getString(getActivity().getApplicationInfo().labelRes), getString(R.string.app_link), getString(R.string.dailymotion_player_interstitial_id));
		}

		// The analytics id joins a provider-specific web prefix with the video id. For YT it uses
		// youtube.com/ plus the id, while onShareClick uses the watch?v= form.
		String id = "";
		if (item.getProvider().equals("FB"))
			id = "https://www.facebook.com/" + item.getVideoId();
		else if (item.getProvider().equals("YT"))
			id = "https://www.youtube.com/" + item.getVideoId();
		else
			id = "https://www.dailymotion.com/" + item.getVideoId();
		// Logging runs inside a try/catch, so an analytics error is only printed and the click
		// still completes.
		try {
			Answers.getInstance().logContentView(new ContentViewEvent()
					.putContentId(id)
					.putCustomAttribute("Screen", "Latest Videos")
					.putContentType("Video"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onShareClick(int position) {
		VineVideoModel vineVideoModel = adapter.getData().get(position);
		String id = "";
		if (vineVideoModel.getProvider().equals("FB"))
			id = "https://www.facebook.com/" + vineVideoModel.getVideoId();
		else if (vineVideoModel.getProvider().equals("YT"))
			id = "https://www.youtube.com/watch?v=" + vineVideoModel.getVideoId();
		else
			id = "https://www.dailymotion.com/" + vineVideoModel.getVideoId();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// The shared text holds the link, the title, the app's label and the app link, separated
		// by blank lines, and the chooser then lists the apps that handle plain text.
		shareIntent.putExtra(Intent.EXTRA_TEXT, id + "\n\n" + vineVideoModel.getVideoTitle() + "\n\n(Shared via " + getActivity().getString(getActivity().getApplicationInfo().labelRes) + " \nDownload App: " + getString(R.string.app_link) + ")");
		startActivity(Intent.createChooser(shareIntent, "Share via"));
		Answers.getInstance().logShare(new ShareEvent()
				.putContentId(id)
				.putContentName(vineVideoModel.getVideoDescription() != null && !vineVideoModel.getVideoDescription().equals("") ? vineVideoModel.getVideoDescription() : vineVideoModel.getVideoTitle())
				.putContentType("Video")
				.putMethod("Latest Videos Feed"));
	}

	@Override
	public void onFavouriteClick(final int position) {
		// The row is a managed object from the adapter's Realm data, so it can be changed inside
		// this transaction.
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				VineVideoModel model = adapter.getData().get(position);
				String id = "";
				if (model.getProvider().equals("FB"))
					id = "https://www.facebook.com/" + model.getVideoId();
				else if (model.getProvider().equals("YT"))
					id = "https://www.youtube.com/" + model.getVideoId();
				else
					id = "https://www.dailymotion.com/" + model.getVideoId();
				// The event is chosen from the state before the toggle. For example, a video
				// marked favourite logs "Remove Favourite Video" and is then set to not favourite.
				if (model.getFavourite()) {
					Answers.getInstance().logCustom(new CustomEvent("Remove Favourite Video")
							.putCustomAttribute("Video", id));
				} else {
					Answers.getInstance().logCustom(new CustomEvent("Add Favourite Video")
							.putCustomAttribute("Video", id));
				}
				model.setFavourite(!model.getFavourite());
				realm.copyToRealmOrUpdate(model);
			}
		});
	}

	@Override
	public void onFavouriteClick(String videoId) {

	}

	@Override
	public void onDownloadClick(final int position) {
		// This replaces the shared realm field with an instance obtained from the application
		// context before the transactions below.
		realm = GlobalApplication.getRealmInstance(FacebookSdk.getApplicationContext());
		// A downloaded video is stored under the app's external files folder, named by its
		// videoId, and this file's existence decides between delete and download.
		final File file = new File(getActivity().getExternalFilesDir(null).getPath() + "/" + adapter.getData().get(position).getVideoId());
		if (file.exists()) {
			// Deleting needs confirmation. After the file is removed, the row's
			// download-in-progress flag is cleared and the removal is logged.
			DialogUtils.showOkCancelDialog(getActivity(), getString(R.string.please_confirm), getString(R.string.are_you_sure_to_delete_the_video), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//Delete File here.
					file.delete();
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(final Realm realm) {
							// The row is found again by videoId inside the transaction, and the
							// null check skips the update and the log if the row no longer exists.
							VineVideoModel model = realm.where(VineVideoModel.class).equalTo("videoId", adapter.getData().get(position).getVideoId()).findFirst();
							if (model != null) {
								model.setDownloadInProgress(false);
								realm.copyToRealmOrUpdate(model);
								String id = "";
								if (model.getProvider().equals("FB"))
									id = "https://www.facebook.com/" + model.getVideoId();
								else if (model.getProvider().equals("YT"))
									id = "https://www.youtube.com/" + model.getVideoId();
								else
									id = "https://www.dailymotion.com/" + model.getVideoId();
								Answers.getInstance().logCustom(new CustomEvent("Remove Offline Video")
										.putCustomAttribute("Video", id));
							}
						}
					});
				}
			}, null);
		} else {
			// The download service is started first, then the row is marked as in progress and the
			// download is logged.
			DownloadVideoService.startVideoDownloadAction(getActivity(), adapter.getData().get(position));
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					VineVideoModel model = realm.where(VineVideoModel.class).equalTo("videoId", adapter.getData().get(position).getVideoId()).findFirst();
					if (model != null) {
						model.setDownloadInProgress(true);
						realm.copyToRealmOrUpdate(model);
						String id = "";
						if (model.getProvider().equals("FB"))
							id = "https://www.facebook.com/" + model.getVideoId();
						else if (model.getProvider().equals("YT"))
							id = "https://www.youtube.com/" + model.getVideoId();
						else
							id = "https://www.dailymotion.com/" + model.getVideoId();
						Answers.getInstance().logCustom(new CustomEvent("Download Video")
								.putCustomAttribute("Video", id));
					}

				}
			});
		}
	}

	/**
	 * This runs the ad slot setup on a background thread; the adapter gets the slots on the main
	 * thread, in onAdsLoaded.
	 */
	class NativeAdLoader extends AsyncTask<Void, Integer, Integer> {
		/**
		 * A single ad view is built and loaded, and the same view is added to adViews for every ad
		 * slot.
		 */
		NativeExpressAdView adView;
		ArrayList<NativeExpressAdView> adViews = new ArrayList<>();
		AdRequest.Builder adRequestBuilder;

		private NativeAdLoader() {
			this.adRequestBuilder = new AdRequest.Builder();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			adView = new NativeExpressAdView(getActivity());
			DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
			float adWidth = displayMetrics.widthPixels / displayMetrics.density;
			adView.setAdSize(new AdSize((int) adWidth, 320));
			adView.setAdUnitId(getActivity().getString(R.string.videos_list_native_ad_unit_L005));
			adView.loadAd(adRequestBuilder.build());
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					// Load failures are only reported through ErrorUtils, and the slots are handed
					// to the adapter either way.
					ErrorUtils.reportError(new Exception("Error Loading Ad In Videos List with ERROR_CODE" + errorCode));
				}
			});
		}

		@Override
		protected Integer doInBackground(Void... params) {
			return loadNativeAds(params);
		}

		@Override
		protected void onPostExecute(Integer nativeAds) {
			onAdsLoaded(nativeAds);
		}

		protected Integer loadNativeAds(Void... params) {
			// The remote frequency sets the loop step. For example, a frequency of 10 visits 0, 10
			// and so on up to 50, which adds six entries.
			long frequency = FirebaseRemoteConfig.getInstance().getLong("recyclerview_native_ad_frequency");
			// one ad slot per "frequency" items within the first 60 positions
			for (int index = 0; index < 60; index += frequency) {
				this.adViews.add(this.adView);
			}
			return 0;
		}


		/**
		 * This hands the ad slots to the adapter on the main thread. The count returned by
		 * loadNativeAds is always 0.
		 */
		protected void onAdsLoaded(Integer nativeAds) {
			super.onPostExecute(nativeAds);
			// The adapter gets the whole list at once, on the main thread, once loading finishes.
			adapter.addNativeAds(adViews);
		}
	}
}
