/*
 * Holds a player's two style strings, read by Gson under the keys Batting and Bowling, and passes
 * them between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * Batting before Bowling, since the parcel carries no names.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player's batting and bowling style as text, e.g. "Right-hand bat" and "Right-arm medium".
 */
public class Style implements Parcelable {

    @SerializedName("Batting")
    @Expose
    private String Batting;
    @SerializedName("Bowling")
    @Expose
    private String Bowling;

    public String getBatting() {
        return Batting;
    }

    public void setBatting(String batting) {
        Batting = batting;
    }

    public String getBowling() {
        return Bowling;
    }

    public void setBowling(String bowling) {
        Bowling = bowling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null style survives the trip, because writeString marks it and readString gives null
        // back.
        dest.writeString(this.Batting);
        dest.writeString(this.Bowling);
    }

    public Style() {
    }

    protected Style(Parcel in) {
        this.Batting = in.readString();
        this.Bowling = in.readString();
    }

    public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
