/*
 * Shows a points table read from the top-level database node named by the liveKey argument, with
 * one grid row per child parsed as TeamFirebaseModel. The adapter keeps the rows live, while a
 * single one-time read decides between the table and an empty state. A missing node shows a
 * looping "coming soon" animation, and an empty or unreadable node shows an error message.
 * onCreateView looks up and colours the views, onViewCreated wires the grid, adapter and read, and
 * onDestroy detaches the adapter. Row clicks are routed to this fragment, which ignores them.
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
import zalnolio.com.droid_app.adapters.PointsTableViewHolder;
import zalnolio.com.droid_app.models.TeamFirebaseModel;

public class PointsTableFragment extends PslBaseFragment implements OnRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<TeamFirebaseModel, PointsTableViewHolder> adapter;
    private String liveKey;
    private TextView errorText;
    private View emptyLayout;
    private View pointsTableLayout;
    private LottieAnimationView animationView;

    public PointsTableFragment() {
    }

    public static PointsTableFragment newInstance(String liveKey) {
        Bundle args = new Bundle();
        args.putString("live_key", liveKey);
        PointsTableFragment fragment = new PointsTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // liveKey becomes a top-level child name, so it must be non-null by the time onViewCreated
        // runs.
        liveKey = getArguments().getString("live_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_table, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        errorText = view.findViewById(R.id.error_tv);
        emptyLayout = view.findViewById(R.id.empty_layout_container);
        pointsTableLayout = view.findViewById(R.id.points_table_layout);
        pointsTableLayout.setBackgroundColor(getResources().getColor(R.color.ipl_primary_dark));
        animationView = view.findViewById(R.id.animation_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The column count comes from AppUtils based on screen size and orientation. Reversing the
        // layout draws the last item of the orderByValue query first.
        final GridLayoutManager gridLayoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        gridLayoutManager.setReverseLayout(true);
        final DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child(liveKey);
        // keepSynced(true) keeps this node in the local cache even while no listener is attached.
        myRef.keepSynced(true);

        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new FirebaseRecyclerAdapter<TeamFirebaseModel, PointsTableViewHolder>
                (TeamFirebaseModel.class, R.layout.points_table_rv_item, PointsTableViewHolder.class, myRef.orderByValue()) {
            // Holds the most recently created holder; it is only read back inside newViewHolder.
            PointsTableViewHolder viewHolder;

            @Override
            public PointsTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return newViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(PointsTableViewHolder viewHolder, TeamFirebaseModel model, int position) {
                bindViewHolder(viewHolder, model, position);
            }


            public PointsTableViewHolder newViewHolder(ViewGroup parent, int viewType) {

                viewHolder = super.onCreateViewHolder(parent, viewType);
                // Every row reports clicks to this fragment's onItemClick, which does nothing.
                viewHolder.setOnViewItemClickListener(PointsTableFragment.this);
                return viewHolder;
            }

            protected void bindViewHolder(PointsTableViewHolder viewHolder, final TeamFirebaseModel model, int position) {

                // Binds from getItem(position) rather than the model argument.
                viewHolder.setTeamInfo(true, getActivity(), getItem(position));
            }
        };
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // A single-value read fires once, so the choice between table and empty state is not
        // revisited when the data changes later. The adapter still updates the rows.
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Views are touched only when isActive() returns true.
                if (isActive()) {
                    if (dataSnapshot == null || dataSnapshot.getChildren() == null || dataSnapshot.getChildrenCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        pointsTableLayout.setVisibility(View.GONE);
                        // A null value means the node does not exist, which shows the coming-soon
                        // animation. A node that exists but has no children, for example one
                        // holding a plain string, gets the error text instead.
                        if (dataSnapshot != null && dataSnapshot.getValue() == null) {
                            errorText.setText(R.string.coming_soon);
                            animationView.setAnimation("emoji_wink.json");
                            animationView.playAnimation();
                            animationView.loop(true);
                        } else {
                            errorText.setText(R.string.points_table_error_message);
                        }
                        animationView.setVisibility(View.VISIBLE);
                    } else {
                        // pointsTableLayout is only ever hidden in the empty branches, so here it
                        // keeps the visibility it was inflated with.
                        emptyLayout.setVisibility(View.GONE);
                        animationView.setVisibility(View.GONE);
                        errorText.setText(R.string.loading_please_wait);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the missing-node case, no animation file is set or started here; only the
                // error text and visibility change.
                if (isActive()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.VISIBLE);
                    pointsTableLayout.setVisibility(View.GONE);
                    errorText.setText(R.string.points_table_error_message);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanup detaches the adapter's listener from the ordered query on myRef.
        adapter.cleanup();
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
