/*
 * Shows a list of upcoming matches read from the Firebase Realtime Database. newInstance stores an
 * optional team id and series id, onCreate reads them back, and onViewCreated uses them to choose
 * one of three queries. The same query feeds two things: dataListener, which switches the stateful
 * layout from its progress state to content or empty, and a FirebaseRecyclerAdapter that binds
 * rows. Remote Config can wrap that adapter in an AdMob express ads adapter, so click handlers
 * convert the list position back to a content position before reading a match. Sharing writes a
 * row image to a file that onActivityResult deletes by the remembered match id, and onDestroyView
 * detaches both Firebase listeners.
 */
package zalnolio.com.droid_app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.MatchCenterActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.models.MatchModel;
import zalnolio.com.droid_app.utils.ZalnoLioUtils;
import zalnolio.com.droid_app.view_holders.UpcomingMatchViewHolder;

import cz.garberix.jakub.view.SimpleStatefulLayout;

import java.io.File;

public class UpcomingMatchesFirebaseFragment extends PslBaseFragment {
    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<MatchModel, RecyclerView.ViewHolder> adapter;
    private String seriesId;
    private String teamId;
    private String matchId;
    private Query query;
    private SimpleStatefulLayout statefulLayout;
    private AdmobExpressRecyclerAdapterWrapper adsAdapter;


