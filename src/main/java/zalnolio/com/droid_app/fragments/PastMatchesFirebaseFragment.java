/*
 * Shows a live list of past matches from the Firebase Realtime Database, picking one of three
 * queries from the team and series ids passed in as arguments. onCreate reads the ids,
 * onCreateView sets up the list, and onViewCreated builds the query. On that query it attaches
 * valueListener, which switches between the list and the empty layout, and a
 * FirebaseRecyclerAdapter that fills the rows. A row's share action saves the row as an image and
 * sends it with ACTION_SEND. The match id is kept in a field so that onActivityResult can delete
 * the same image when the share screen returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.upcoming_matches_model.PastMatchModel;
import zalnolio.com.droid_app.utils.ZalnoLioUtils;

import java.io.File;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class PastMatchesFirebaseFragment extends PslBaseFragment {
    private String teamId;
    private String seriesId;
    private String matchId;

    private RecyclerView recyclerView;
    private Query query;
    private FirebaseRecyclerAdapter<PastMatchModel, PastMatchViewHolder> adapter;
    private TextView errorText;
    private LinearLayout emptyLayout;

    /**
     * Either id may be null, and passing null for both selects every past match, as the schedule
     * pager does. The keys here must match the ones read in onCreate.
     */
    public static PastMatchesFirebaseFragment newInstance(String team_id, String series_id) {
        Bundle args = new Bundle();
        args.putString("Team_id_key", team_id);
        args.putString("series_id_key", series_id);
        PastMatchesFirebaseFragment fragment = new PastMatchesFirebaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without an arguments bundle
        // getArguments() returns null and this line throws.
        teamId = getArguments().getString("Team_id_key");
        seriesId = getArguments().getString("series_id_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.past_matches_fragment_layout, container, false);
        bindViews(view);

        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        // item animator
        FadeInUpAnimator animator = new FadeInUpAnimator();
        // Inserted rows fade in over 200 ms.
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids null reads all of PastMatches ordered by date. A team id alone reads
        // Past_Team_Matches/<teamId> ordered by date. Any series id filters PastMatches on
        // series_id == seriesId and ignores teamId even when it is set.
        if (teamId == null && seriesId == null) {
            query = FirebaseDatabase.getInstance().getReference().child("PastMatches").orderByChild("date_match_start");
        } else {
            if (seriesId == null) {
                query = FirebaseDatabase.getInstance().getReference().child("Past_Team_Matches").child(teamId).orderByChild("date_match_start");
            } else {
                query = FirebaseDatabase.getInstance().getReference().child("PastMatches").orderByChild("series_id").equalTo(seriesId);

            }
        }

        // keepSynced(true) keeps this query's data in the local cache even while no listener is
        // attached.
        query.keepSynced(true);
        // This listener only toggles visibility; the adapter keeps its own listener on the same
        // query for the rows.
        query.addValueEventListener(valueListener);

        adapter = new FirebaseRecyclerAdapter<PastMatchModel, PastMatchViewHolder>(PastMatchModel.class, R.layout.past_matches_list_item, PastMatchViewHolder.class, query) {
            // Holds the most recently created holder; it is only read back inside newViewHolder.
            PastMatchViewHolder viewHolder;

            @Override
            public PastMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return newViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(PastMatchViewHolder viewHolder, PastMatchModel model, int position) {
                bindViewHolder(viewHolder, model, position);
            }


            public PastMatchViewHolder newViewHolder(ViewGroup parent, int viewType) {

                // The superclass builds the holder from the layout id and holder class given to
                // this adapter's constructor.
                viewHolder = super.onCreateViewHolder(parent, viewType);

                viewHolder.setOnShareViewAsImageClickListener(new OnShareViewAsImageClickListener() {
                    @Override
                    public void onShareScoreClicked(int position, ViewGroup view) {
                        // The image file is keyed by the row's match id, and a null result shows a
                        // toast instead of sharing.
                        File picture = ZalnoLioUtils.getPictureFromView(getActivity(), view, getItem(position).getMatchid());
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        if (picture != null) {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Only one pending share is tracked; a later share replaces this id
                            // before the result arrives.
                            matchId = getItem(position).getMatchid();
                            // Request code 101 must match the check in onActivityResult.
                            startActivityForResult(shareIntent, 101);
                        } else {
                            Toast.makeText(getActivity(), R.string.problem_sharing_the_image, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                return viewHolder;
            }

            protected void bindViewHolder(PastMatchViewHolder viewHolder, PastMatchModel model, int position) {
                // Binds from getItem(position) rather than the model argument. A null item leaves
                // the recycled holder with its previous contents.
                if (getItem(position) != null) {
                    viewHolder.setData(getItem(position));
                }
            }
        };


        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.events_recyclerview);
        emptyLayout = view.findViewById(R.id.empty_layout_container);
        errorText = view.findViewById(R.id.error_tv);
        // The empty-state text is set once here and is shown both for zero results and for a
        // cancelled query.
        errorText.setText(getString(R.string.no_match_result_so_far));
    }

    ValueEventListener valueListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // A path with no data arrives as a snapshot with zero children, so it lands in the
            // empty state too.
            if (dataSnapshot == null || dataSnapshot.getChildren() == null || dataSnapshot.getChildrenCount() == 0) {
                showEmptyState();
            } else {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        private void showEmptyState() {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A cancelled read, such as one refused by database rules, shows the same empty state
            // as zero results.
            showEmptyState();

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // The image is deleted whatever the result code is, so a cancelled share also removes
            // the file.
            ZalnoLioUtils.deleteFile(getActivity(), matchId);
        }
    }

    /**
     * The adapter and listener are released with the view that onViewCreated made them for.
     */
    @Override
    public void onDestroyView() {
        // Both objects are recreated in onViewCreated. Without this, a recreated view would stack
        // a second listener on the query and old callbacks would reach views that are gone.
        if (adapter != null)
            adapter.cleanup();
        if (query != null)
            query.removeEventListener(valueListener);
        super.onDestroyView();
    }
}
