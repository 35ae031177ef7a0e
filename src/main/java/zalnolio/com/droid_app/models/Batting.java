/*
 * Holds one player's batting statistics as read by Gson, with the JSON key for each field given in
 * @SerializedName. Every value is a String except the Dismissal list and the nested Highest
 * object, so any numbers are left for callers to parse. The class is a Parcelable: writeToParcel
 * writes the fifteen fields in declaration order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Adding, removing or reordering a field in
 * one of them without the other shifts every later value into the wrong field.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Batting implements Parcelable {

    @SerializedName("Average")
    @Expose
    private String Average;
    /**
     * Stays null until Gson or setDismissal fills it. After a parcel round trip it is never null:
     * writeList writes a null list as absent, and readList then adds nothing to the new empty
     * list.
     */
    @SerializedName("Dismissal")
    @Expose
    private List<Dismissal> Dismissal = null;
    @SerializedName("Ducks")
    @Expose
    private String Ducks;
    @SerializedName("Fifties")
    @Expose
    private String Fifties;
    @SerializedName("Fours")
    @Expose
    private String Fours;
    /**
     * Nested object, written with writeParcelable, so Highest must itself be Parcelable; a null
     * value survives the round trip as null.
     */
    @SerializedName("Highest")
    @Expose
    private Highest Highest;
    @SerializedName("Hundreds")
    @Expose
    private String Hundreds;
    @SerializedName("Innings")
    @Expose
    private String Innings;
    @SerializedName("Matches")
    @Expose
    private String Matches;
    @SerializedName("NotOuts")
    @Expose
    private String NotOuts;
    @SerializedName("Runs")
    @Expose
    private String Runs;
    @SerializedName("Sixes")
    @Expose
    private String Sixes;
    @SerializedName("StrikeRate")
    @Expose
    private String StrikeRate;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    public String getAverage() {
        return Average;
    }


    public void setAverage(String average) {
        Average = average;
    }


    public List<Dismissal> getDismissal() {
        return Dismissal;
    }


    public void setDismissal(List<Dismissal> dismissal) {
        Dismissal = dismissal;
    }

    public String getDucks() {
        return Ducks;
    }


    public void setDucks(String ducks) {
        Ducks = ducks;
    }


    public String getFifties() {
        return Fifties;
    }


    public void setFifties(String fifties) {
        Fifties = fifties;
    }


    public String getFours() {
        return Fours;
    }


    public void setFours(String fours) {
        Fours = fours;
    }


    public Highest getHighest() {
        return Highest;
    }


    public void setHighest(Highest highest) {
        Highest = highest;
    }


    public String getHundreds() {
        return Hundreds;
    }


    public void setHundreds(String hundreds) {
        Hundreds = hundreds;
    }


    public String getInnings() {
        return Innings;
    }


    public void setInnings(String innings) {
        Innings = innings;
    }


    public String getMatches() {
        return Matches;
    }


    public void setMatches(String matches) {
        Matches = matches;
    }


    public String getNotOuts() {
        return NotOuts;
    }


    public void setNotOuts(String notOuts) {
        NotOuts = notOuts;
    }


    public String getRuns() {
        return Runs;
    }


    public void setRuns(String runs) {
        Runs = runs;
    }


    public String getSixes() {
        return Sixes;
    }


    public void setSixes(String sixes) {
        Sixes = sixes;
    }


    public String getStrikeRate() {
        return StrikeRate;
    }


    public void setStrikeRate(String strikeRate) {
        StrikeRate = strikeRate;
    }


    public String getType() {
        return type;
    }


    public void setType(String type) {
        this.type = type;
    }


    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Average);
        // writeList writes each element through writeValue, so every Dismissal element must be a
        // type Parcel can write, or writing fails at runtime.
        dest.writeList(this.Dismissal);
        dest.writeString(this.Ducks);
        dest.writeString(this.Fifties);
        dest.writeString(this.Fours);
        // writeParcelable records the object's class name before its data, which lets
        // readParcelable later find the right CREATOR.
        dest.writeParcelable(this.Highest, flags);
        dest.writeString(this.Hundreds);
        dest.writeString(this.Innings);
        dest.writeString(this.Matches);
        dest.writeString(this.NotOuts);
        dest.writeString(this.Runs);
        dest.writeString(this.Sixes);
        dest.writeString(this.StrikeRate);
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    public Batting() {
    }

    /**
     * Each read here mirrors the matching write in writeToParcel, in the same position.
     */
    protected Batting(Parcel in) {
        this.Average = in.readString();
        // readList adds to an existing list rather than returning one, so the list is created
        // first.
        this.Dismissal = new ArrayList<zalnolio.com.droid_app.models.Dismissal>();
        // The class loader is used to resolve the element classes recorded by writeList.
        in.readList(this.Dismissal, Dismissal.class.getClassLoader());
        this.Ducks = in.readString();
        this.Fifties = in.readString();
        this.Fours = in.readString();
        this.Highest = in.readParcelable(Highest.class.getClassLoader());
        this.Hundreds = in.readString();
        this.Innings = in.readString();
        this.Matches = in.readString();
        this.NotOuts = in.readString();
        this.Runs = in.readString();
        this.Sixes = in.readString();
        this.StrikeRate= in.readString();
        this.type= in.readString();
        this.value = in.readString();
    }

    /**
     * Parcelable requires this static field; createFromParcel calls the Parcel constructor and
     * newArray sizes arrays of the type.
     */
    public static final Parcelable.Creator<Batting> CREATOR = new Parcelable.Creator<Batting>() {
        @Override
        public Batting createFromParcel(Parcel source) {
            return new Batting(source);
        }

        @Override
        public Batting[] newArray(int size) {
            return new Batting[size];
        }
    };
}
