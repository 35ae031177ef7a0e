/*
 * Lists teams from the database node TeamList in a RecyclerView and opens a team's profile on tap.
 * onViewCreated builds a query ordered by Teamid and sets up the list with a header, a fade-in
 * animator and dividers. It then attaches a FirebaseRecyclerAdapter that fills the rows from the
 * query. A separate one-row probe of the same query decides whether the progress state gives way
 * to the empty state or to content plus a native ad. onDestroyView releases the adapter's
 * listeners.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.TeamModel;
import zalnolio.com.droid_app.view_holders.TeamListViewHolder;

import cz.garberix.jakub.view.SimpleStatefulLayout;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class TeamsListActivityFragment extends PslBaseFragment {

    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<TeamModel, TeamListViewHolder> adapter;
    private SimpleStatefulLayout statefulLayout;
    private Query teamsQuery;
    private RecyclerViewHeader header;

    public static TeamsListActivityFragment newInstance() {
        Bundle args = new Bundle();

        TeamsListActivityFragment fragment = new TeamsListActivityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teams_list, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // keepSynced(true) asks the client to hold a local copy of this location and keep it
        // current.
        teamsQuery = FirebaseDatabase.getInstance().getReference().child("TeamList").orderByChild("Teamid");
        teamsQuery.keepSynced(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        header.attachTo(recyclerView);

        FadeInUpAnimator animator = new FadeInUpAnimator();
        animator.setAddDuration(200);
        recyclerView.setItemAnimator(animator);

        // The progress state and the hidden ad stay until the probe below answers.
        statefulLayout.showProgress();
        mNativeAd.setVisibility(View.GONE);

        // The adapter listens to teamsQuery, so the rows keep its Teamid ordering.
        adapter = new FirebaseRecyclerAdapter<TeamModel, TeamListViewHolder>(TeamModel.class, R.layout.team_list_item, TeamListViewHolder.class, teamsQuery) {
            // Holds the most recently created holder; each holder gets its own click listener.
            TeamListViewHolder viewHolder;

            @Override
            public TeamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(TeamListViewHolder viewHolder, TeamModel model, int position) {
                bindItem(viewHolder, model, position);
            }

            public TeamListViewHolder createItemHolder(ViewGroup parent, int viewType) {
                // super.onCreateViewHolder inflates team_list_item into the holder class given to
                // the adapter's constructor.
                viewHolder = super.onCreateViewHolder(parent, viewType);
                viewHolder.setOnItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View v, int index) {
                        // The team's type becomes the live key, which TeamProfileActivity compares
                        // with its league keys to pick colors, so it must be non-null.
                        TeamProfileActivity.start(getActivity(), adapter.getItem(index), adapter.getItem(index).getTeamType());
                    }

                });
                return viewHolder;
            }

            protected void bindItem(TeamListViewHolder viewHolder, TeamModel model, int position) {
                viewHolder.setData(model);
            }
        };
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // limitToFirst(1) fetches at most one child, once, which is enough to tell an empty node
        // from a non-empty one without reading the whole list.
        teamsQuery.limitToFirst(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The empty state needs both a zero-child result and an empty adapter. For
                // example, one child returned loads the ad and shows content even if the adapter
                // has not filled in yet.
                if (dataSnapshot == null || (dataSnapshot.getChildrenCount() == 0 && adapter.getItemCount() == 0)) {
                    statefulLayout.showEmpty();
                    mNativeAd.setVisibility(View.GONE);
                } else {
                    loadNativeAd();
                    statefulLayout.showContent();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read the adapter's count decides: no rows shows the empty state, and
                // any row shows content and loads the ad.
                if (adapter != null && adapter.getItemCount() == 0) {
                    statefulLayout.showEmpty();
                    mNativeAd.setVisibility(View.GONE);
                } else {
                    statefulLayout.showContent();
                    loadNativeAd();
                }
            }
        });
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        statefulLayout = (SimpleStatefulLayout) view.findViewById(R.id.stateful_view);
        mNativeAd = (NativeExpressAdView) view.findViewById(R.id.native_ad);
        header = (RecyclerViewHeader) view.findViewById(R.id.header);
        // The ad stays GONE unless the probe reaches the branch that calls loadNativeAd.
        mNativeAd.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Removes the adapter's database listeners so no updates arrive after the view is
            // destroyed; onViewCreated sets up a new adapter for each view.
            adapter.cleanup();
        }
    }
}
