/*
 * Lists the teams stored under a database path passed in as live_key, through a
 * FirebaseRecyclerAdapter that keeps the rows in step with the Realtime Database. The key is read
 * in onCreate, the views are looked up in onCreateView, and onViewCreated wires the grid, the
 * adapter and a one-time read of the same path. That read decides whether an overlay shows coming
 * soon, an error or nothing, while the rows themselves come only from the adapter's own listener.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.adapters.DomesticTeamViewHolder;
import zalnolio.com.droid_app.models.TeamFirebaseModel;

public class DomesticTeamsFragment extends PslBaseFragment {

    private RecyclerView recyclerView;

    private TextView errorTextView;
    private LottieAnimationView animationView;
    private View emptyLayoutContainer;

    private String liveKey;
    private FirebaseRecyclerAdapter<TeamFirebaseModel, DomesticTeamViewHolder> adapter;

    public DomesticTeamsFragment() {
        // Required empty public constructor
    }

    /**
     * refString becomes the path below the database root that both the adapter and the one-time
     * read use.
     */
    public static DomesticTeamsFragment newInstance(String refString) {
        Bundle args = new Bundle();
        args.putString("live_key", refString);
        DomesticTeamsFragment fragment = new DomesticTeamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so the key is ready before onViewCreated; a fragment created without arguments
        // would throw at this line.
        liveKey = getArguments().getString("live_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentLayoutView = inflater.inflate(R.layout.fragment_domestic_teams, container, false);
        recyclerView = (RecyclerView) fragmentLayoutView.findViewById(R.id.recyclerview);
        errorTextView = (TextView) fragmentLayoutView.findViewById(R.id.error_tv);
        emptyLayoutContainer = fragmentLayoutView.findViewById(R.id.empty_layout_container);
        animationView = (LottieAnimationView) fragmentLayoutView.findViewById(R.id.animation_view);
        return fragmentLayoutView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridLayoutManager gridLayoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child(liveKey);
        // keepSynced keeps a local copy of this path up to date, so both the adapter and the
        // single read can be served from the cache while offline.
        databaseReference.keepSynced(true);

        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter listens to every child of the path, maps each child to a TeamFirebaseModel,
        // and inflates domestic_team_rv_item into a DomesticTeamViewHolder for each row.
        adapter = new FirebaseRecyclerAdapter<TeamFirebaseModel, DomesticTeamViewHolder>(
                TeamFirebaseModel.class, R.layout.domestic_team_rv_item,
                DomesticTeamViewHolder.class, databaseReference) {

            // Holds only the most recently created holder, because each createItemViewHolder call
            // overwrites it.
            DomesticTeamViewHolder holder;

            @Override
            public DomesticTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(DomesticTeamViewHolder viewHolder, TeamFirebaseModel teamInfo, int position) {
                bindItemViewHolder(viewHolder, teamInfo, position);
            }

            // super builds the holder from the class and layout given to the constructor, and a
            // click listener is then attached to it.
            public DomesticTeamViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
                holder = super.onCreateViewHolder(parent, viewType);
                holder.setOnViewItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int adapterPosition) {

                    }
                });

                return holder;
            }

            protected void bindItemViewHolder(
                    DomesticTeamViewHolder domesticTeamViewHolder,
                    TeamFirebaseModel teamInfoModel, int position) {
                // The item is fetched again from the adapter by position rather than taken from
                // teamInfoModel; both refer to the child at that position.
                domesticTeamViewHolder.setTeamInfo(adapter.getItem(position));
            }
        };

        // Adds a divider line between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (isActive()) {
                    // A missing path, with a null value, shows coming soon with a looping wink
                    // animation; a path that holds a plain value with no children shows the
                    // points-table error text instead.
                    if (dataSnapshot == null || dataSnapshot.getChildren() == null || dataSnapshot.getChildrenCount() == 0) {
                        emptyLayoutContainer.setVisibility(View.VISIBLE);
                        if (dataSnapshot != null && dataSnapshot.getValue() == null) {
                            errorTextView.setText(R.string.coming_soon);
                            animationView.setAnimation("emoji_wink.json");
                            animationView.playAnimation();
                            animationView.loop(true);
                        } else {
                            errorTextView.setText(R.string.points_table_error_message);
                        }
                        animationView.setVisibility(View.VISIBLE);
                    } else {
                        // When children exist, the overlay is hidden and the adapter's rows show,
                        // so the loading text goes onto a hidden container.
                        emptyLayoutContainer.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        errorTextView.setText(R.string.loading_please_wait);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read, for example one denied by database rules, shows the error
                // overlay with its animation.
                if (isActive()) {
                    emptyLayoutContainer.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.VISIBLE);
                    errorTextView.setText(R.string.points_table_error_message);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the database listeners of the adapter that onViewCreated made for this view.
        adapter.cleanup();
    }
}
