/*
 * Holds a match's Batting and Bowling lists and the MOM and mtype strings. Gson fills them from
 * JSON keys with the same names, and the class can be passed between Android components as a
 * Parcelable. The Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the four values in the same order. CREATOR is the entry point Android calls to rebuild an
 * instance.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchStat implements Parcelable{

    /**
     * Both lists start as null and stay null when the JSON lacks the key, so callers must check
     * before iterating.
     */
    @SerializedName("Batting")
    @Expose
    private List<Batting> Batting = null;
    @SerializedName("Bowling")
    @Expose
    private List<Bowling> Bowling = null;
    @SerializedName("MOM")
    @Expose
    private String MOM;
    @SerializedName("mtype")
    @Expose
    private String mtype;

    public MatchStat() {
    }

    /**
     * 
     * @return
     *     The Batting
     */
    public List<Batting> getBatting() {
        return Batting;
    }

    /**
     * 
     * @param Batting
     *     The Batting
     */
    public void setBatting(List<Batting> Batting) {
        this.Batting = Batting;
    }

    /**
     * 
     * @return
     *     The Bowling
     */
    public List<Bowling> getBowling() {
        return Bowling;
    }

    /**
     * 
     * @param Bowling
     *     The Bowling
     */
    public void setBowling(List<Bowling> Bowling) {
        this.Bowling = Bowling;
    }

    /**
     * 
     * @return
     *     The MOM
     */
    public String getMOM() {
        return MOM;
    }

    /**
     * 
     * @param MOM
     *     The MOM
     */
    public void setMOM(String MOM) {
        this.MOM = MOM;
    }

    /**
     * 
     * @return
     *     The mtype
     */
    public String getMtype() {
        return mtype;
    }

    /**
     * 
     * @param mtype
     *     The mtype
     */
    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
    @Override
    public int describeContents() {
        // Zero declares that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list element goes through Parcel's generic value writer, so every element must be a
        // type it accepts, such as a Parcelable.
        dest.writeList(this.Batting);
        dest.writeList(this.Bowling);
        dest.writeString(this.MOM);
        dest.writeString(this.mtype);
    }

    protected MatchStat(Parcel in) {
        // Fresh lists are created before reading, so an unparceled instance always has non-null
        // Batting and Bowling fields, even when the sender's were null.
        this.Batting = new ArrayList<Batting>();
        in.readList(this.Batting, Batting.class.getClassLoader());
        this.Bowling = new ArrayList<Bowling>();
        in.readList(this.Bowling, Bowling.class.getClassLoader());
        this.MOM = in.readString();
        this.mtype = in.readString();
    }

    public static final Creator<MatchStat> CREATOR = new Creator<MatchStat>() {
        @Override
        public MatchStat createFromParcel(Parcel source) {
            return new MatchStat(source);
        }

        @Override
        public MatchStat[] newArray(int size) {
            return new MatchStat[size];
        }
    };
}