    /**
     * Reports the query's state, separately from the adapter's own listener. A snapshot with at
     * least one child shows the list, and an empty or null snapshot shows the empty view. A
     * cancelled read also shows the empty view, so the progress state set in bindViews never stays
     * up after the first callback.
     */
    ValueEventListener dataListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot != null && dataSnapshot.getChildren() != null && dataSnapshot.getChildrenCount() != 0) {
                statefulLayout.showContent();
            } else {
                showEmptyState();
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            showEmptyState();
        }

        private void showEmptyState() {
            statefulLayout.showEmpty();
        }
    };

    /**
     * Either id may be null, and onViewCreated chooses the query from which ones are null. For
     * example, newInstance(null, null) lists all upcoming matches.
     */
    public static UpcomingMatchesFirebaseFragment newInstance(String teamId, String seriesId) {
        Bundle args = new Bundle();
        args.putString("Team_id_key", teamId);
        args.putString("series_id_key", seriesId);
        UpcomingMatchesFirebaseFragment fragment = new UpcomingMatchesFirebaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null if the fragment was created without newInstance, and these
        // reads would then throw.
        teamId = getArguments().getString("Team_id_key");
        seriesId = getArguments().getString("series_id_key");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upcoming_matches_firebase, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        // Both ids null gives every upcoming match ordered by start date. Only teamId set gives
        // that team's node ordered by start date. Any non-null seriesId filters on series_id and
        // ignores teamId, so newInstance("t1", "s1") takes the third branch.
        if (teamId == null && seriesId == null) {
            query = FirebaseDatabase.getInstance().getReference().child("UpcomingMatches").orderByChild("date_match_start");
        } else if (seriesId == null) {
            query = FirebaseDatabase.getInstance().getReference().child("Upcoming_Team_Matches").child(teamId).orderByChild("date_match_start");

        } else {
            query = FirebaseDatabase.getInstance().getReference().child("UpcomingMatches").orderByChild("series_id").equalTo(seriesId);
        }
        // keepSynced(true) makes the Firebase client keep this query's data synced locally, even
        // while no listener is attached.
        query.keepSynced(true);
        // Registered before the adapter exists; onDestroyView removes it, since the adapter's
        // cleanup does not cover it.
        query.addValueEventListener(dataListener);
        adapter = new FirebaseRecyclerAdapter<MatchModel, RecyclerView.ViewHolder>(MatchModel.class, R.layout.upcoming_match_list_item, RecyclerView.ViewHolder.class, query) {
            // Reassigned on every holder creation and bind, so it only ever points at the most
            // recent holder.
            public UpcomingMatchViewHolder viewHolder;

            @Override
            protected void populateViewHolder(RecyclerView.ViewHolder viewHolder, MatchModel model, int position) {
                bindViewHolder(viewHolder, model, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new UpcomingMatchViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.upcoming_match_list_item, parent, false));
                viewHolder.setOnUpcomingMatchItemClickedListener(new UpcomingMatchViewHolder.OnUpcomingMatchItemClickedListener() {
                    @Override
                    public void onDetailButtonClicked(int position) {
                        // When the ads wrapper is set as the RecyclerView's adapter, positions
                        // count ad rows too. Reading adapter.getItem with the raw position would
                        // then pick the wrong match or run past the end.
                        int originalPosition = position;
                        if (adsAdapter != null) {
                            originalPosition = adsAdapter.getAdapterCalculator().getOriginalContentPosition(position, adsAdapter.getFetchingAdsCount(), adsAdapter.getAdapter().getItemCount());
                        }
                        MatchCenterActivity.start(getActivity(), adapter.getItem(originalPosition));
                    }

                    @Override
                    public void onItemClick(View v, int position) {
                        int originalPosition = position;
                        if (adsAdapter != null) {
                            originalPosition = adsAdapter.getAdapterCalculator().getOriginalContentPosition(position, adsAdapter.getFetchingAdsCount(), adsAdapter.getAdapter().getItemCount());
                        }
                        MatchCenterActivity.start(getActivity(), adapter.getItem(originalPosition));
                    }
                });
                viewHolder.setOnShareViewAsImageClickListener(new OnShareViewAsImageClickListener() {
                    @Override
                    public void onShareScoreClicked(int position, ViewGroup imageView) {
                        // Same mapping as the click handlers, applied before the position is used
                        // for both the image file name and the remembered match id.
                        if (adsAdapter != null) {
                            position = adsAdapter.getAdapterCalculator().getOriginalContentPosition(position, adsAdapter.getFetchingAdsCount(), adsAdapter.getAdapter().getItemCount());
                        }
                        File file = ZalnoLioUtils.getPictureFromView(getActivity(), imageView, adapter.getItem(position).getMatchid());
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        // A null file from getPictureFromView is reported with a toast, and no
                        // share activity starts.
                        if (file == null) {
                            Toast.makeText(getActivity(), R.string.problem_sharing_the_image, Toast.LENGTH_SHORT).show();
                        } else {
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Only the most recently shared match id is kept, and onActivityResult
                            // uses it to delete that image.
                            matchId = adapter.getItem(position).getMatchid();
                            startActivityForResult(share, 101);
                        }
                    }
                });
                return viewHolder;
            }

            // Ignores matchesModel and reads the item again by position. This position comes from
            // the inner adapter, so it needs no ad mapping.
            protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, MatchModel matchesModel, int position) {
                this.viewHolder = (UpcomingMatchViewHolder) viewHolder;
                if (adapter.getItem(position) != null) {
                    this.viewHolder.setData(adapter.getItem(position));
                }
            }
        };
        // Ads need both Remote Config flags to be true; otherwise the plain Firebase adapter is
        // set directly.
        boolean listAdsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("upcoming_matches_list_ads_enabled");
        if (listAdsEnabled && FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            adsAdapter = new AdmobExpressRecyclerAdapterWrapper(getActivity(), getString(R.string.youtube_single_player_ad_unit_id_L004), mTestDeviceIds, new AdSize(360, 250));
            adsAdapter.setAdapter(adapter);
            // The Remote Config long values are cast to int for the wrapper's limit, spacing and
            // first-ad index.
            adsAdapter.setLimitOfAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_limit"));
            adsAdapter.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_frequency"));
            adsAdapter.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance().getLong("list_first_ad_index"));
            // From here on, the RecyclerView reports wrapped positions to the holders' listeners,
            // which is why each click handler maps positions back.
            recyclerView.setAdapter(adsAdapter);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's own Firebase listener; both are released here, when the view that
        // onViewCreated made them for goes.
        if (adapter != null)
            adapter.cleanup();
        if (query != null)
            query.removeEventListener(dataListener);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code passed to startActivityForResult in the share handler. The file
        // is deleted whatever resultCode the share returned.
        if (requestCode == 101) {
            ZalnoLioUtils.deleteFile(getActivity(), matchId);
        }
    }

    /**
     * Runs before the query is attached, so the spinner stays up until dataListener gets its first
     * callback.
     */
    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        statefulLayout = (SimpleStatefulLayout) view.findViewById(R.id.stateful_view);
        statefulLayout.showProgress();
    }
}
