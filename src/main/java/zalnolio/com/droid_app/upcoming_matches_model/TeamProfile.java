/*
 * Gson shape whose only content is the Players object found under the JSON key Players.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamProfile {
    @SerializedName("Players")
    @Expose
    private Players players;

    public Players getPlayers() {
        return players;
    }

    public void setPlayers(Players players) {
        this.players = players;
    }
}
