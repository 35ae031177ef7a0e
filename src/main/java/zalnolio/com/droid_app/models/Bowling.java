/*
 * Holds one player's bowling statistics as read by Gson, with the JSON key for each field given in
 * @SerializedName. Values are Strings except the nested BBI object and the Extra list, so any
 * arithmetic is left to callers. As a Parcelable, writeToParcel writes the fourteen fields in
 * declaration order, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in the same order. That order has to stay the same on both sides, or later values are read
 * into the wrong fields.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Bowling implements Parcelable {

    @SerializedName("Average")
    @Expose
    private String Average;
    /**
     * Nested BBI record, round-tripped through writeParcelable and readParcelable with BBI's own
     * CREATOR; a null value comes back as null.
     */
    @SerializedName("BBI")
    @Expose
    private BBI BBI;
    @SerializedName("Balls")
    @Expose
    private String Balls;
    @SerializedName("EconomyRate")
    @Expose
    private String EconomyRate;
    /**
     * Null until Gson or setExtra fills it. After unparcelling it is never null, because a null
     * list written by writeList reads back as an empty list.
     */
    @SerializedName("Extra")
    @Expose
    private List<Extra> Extra = null;
    @SerializedName("FiveWickets")
    @Expose
    private String FiveWickets;
    @SerializedName("FourWickets")
    @Expose
    private String FourWickets;
    @SerializedName("Innings")
    @Expose
    private String Innings;
    @SerializedName("Matches")
    @Expose
    private String Matches;
    @SerializedName("Runs")
    @Expose
    private String Runs;
    @SerializedName("TenWickets")
    @Expose
    private String TenWickets;
    @SerializedName("Wickets")
    @Expose
    private String Wickets;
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


    public BBI getBBI() {
        return BBI;
    }

    public void setBBI(BBI bBI) {
        BBI = bBI;
    }

    public String getBalls() {
        return Balls;
    }

    public void setBalls(String balls) {
        Balls = balls;
    }

    public String getEconomyRate() {
        return EconomyRate;
    }

    public void setEconomyRate(String economyRate) {
        EconomyRate = economyRate;
    }

    public List<Extra> getExtra() {
        return Extra;
    }


    public void setExtra(List<Extra> extra) {
        Extra = extra;
    }


    public String getFiveWickets() {
        return FiveWickets;
    }


    public void setFiveWickets(String fiveWickets) {
        FiveWickets = fiveWickets;
    }


    public String getFourWickets() {
        return FourWickets;
    }


    public void setFourWickets(String fourWickets) {
        FourWickets = fourWickets;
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

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getTenWickets() {
        return TenWickets;
    }


    public void setTenWickets(String tenWickets) {
        TenWickets = tenWickets;
    }

    public String getWickets() {
        return Wickets;
    }

    public void setWickets(String wickets) {
        Wickets = wickets;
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
        dest.writeParcelable(this.BBI, flags);
        dest.writeString(this.Balls);
        dest.writeString(this.EconomyRate);
        // Elements are written through writeValue, so each Extra must be a type Parcel can write,
        // or writing fails at runtime.
        dest.writeList(this.Extra);
        dest.writeString(this.FiveWickets);
        dest.writeString(this.FourWickets);
        dest.writeString(this.Innings);
        dest.writeString(this.Matches);
        dest.writeString(this.Runs);
        dest.writeString(this.TenWickets);
        dest.writeString(this.Wickets);
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    public Bowling() {
    }

    /**
     * Reads must stay in the same order as the writes in writeToParcel, one for one.
     */
    protected Bowling(Parcel in) {
        this.Average = in.readString();
        this.BBI = in.readParcelable(BBI.class.getClassLoader());
        this.Balls = in.readString();
        this.EconomyRate = in.readString();
        // readList fills an existing list, so an empty one is created before it.
        this.Extra = new ArrayList<zalnolio.com.droid_app.models.Extra>();
        // Extra's class loader resolves the element classes recorded in the parcel.
        in.readList(this.Extra, Extra.class.getClassLoader());
        this.FiveWickets = in.readString();
        this.FourWickets = in.readString();
        this.Innings = in.readString();
        this.Matches = in.readString();
        this.Runs = in.readString();
        this.TenWickets = in.readString();
        this.Wickets = in.readString();
        this.type = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcelable requires this static field; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Bowling> CREATOR = new Parcelable.Creator<Bowling>() {
        @Override
        public Bowling createFromParcel(Parcel source) {
            return new Bowling(source);
        }

        @Override
        public Bowling[] newArray(int size) {
            return new Bowling[size];
        }
    };
}
