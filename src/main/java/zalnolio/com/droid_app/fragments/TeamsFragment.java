/*
 * The show_header flag from newInstance is read in onCreate before onCreateView calls findViews,
 * which hides the header when the flag is false. onCreateView then sets up the refresh control, a
 * grid layout, the header and a Realm instance, and setupAdapter binds a FirebaseRecyclerAdapter
 * to the teams node whose view holders report taps back to this fragment. Check toggles and row
 * taps both pick unsubscribe-and-delete or subscribe-and-write from the item's current favourite
 * flag; row taps act only when the header is shown and also flip that flag inside a Realm
 * transaction. A pull to refresh swaps in a new adapter, and onDestroyView releases the adapter
 * listener and the Realm.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvezo.android_video_apps_common.interfaces.OnCheckChangeListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.adapters.TeamsViewHolder;
import zalnolio.com.droid_app.models.TeamInfo;
import zalnolio.com.droid_app.models.TeamsAPIResponse;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Grid of teams fed live from the "teams" node. Tapping a row or its check toggle subscribes to or
 * unsubscribes from a messaging topic and writes or removes the team under the signed-in user's
 * subscribed_team entry.
 */
public class TeamsFragment extends PslBaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnCheckChangeListener, OnRecyclerItemClickListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced on each refresh; getItem on it is how the click callbacks turn adapter positions
     * back into items.
     */
    private FirebaseRecyclerAdapter<TeamsAPIResponse, TeamsViewHolder> adapter;
    private TextView errorTv;
    private LinearLayout emptyLayoutContainer;
    private Button retryButton;
    /**
     * Opened in onCreateView; only onItemClick writes through it.
     */
    private Realm realm;
    private RecyclerViewHeader header;
    /**
     * Decides both whether the header is visible and whether onItemClick toggles anything.
     */
    private boolean showHeader;

    public TeamsFragment() {
        // Required empty public constructor
    }

    /**
     * Pass true to show the header and let row taps toggle favourites; onCreate reads the flag
     * back from these arguments.
     */
    public static TeamsFragment newInstance(boolean showHeader) {
        TeamsFragment fragment = new TeamsFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_header", showHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeader = getArguments().getBoolean("show_header");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teams_fragment_layout, container, false);
        findViews(view);

        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        retryButton.setOnClickListener(this);
        // The grid's span count comes from AppUtils for the current activity, and the orientation
        // is then forced to vertical.
        GridLayoutManager layoutManager = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // attachTo comes after setLayoutManager so the header is placed against the grid already
        // installed.
        header.attachTo(recyclerView);
        // This instance is closed in onDestroyView.
        realm = GlobalApplication.getRealmInstance(getActivity());
        RealmQuery<TeamInfo> teamItemRealmQuery = realm.where(TeamInfo.class);
        emptyLayoutContainer.setVisibility(View.VISIBLE);
        teamItemRealmQuery.findAllAsync();
        emptyLayoutContainer.setVisibility(View.GONE);
        setupAdapter();
        // keepSynced(true) keeps the teams node cached locally, so the list can fill while
        // offline.
        FirebaseDatabase.getInstance().getReference().child("teams").keepSynced(true);
        return view;
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.videos_fragment_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        errorTv = view.findViewById(R.id.error_tv);
        emptyLayoutContainer = view.findViewById(R.id.empty_layout_container);
        retryButton = view.findViewById(R.id.retry_button);
        // mAdViewContainer is inherited from PslBaseFragment and looked up here along with the
        // other views.
        mAdViewContainer = view.findViewById(R.id.adview_container);
        header = view.findViewById(R.id.header);
        // The divider is added once per inflated view and stays through later adapter swaps, since
        // it belongs to the RecyclerView.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // showHeader is already set here because onCreate runs before onCreateView.
        if (!showHeader) {
            header.setVisibility(View.GONE);
        }
    }


    private void setupAdapter() {
        // FirebaseUI keeps a listener on teams, decodes each child as TeamsAPIResponse and
        // inflates activity_teams_adapter into a TeamsViewHolder per row; the listener lives until
        // cleanup() is called.
        adapter = new FirebaseRecyclerAdapter<TeamsAPIResponse, TeamsViewHolder>(TeamsAPIResponse.class, R.layout.activity_teams_adapter, TeamsViewHolder.class, FirebaseDatabase.getInstance().getReference().child("teams")) {

            @Override
            public TeamsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createTeamViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(TeamsViewHolder viewHolder, TeamsAPIResponse model, int position) {
                bindTeamViewHolder(viewHolder, model, position);
            }

            public TeamsViewHolder createTeamViewHolder(ViewGroup parent, int viewType) {
                // super.onCreateViewHolder builds the holder from the layout and class given to
                // the constructor; listeners are attached once per holder, and each callback
                // carries the adapter position, so recycled holders need no rewiring.
                TeamsViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                viewHolder.setOnViewItemClickListener(TeamsFragment.this);
                viewHolder.setOnCheckChangeClickListener(TeamsFragment.this);
                return viewHolder;
            }

            protected void bindTeamViewHolder(TeamsViewHolder viewHolder, TeamsAPIResponse model, int position) {
                // The row reads its item back through adapter.getItem(position), the same snapshot
                // the model came from.
                viewHolder.setTeamInfo(true, getActivity(), adapter.getItem(position));
            }
        };
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // Builds a fresh adapter and listener after cleaning up the previous one, then stops the
        // refresh spinner.
        adapter.cleanup();
        setupAdapter();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckChanged(final int adapterPosition) {
        // adapterPosition indexes the list of the adapter now installed, so the item matches the
        // row on screen.
        TeamsAPIResponse item = adapter.getItem(adapterPosition);

        // The check toggle never changes the item's favourite flag here; the branch only follows
        // its current value.
        if (item.isFavourite()) {
            // Topic names can't contain spaces, so "Team A" becomes "Team_A". Removing a
            // favourite unsubscribes from its topic.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(item.getTeam().replace(" ", "_"));
            // Topic changes happen for signed-out users too; the database record is written only
            // for a signed-in user.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                Map<String, Object> dataMap = new HashMap<>();
                // A null value in updateChildren deletes that path; for user id "u1" and team id
                // "7" the path is /subscribed_team/u1/7.
                dataMap.put("/subscribed_team/" + currentUserId + "/" + item.getId(), null);
                FirebaseDatabase.getInstance().getReference().updateChildren(dataMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.i("", "");
                    }
                });
            }
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic(item.getTeam().replace(" ", "_"));
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                Map<String, Object> dataMap = new HashMap<>();
                ObjectMapper mapper = new ObjectMapper();
                // Jackson's convertValue turns the item's bean properties into a map, stored as
                // the team's record at the same path the other branch deletes.
                HashMap<String, String> map = (HashMap<String, String>) mapper.convertValue(item, Map.class);
                dataMap.put("/subscribed_team/" + currentUserId + "/" + item.getId(), map);
                FirebaseDatabase.getInstance().getReference().updateChildren(dataMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.i("", "");
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(View v, int adapterPosition) {
        // Without the header, row taps change nothing.
        if (showHeader) {
            TeamsAPIResponse teamItem = adapter.getItem(adapterPosition);

            // The branch is chosen from the flag before it is flipped, so a favourite is
            // unsubscribed and removed while any other team is subscribed and written.
            if (teamItem.isFavourite()) {
                // The flip is wrapped in a transaction on this fragment's Realm, which
                // onCreateView opened.
                realm.beginTransaction();
                teamItem.setFavourite(!teamItem.isFavourite());
                realm.commitTransaction();

                FirebaseMessaging.getInstance().unsubscribeFromTopic(teamItem.getTeam().replace(" ", "_"));
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("/subscribed_team/" + currentUserId + "/" + teamItem.getId(), null);
                    FirebaseDatabase.getInstance().getReference().updateChildren(dataMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.i("", "");
                        }
                    });
                }
            } else {
                realm.beginTransaction();
                teamItem.setFavourite(!teamItem.isFavourite());
                realm.commitTransaction();
                FirebaseMessaging.getInstance().subscribeToTopic(teamItem.getTeam().replace(" ", "_"));
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    Map<String, Object> dataMap = new HashMap<>();
                    ObjectMapper mapper = new ObjectMapper();
                    // The map is built after the flip, so any favourite field it carries holds the
                    // new value.
                    HashMap<String, String> map = (HashMap<String, String>) mapper.convertValue(teamItem, Map.class);
                    dataMap.put("/subscribed_team/" + currentUserId + "/" + teamItem.getId(), map);
                    FirebaseDatabase.getInstance().getReference().updateChildren(dataMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.i("", "");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the adapter's database listener and closes the instance opened in onCreateView
        // with the view that made them, so row taps after a stop and restart still have an open
        // Realm.
        adapter.cleanup();
        realm.close();
    }
}
