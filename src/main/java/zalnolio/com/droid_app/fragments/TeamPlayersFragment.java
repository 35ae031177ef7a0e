/*
 * Shows a team's squad from Firebase in a grid, with optional AdMob express ads between rows, and
 * opens a player's profile on tap. The TeamModel arrives through the arguments. onViewCreated
 * looks up the views and points a FirebaseRecyclerAdapter of FirebasePlayerModel at
 * TeamProfile/teamid/Squad, wrapping it in the ad adapter when Remote Config turns ads on. It then
 * reads the node once to move the stateful layout from progress to content or empty, and
 * onDestroyView cleans up the adapter.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import zalnolio.com.droid_app.PlayerProfileActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.adapters.TeamPlayerViewHolder;
import zalnolio.com.droid_app.models.FirebasePlayerModel;
import zalnolio.com.droid_app.models.TeamModel;

import cz.garberix.jakub.view.SimpleStatefulLayout;

public class TeamPlayersFragment extends PslBaseFragment {

    private TeamModel team;
    private RecyclerView recyclerView;

    /**
     * The team is stored as a Parcelable under "team", and onCreate reads it back under that key.
     */
    public static TeamPlayersFragment newInstance(TeamModel team) {
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        TeamPlayersFragment fragment = new TeamPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FirebaseRecyclerAdapter<FirebasePlayerModel, RecyclerView.ViewHolder> adapter;
    private SimpleStatefulLayout statefulLayout;
    /**
     * Stays null unless ads are on; the click listener uses that to decide whether positions need
     * mapping.
     */
    private AdmobExpressRecyclerAdapterWrapper adWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        team = arguments.getParcelable("team");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_squad, container, false);
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        statefulLayout = (SimpleStatefulLayout) v.findViewById(R.id.stateful_view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are looked up here, before any of the code below uses them.
        initViews(view);

        GridLayoutManager gridLayoutManagerBaseOnScreenSizeAndOrientation = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        // The numeric team id becomes a string key, and each child of its Squad node becomes one
        // row.
        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("TeamProfile").child(String.valueOf(team.getTeamid())).child("Squad");
        reference.keepSynced(true);
        recyclerView.setLayoutManager(gridLayoutManagerBaseOnScreenSizeAndOrientation);
        // Progress shows until the one-time read below reports data, no data or a cancellation.
        statefulLayout.showProgress();
        adapter = new FirebaseRecyclerAdapter<FirebasePlayerModel, RecyclerView.ViewHolder>(FirebasePlayerModel.class, R.layout.domestic_team_player_rv_item,
                RecyclerView.ViewHolder.class, reference) {
            // Shared by onCreateViewHolder and bindViewHolder and overwritten on each call, so it
            // only holds the latest holder.
            TeamPlayerViewHolder viewHolder;

            @Override
            protected void populateViewHolder(RecyclerView.ViewHolder viewHolder, FirebasePlayerModel model, int position) {
                 bindViewHolder(viewHolder, model, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = new TeamPlayerViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.domestic_team_player_rv_item, parent, false));
                viewHolder.setOnViewItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View caller, int position) {
                        int originalContentPosition;
                        // With ads on, position indexes the combined list of ad and content rows;
                        // the calculator maps it back to this adapter's index so the tapped player
                        // is the one opened.
                        if (adWrapper != null) {
                            originalContentPosition = adWrapper.getAdapterCalculator()
                                    .getOriginalContentPosition(
                                            position,
                                            adWrapper.getFetchingAdsCount(),
                                            adWrapper.getAdapter().getItemCount());
                        } else {
                            originalContentPosition = position;
                        }

                        // Passes the player at the mapped index and the team's name to the profile
                        // screen.
                        PlayerProfileActivity.start(getActivity(), adapter.getItem(originalContentPosition), team.getTeamName());
                    }
                });
                return viewHolder;
            }

            protected void bindViewHolder(RecyclerView.ViewHolder holder, FirebasePlayerModel model, int pos) {

                // There is no null check here, so setTeamInfo receives whatever getItem returns
                // for pos.
                viewHolder = (TeamPlayerViewHolder) holder;
                viewHolder.setTeamInfo(adapter.getItem(pos));
            }
        };
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            // The ad is full width and 100 density-independent pixels tall, and the limit, spacing
            // and first index below come from Remote Config.
            adWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(), getString(R.string.facebook_video_player_native_ad_unit_id), mTestDeviceIds, new AdSize(AdSize.FULL_WIDTH, 100));
            adWrapper.setAdapter(adapter);
            // Remote Config returns longs, and these casts narrow them to int, so a value outside
            // the int range would wrap.
            adWrapper.setLimitOfAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_limit"));
            adWrapper.setNoOfDataBetweenAds((int) FirebaseRemoteConfig.getInstance().getLong("list_ads_frequency"));
            adWrapper.setFirstAdIndex((int) FirebaseRemoteConfig.getInstance().getLong("list_first_ad_index"));
            recyclerView.setAdapter(adWrapper);
        } else {
            recyclerView.setAdapter(adapter);
        }


        // Reads the node once; later changes still reach the adapter but no longer change the
        // stateful layout.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The callback is asynchronous, so the view is only updated while isActive()
                // returns true.
                if (isActive()) {
                    // A null snapshot, null children or zero children all count as empty.
                    if (dataSnapshot == null || dataSnapshot.getChildren() == null || dataSnapshot.getChildrenCount() == 0) {
                        statefulLayout.showEmpty();
                    } else {
                        statefulLayout.showContent();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read shows the empty view.
                if (isActive()) {
                    statefulLayout.showEmpty();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the database listener of the adapter that onViewCreated made for this view.
        adapter.cleanup();
        super.onDestroyView();
    }
}
