/*
 * Shows the "live_zalnolio" entries through a FirebaseRecyclerAdapter, wrapped in an ad adapter
 * when the "ads_enabled" remote config flag is on. onViewCreated calls loadData, which attaches a
 * value listener driving the stateful layout and builds the adapter, and then setupLayoutManager
 * chooses the grid columns. A tap reaches onItemClick, which maps list positions that count ads
 * back to content positions, and openItem picks the screen to start. onDestroyView detaches both
 * the adapter and the listener that loadData attached.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.GridSpacingItemDecoration;

import zalnolio.com.droid_app.LiveStreamWebViewActivity;
import zalnolio.com.droid_app.M3u8PlayerActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.WebViewActivity;
import zalnolio.com.droid_app.YoutubeFullScreenActivity;
import zalnolio.com.droid_app.adapters.LiveVideoViewHolder;
import zalnolio.com.droid_app.models.LiveVideoMetaModel;

import cz.garberix.jakub.view.SimpleStatefulLayout;

/**
 * Shows every entry under "live_zalnolio" in a grid and opens each one in a player chosen by
 * its type.
 */
public class LiveVideosFragment extends PslBaseFragment implements OnRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<LiveVideoMetaModel, RecyclerView.ViewHolder> adapter;
    /**
     * Kept as a field so onDestroyView removes the listener from the same reference it was added
     * to.
     */
    private DatabaseReference videosRef;
    private SimpleStatefulLayout statefulLayout;
    private AdmobExpressRecyclerAdapterWrapper adWrapper;

    /**
     * The bundle is empty; this fragment reads no arguments.
     */
    public static LiveVideosFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveVideosFragment fragment = new LiveVideosFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_videos, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the layout manager is set. The recycler lays nothing out
        // until both are present.
        loadData();
        setupLayoutManager();
    }

    private void loadData() {
        // keepSynced keeps a local copy of the node, so the listener and adapter can answer from
        // it when the network is down.
        videosRef = FirebaseDatabase.getInstance().getReference().child("live_zalnolio");
        videosRef.keepSynced(true);
        // This listener stays attached for the view's life, so the empty, offline or content
        // state is updated on every change until onDestroyView removes it.
        videosRef.addValueEventListener(valueListener);
        // Firebase delivers listener callbacks later on the main thread, so this progress state is
        // what shows until the first value arrives.
        statefulLayout.showProgress();
        adapter = new FirebaseRecyclerAdapter<LiveVideoMetaModel, RecyclerView.ViewHolder>(LiveVideoMetaModel.class,
                R.layout.live_videos_list_item, RecyclerView.ViewHolder.class, videosRef) {

            // Holds only the holder created last; it is not used to look up rows.
            LiveVideoViewHolder viewHolder;

            @Override
            protected void populateViewHolder(RecyclerView.ViewHolder viewHolder, LiveVideoMetaModel model, int position) {
                bindHolder(viewHolder, model, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new LiveVideoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.live_videos_list_item, parent, false));
                viewHolder.setOnViewItemClickListener(LiveVideosFragment.this);
                viewHolder.setOnWatchLiveClickListener(LiveVideosFragment.this);
                return viewHolder;
            }

            protected void bindHolder(RecyclerView.ViewHolder viewHolder, LiveVideoMetaModel live, int position) {
                ((LiveVideoViewHolder) viewHolder).setupData(adapter.getItem(position));
            }
        };
        // Only the global flag is checked here; there is no separate per-screen switch.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            adWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(),
                    getString(R.string.youtube_single_player_ad_unit_id_L004), mTestDeviceIds,
                    new AdSize(360, 250));
            adWrapper.setAdapter(adapter);
            adWrapper.setLimitOfAds((int) FirebaseRemoteConfig.getInstance().getLong
                    ("list_ads_limit"));
            adWrapper.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance()
                    .getLong("list_ads_frequency"));
            adWrapper.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance().getLong
                    ("list_first_ad_index"));

            recyclerView.setAdapter(adWrapper);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Initialized when the fragment is constructed, so loadData can register it before the adapter
     * exists.
     */
    ValueEventListener valueListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // With no entries, the connection check decides the state. Offline shows the offline
            // view; online shows the empty view, since the node really has no entries.
            if (dataSnapshot == null || dataSnapshot.getChildren() == null ||
                    dataSnapshot.getChildrenCount() == 0) {
                if (!AppUtils.isOnline(getActivity())) {
                    statefulLayout.showOffline();
                } else {
                    statefulLayout.showEmpty();
                }
            } else {
                statefulLayout.showContent();
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A cancelled listen shows the empty view, not the offline one, whatever the
            // connection state.
            if (isActive()) {
                statefulLayout.showEmpty();
            }

        }
    };

    /**
     * Types are tested in order: "m3u8", "yt", "web". The first three screens get the entry's
     * database key. A null or any other type opens a plain web view with the title and URL. The
     * match is case-sensitive, so "YT" falls to the web view.
     */
    private void openItem(int position) {
        if (adapter.getItem(position).getType() != null && adapter.getItem(position).getType().equals("m3u8")) {
            M3u8PlayerActivity.start(getActivity(), adapter.getRef(position).getKey(), adapter.getItem(position));
        } else if (adapter.getItem(position).getType() != null && adapter.getItem(position).getType().equals("yt")) {
            YoutubeFullScreenActivity.start(getActivity(), adapter.getRef(position).getKey(),
                    adapter.getItem(position));
        } else if (adapter.getItem(position).getType() != null && adapter.getItem(position).getType().equals("web")) {
            LiveStreamWebViewActivity.start(getActivity(), adapter.getRef(position).getKey(), adapter.getItem(position)
                    .getLiveVideoUrl());
        } else {
            WebViewActivity.start(getContext(), adapter.getItem(position).getLiveVideoTitle(), adapter.getItem(position)
                    .getLiveVideoUrl());
        }
    }

    private void setupLayoutManager() {
        // The same column count feeds both the grid and the spacing decoration, so the spacing
        // lines up with the columns.
        int columns = AppUtils.getAppropriateNumberOfColumns(getActivity(), 1);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        // 16 dp is converted to pixels for the current screen before it is passed as spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(columns,
                (int) AppUtils.convertDpToPixel(16.0F, getActivity()), true));
    }

    private void findViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.videos_fragment_recycler_view);
        // Sets the inherited ad container from this layout, which must contain adview_container.
        mAdViewContainer = (LinearLayout) view.findViewById(R.id.adview_container);
        statefulLayout = (SimpleStatefulLayout) view.findViewById(R.id.stateful_view);
    }

    @Override
    public void onDestroyView() {
        // Both objects are created in loadData, so this relies on onViewCreated having run first.
        adapter.cleanup();
        videosRef.removeEventListener(valueListener);
        super.onDestroyView();
    }


    @Override
    public void onItemClick(View view, int position) {
        // Without the mapping, a tap below an ad row would open the entry after the one tapped.
        if (adWrapper != null) {
            // map the list position, which counts ads, to the content position
            position = adWrapper.getAdapterCalculator().getOriginalContentPosition(position,
                    adWrapper.getFetchingAdsCount(),
                    adWrapper.getAdapter().getItemCount());
        }
        openItem(position);
    }
}
