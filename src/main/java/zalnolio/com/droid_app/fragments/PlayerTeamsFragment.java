/*
 * Lists the teams in a player's career, read live from
 * PlayersProfile/<playerId>/CareerDetails/Team through a FirebaseRecyclerAdapter. newInstance
 * stores the player id as an argument, onCreate reads it, and onViewCreated uses it to build the
 * database reference and the adapter. onDestroy detaches the adapter from the database.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.PlayerTeam;
import zalnolio.com.droid_app.view_holders.PlayerTeamVH;

public class PlayerTeamsFragment extends PslBaseFragment {

    private RecyclerView recyclerView;
    private FirebaseRecyclerAdapter<PlayerTeam, PlayerTeamVH> adapter;
    private String playerId;

    public PlayerTeamsFragment() {
        // Required empty public constructor
    }

    public static PlayerTeamsFragment newInstance(String playerId) {
        Bundle args = new Bundle();
        args.putString("player_id", playerId);
        PlayerTeamsFragment fragment = new PlayerTeamsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playerId must be set by the time onViewCreated runs, because it becomes a segment of the
        // database path.
        playerId = getArguments().getString("player_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);

        DatabaseReference teamsRef = FirebaseDatabase.getInstance().
                getReference().
                child("PlayersProfile").
                child(playerId).
                child("CareerDetails").
                child("Team");
        // Each child under Team is parsed into a PlayerTeam. A plain reference with no orderBy
        // call returns the children sorted by key.
        adapter = new FirebaseRecyclerAdapter<PlayerTeam, PlayerTeamVH>(PlayerTeam.class,
                R.layout.player_team_list_item, PlayerTeamVH.class, teamsRef) {
            @Override
            public PlayerTeamVH onCreateViewHolder(ViewGroup parent, int viewType) {
                return newViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(PlayerTeamVH viewHolder, PlayerTeam playerTeam, int position) {
                bindViewHolder(viewHolder, playerTeam, position);
            }

            protected void bindViewHolder(PlayerTeamVH viewHolder, PlayerTeam model, int position) {
                viewHolder.setData(model);
            }

            // Builds the holder directly rather than through the superclass, inflating the same
            // row layout that was passed to the constructor.
            public PlayerTeamVH newViewHolder(ViewGroup parent, int viewType) {
                return new PlayerTeamVH(LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.player_team_list_item, parent, false));
            }
        };

        // Not reversed, so the first team by key is drawn at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // cleanup stops the adapter's database listener. The null check covers a fragment
        // destroyed before its view was ever built.
        if (adapter != null)
            adapter.cleanup();
        super.onDestroy();
    }
}
