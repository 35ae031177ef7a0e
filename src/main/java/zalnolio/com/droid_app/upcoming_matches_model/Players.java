package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zalnolio.com.droid_app.models.FirebasePlayerModel;

import java.util.List;

/**
 * Gson model of a team profile's "Players" object: the squad, one entry per player, with the same
 * keys as a team's Squad node in the database.
 */
public class Players {

    /**
     * Gson reads the list under the key Player and leaves it null when the key is absent.
     */
    @SerializedName("Player")
    @Expose
    private List<FirebasePlayerModel> player;

    public List<FirebasePlayerModel> getPlayer() {
        return player;
    }

    public void setPlayer(List<FirebasePlayerModel> player) {
        this.player = player;
    }
}
