package zalnolio.com.droid_app.models;

/**
 * Pairs the two squads of one match. Either side stays null until it is set.
 */
public class MatchSquadTeamModel {

    private MatchSquadTeam team1;
    private MatchSquadTeam team2;

    /**
     * 
     * @return
     *     The team1
     */
    public MatchSquadTeam getTeam1() {
        return team1;
    }

    /**
     * 
     * @param team1
     *     The Team1
     */
    public void setTeam1(MatchSquadTeam team1) {
        this.team1 = team1;
    }

    /**
     * 
     * @return
     *     The team2
     */
    public MatchSquadTeam getTeam2() {
        return team2;
    }

    /**
     * 
     * @param team2
     *     The Team2
     */
    public void setTeam2(MatchSquadTeam team2) {
        this.team2 = team2;
    }

}
