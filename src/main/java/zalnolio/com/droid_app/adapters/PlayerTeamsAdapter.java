/*
 * Shows each PlayerTeam in the given list as a row inflated from player_team_list_item and fills
 * it through PlayerTeamVH.setData. The list is held by reference, so the row count and contents
 * follow that list.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.PlayerTeam;
import zalnolio.com.droid_app.view_holders.PlayerTeamVH;

import java.util.List;

public class PlayerTeamsAdapter extends RecyclerView.Adapter<PlayerTeamVH> {
    private List<PlayerTeam> teams;

    public PlayerTeamsAdapter(List<PlayerTeam> teams) {
        this.teams = teams;
    }

    @Override
    public PlayerTeamVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerTeamVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_team_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayerTeamVH holder, int position) {
        // Position comes from RecyclerView and is expected to be within 0 to teams.size() - 1.
        holder.setData(teams.get(position));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }
}
