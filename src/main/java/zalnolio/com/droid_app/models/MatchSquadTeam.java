/*
 * Holds one side's name and player list for a match squad, with no logic of its own; the player
 * list stays null until it is set.
 */
package zalnolio.com.droid_app.models;

import java.util.List;

/**
 * One side's squad for a match, under match_squad/<ymid>.
 */
public class MatchSquadTeam {

    private String teamName;
    private List<MatchSquadPlayer> player;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<MatchSquadPlayer> getPlayer() {
        return player;
    }

    public void setPlayer(List<MatchSquadPlayer> player) {
        this.player = player;
    }
}
