/*
 * Carries one team entry for a player, mapped by Gson from five JSON keys. Every entry is kept as
 * a raw String. Writing to a Parcel and reading back walk the same five fields in the same order,
 * so that an instance survives being passed through an Intent or Bundle unchanged.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerTeam implements Parcelable {

    /**
     * Each value stays the String Gson read, including fields whose names suggest a flag or an id.
     * Any conversion to a number or boolean is left to callers, who must also cope with null when
     * a key is missing from the JSON.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("adv_gen")
    @Expose
    private String adv_gen;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("primary")
    @Expose
    private String primary;
    @SerializedName("teamid")
    @Expose
    private String teamid;

    /**
     * @return The active
     */
    public String getActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * @return The adv_gen
     */
    public String getAdv_gen() {
        return adv_gen;
    }

    /**
     * @param adv_gen The adv_gen
     */
    public void setAdv_gen(String adv_gen) {
        this.adv_gen = adv_gen;
    }

    /**
     * @return The content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content The content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @return The primary
     */
    public String getPrimary() {
        return primary;
    }

    /**
     * @param primary The primary
     */
    public void setPrimary(String primary) {
        this.primary = primary;
    }

    /**
     * @return The teamid
     */
    public String getTeamid() {
        return teamid;
    }

    /**
     * @param teamid The teamid
     */
    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings must be written in exactly the order the Parcel constructor reads them.
        // Because all of them are Strings, swapping two writes still compiles but puts one value
        // into the other field on the receiving side. writeString accepts null.
        dest.writeString(this.active);
        dest.writeString(this.adv_gen);
        dest.writeString(this.content);
        dest.writeString(this.primary);
        dest.writeString(this.teamid);
    }

    public PlayerTeam() {
    }

    /**
     * The reads mirror writeToParcel one for one: active, adv_gen, content, primary, teamid.
     */
    protected PlayerTeam(Parcel in) {
        this.active = in.readString();
        this.adv_gen = in.readString();
        this.content = in.readString();
        this.primary = in.readString();
        this.teamid = in.readString();
    }

    /**
     * CREATOR must be public, static and named exactly this, so that the platform can rebuild
     * PlayerTeam objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<PlayerTeam> CREATOR = new Parcelable.Creator<PlayerTeam>() {
        @Override
        public PlayerTeam createFromParcel(Parcel source) {
            return new PlayerTeam(source);
        }

        @Override
        public PlayerTeam[] newArray(int size) {
            return new PlayerTeam[size];
        }
    };
}
