/*
 * Shows one Firebase series list (upcoming, ongoing or past, picked by the integer given to
 * newInstance) in a vertical RecyclerView, with AdMob express ads placed between rows when Remote
 * Config turns them on. newInstance stores the type in the arguments and onCreate reads it back.
 * onCreateView inflates the layout and looks up the views, then onViewCreated builds the query,
 * the FirebaseRecyclerAdapter and the optional ad wrapper. A value listener moves the stateful
 * layout from progress to content or empty, and tapping a row opens SeriesDetailActivity for the
 * matching model.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.SeriesDetailActivity;
import zalnolio.com.droid_app.upcoming_series_models.SeriesModel;
import zalnolio.com.droid_app.view_holders.UpcomingSeriesViewHolder;

import cz.garberix.jakub.view.SimpleStatefulLayout;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class SeriesFragment extends PslBaseFragment {

    private RecyclerView recyclerView;
    private SimpleStatefulLayout statefulLayout;
    private FirebaseRecyclerAdapter<SeriesModel, RecyclerView.ViewHolder> adapter;
    private Query query;
    private int seriesType;
    private AdmobExpressRecyclerAdapterWrapper adWrapper;

    /**
     * The type is stored as a boxed Integer under "series_type", and onCreate reads it with getInt
     * under the same key; arguments survive re-creation of the fragment, unlike constructor
     * fields.
     */
    public static SeriesFragment newInstance(int seriesType) {
        Bundle args = new Bundle();
        SeriesFragment fragment = new SeriesFragment();
        args.putSerializable("series_type", seriesType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() returns a Bundle here because newInstance always sets one; a fragment
        // built without newInstance would throw at this call.
        seriesType = arguments.getInt("series_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_series, container, false);
        // initViews has to run here, before onViewCreated, because that method uses recyclerView
        // and statefulLayout straight away.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type 3 reads UpcomingSeries and type 1 reads OngoingSeries; any other value, including 2
        // from the pager's second tab, falls through to PastSeries. Every branch orders by
        // StartDate.
        if (seriesType == 3) {
            query = FirebaseDatabase.getInstance().getReference().child("UpcomingSeries").orderByChild("StartDate");
        } else if (seriesType == 1) {
            query = FirebaseDatabase.getInstance().getReference().child("OngoingSeries").orderByChild("StartDate");
        } else {
            query = FirebaseDatabase.getInstance().getReference().child("PastSeries").orderByChild("StartDate");
        }

        // keepSynced keeps a local copy of this location up to date, so cached rows can show while
        // offline.
        query.keepSynced(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // New rows fade in and slide up over 200 ms as the adapter adds them.
        FadeInUpAnimator adapterAnimator = new FadeInUpAnimator();
        adapterAnimator.setAddDuration(200);
        recyclerView.setItemAnimator(adapterAnimator);

        // The progress view stays until dataListener reports either data or a cancellation.
        statefulLayout.showProgress();
        // The adapter mirrors the children of the series node as SeriesModel objects;
        // onCreateViewHolder is overridden so that it builds UpcomingSeriesViewHolder directly.
        adapter = new FirebaseRecyclerAdapter<SeriesModel, RecyclerView.ViewHolder>(SeriesModel.class, R.layout.upcoming_series_list_item,
                RecyclerView.ViewHolder.class, query.getRef()) {

            // This field is shared by onCreateViewHolder and bindData and overwritten on each
            // call, so it only holds the latest holder; the click listeners take the position from
            // their own callback instead.
            UpcomingSeriesViewHolder viewHolder;

            @Override
            protected void populateViewHolder(RecyclerView.ViewHolder viewHolder, SeriesModel model, int position) {
                bindData(viewHolder, model, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new UpcomingSeriesViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.upcoming_series_list_item, parent, false));

                viewHolder.setOnDetailClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View caller, int position) {
                        int originalContentPosition;
                        // With ads on, position indexes the wrapper's combined list of ad and
                        // content rows; the ad library's calculator maps it back to this adapter's
                        // index so the tapped series is the one opened.
                        if (adWrapper != null) {
                            originalContentPosition = adWrapper.getAdapterCalculator()
                                    .getOriginalContentPosition(
                                            position,
                                            adWrapper.getFetchingAdsCount(),
                                            adWrapper.getAdapter().getItemCount());
                        } else {
                            originalContentPosition = position;
                        }

                        SeriesModel seriesModel = adapter.getItem(originalContentPosition);
                        // Passes the model along with the type this fragment was created with.
                        SeriesDetailActivity.start(getActivity(), seriesModel, seriesType);
                    }
                });

                // Tapping the item view does the same position lookup and launch as the detail
                // button.
                viewHolder.setOnViewItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View caller, int position) {
                        int originalContentPosition;
                        if (adWrapper != null) {
                            originalContentPosition = adWrapper.getAdapterCalculator()
                                    .getOriginalContentPosition(
                                            position,
                                            adWrapper.getFetchingAdsCount(),
                                            adWrapper.getAdapter().getItemCount());
                        } else {
                            originalContentPosition = position;
                        }

                        SeriesModel seriesModel = adapter.getItem(originalContentPosition);
                        SeriesDetailActivity.start(getActivity(), seriesModel, seriesType);

                    }
                });

                return viewHolder;
            }

            protected void bindData(RecyclerView.ViewHolder holder, SeriesModel model, int pos) {

                // Reads the item again by position instead of using model; a null item is skipped
                // and the holder keeps whatever it showed before.
                viewHolder = (UpcomingSeriesViewHolder) holder;
                if (adapter.getItem(pos) != null)
                    viewHolder.setData(adapter.getItem(pos));
            }
        };

        // When ads_enabled is false the plain adapter is set and adWrapper stays null, which is
        // what the click listeners check.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            // The ad size is 360 by 250 density-independent pixels.
            adWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(), getString(R.string.youtube_single_player_ad_unit_id_L004), mTestDeviceIds, new AdSize(360, 250));
            adWrapper.setAdapter(adapter);
            // Remote Config returns longs, and these casts narrow them to int, so a value outside
            // the int range would wrap.
            adWrapper.setLimitOfAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_limit"));
            adWrapper.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_frequency"));
            adWrapper.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance().getLong("list_first_ad_index"));
            // The wrapper becomes the RecyclerView's adapter, so the positions holders report
            // include ad rows.
            recyclerView.setAdapter(adWrapper);
        } else {
            recyclerView.setAdapter(adapter);
        }

        // Added after the adapter is in place, so the first value event can switch the stateful
        // layout away from progress.
        query.addValueEventListener(dataListener);
    }

    /**
     * Created along with the fragment, so the same instance is added in onViewCreated and removed
     * in onDestroyView.
     */
    ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Any data event shows the content view, including one with no children.
            statefulLayout.showContent();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // On cancellation, an adapter with no rows shows the empty view; otherwise the rows
            // already loaded stay visible.
            if (adapter != null && adapter.getItemCount() == 0)
                statefulLayout.showEmpty();
            else
                statefulLayout.showContent();
        }
    };

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.series_rv);
        statefulLayout = (SimpleStatefulLayout) v.findViewById(R.id.stateful_view);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed with the view it updates.
        if (query != null)
            query.removeEventListener(dataListener);
        // cleanup() detaches the adapter's database listener; leaving it out keeps it running
        // after the view is gone.
        if (adapter != null)
            adapter.cleanup();
        super.onDestroyView();
    }
}
