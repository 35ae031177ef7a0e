/*
 * Describes a team that is both stored in Realm and parsed from JSON by Gson. The Parceler
 * annotation uses bean serialization, reading and writing through the getters and setters. It
 * lists TeamInfoRealmProxy as an implementation, so Realm-managed instances are covered as well. A
 * separate favourite flag sits beside the JSON-mapped fields.
 */
package zalnolio.com.droid_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TeamInfoRealmProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {TeamInfo.class}, implementations = {TeamInfoRealmProxy.class})
public class TeamInfo extends RealmObject{

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("flag")
    @Expose
    private String flag;
    // The id is a nullable Integer, which is why the parcel wrapper writes a presence marker
    // before it.
    @SerializedName("id")
    @Expose
    private Integer id;
    // The JSON key PlayerTeam fills the field team. Its getter is getTeamName and its setter is
    // setTeam, so the field and its two accessors all have different names.
    @SerializedName("PlayerTeam")
    @Expose
    private String team;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    // isFavorite has no JSON key annotation, unlike the other fields. Its accessors are isFavorite
    // and setFavorite.
    private boolean isFavorite;


    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The TeamName
     */
    public String getTeamName() {
        return team;
    }

    /**
     * @param TeamName The PlayerTeam
     */
    public void setTeam(String TeamName) {
        this.team = TeamName;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return
     *               The flag
     */
    public String getFlag() {
        return flag;
    }

    /**
     *@param
     *flag to set
     *
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

}
