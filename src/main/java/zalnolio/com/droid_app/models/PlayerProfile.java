/*
 * Holds the metadata of a player profile response, all as strings: last update, provider name, the
 * TransId and TransType values, personid and run_id. Gson fills each field from the JSON key named
 * in its annotation, and the Java names keep that key's casing and underscores. As a Parcelable it
 * writes the six strings in declaration order and reads them back in the same order. CREATOR is
 * what Android calls to rebuild an instance.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerProfile implements Parcelable {

    /**
     * LastUpdated stays the raw JSON string; no date parsing is done here.
     */
    @SerializedName("LastUpdated")
    @Expose
    private String LastUpdated;
    @SerializedName("ProviderName")
    @Expose
    private String ProviderName;
    @SerializedName("TransId")
    @Expose
    private String TransId;
    @SerializedName("TransType")
    @Expose
    private String TransType;
    /**
     * These two keys are lowercase, unlike the capitalised keys above, so each annotation must
     * match its key exactly or the field stays null.
     */
    @SerializedName("personid")
    @Expose
    private String personid;
    @SerializedName("run_id")
    @Expose
    private String run_id;

    public PlayerProfile() {
    }

    /**
     * 
     * @return
     *     The LastUpdated
     */
    public String getLastUpdated() {
        return LastUpdated;
    }

    /**
     * 
     * @param LastUpdated
     *     The LastUpdated
     */
    public void setLastUpdated(String LastUpdated) {
        this.LastUpdated = LastUpdated;
    }

    /**
     * 
     * @return
     *     The ProviderName
     */
    public String getProviderName() {
        return ProviderName;
    }

    /**
     * 
     * @param ProviderName
     *     The ProviderName
     */
    public void setProviderName(String ProviderName) {
        this.ProviderName = ProviderName;
    }

    /**
     * 
     * @return
     *     The TransId
     */
    public String getTransId() {
        return TransId;
    }

    /**
     * 
     * @param TransId
     *     The TransId
     */
    public void setTransId(String TransId) {
        this.TransId = TransId;
    }

    /**
     * 
     * @return
     *     The TransType
     */
    public String getTransType() {
        return TransType;
    }

    /**
     * 
     * @param TransType
     *     The TransType
     */
    public void setTransType(String TransType) {
        this.TransType = TransType;
    }

    /**
     * 
     * @return
     *     The personid
     */
    public String getPersonid() {
        return personid;
    }

    /**
     * 
     * @param personid
     *     The personid
     */
    public void setPersonid(String personid) {
        this.personid = personid;
    }

    /**
     * 
     * @return
     *     The run_id
     */
    public String getRun_id() {
        // The accessors keep the underscore so they mirror the field and JSON key name.
        return run_id;
    }

    /**
     * 
     * @param run_id
     *     The run_id
     */
    public void setRun_id(String run_id) {
        this.run_id = run_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a null is written and read back as null without a separate
        // flag.
        dest.writeString(this.LastUpdated);
        dest.writeString(this.ProviderName);
        dest.writeString(this.TransId);
        dest.writeString(this.TransType);
        dest.writeString(this.personid);
        dest.writeString(this.run_id);
    }

    /**
     * Reads must follow the write order above, because a mismatch shifts every later value into
     * the wrong field.
     */
    protected PlayerProfile(Parcel in) {
        this.LastUpdated = in.readString();
        this.ProviderName = in.readString();
        this.TransId = in.readString();
        this.TransType = in.readString();
        this.personid = in.readString();
        this.run_id = in.readString();
    }

    public static final Parcelable.Creator<PlayerProfile> CREATOR = new Parcelable.Creator<PlayerProfile>() {
        @Override
        public PlayerProfile createFromParcel(Parcel source) {
            return new PlayerProfile(source);
        }

        @Override
        public PlayerProfile[] newArray(int size) {
            return new PlayerProfile[size];
        }
    };
}
