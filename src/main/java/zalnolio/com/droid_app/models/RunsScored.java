/*
 * Holds a runs entry parsed by Gson from the JSON keys content and not_out. Both values are kept
 * as Strings and passed through a Parcel in a fixed order.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunsScored implements Parcelable {

    @SerializedName("content")
    @Expose
    private String content;
    /**
     * The JSON key not_out is mapped to the camelCase field notOut. It stays a String, so callers
     * must interpret it themselves and handle null.
     */
    @SerializedName("not_out")
    @Expose
    private String notOut;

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
     * @return The notOut
     */
    public String getNotOut() {
        return notOut;
    }

    /**
     * @param notOut The not_out
     */
    public void setNotOut(String notOut) {
        this.notOut = notOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content is written before notOut. The Parcel constructor must read them in the same
        // order, or the two values arrive swapped.
        dest.writeString(this.content);
        dest.writeString(this.notOut);
    }

    public RunsScored() {
    }

    protected RunsScored(Parcel in) {
        this.content = in.readString();
        this.notOut = in.readString();
    }

    public static final Parcelable.Creator<RunsScored> CREATOR = new Parcelable.Creator<RunsScored>() {
        @Override
        public RunsScored createFromParcel(Parcel source) {
            return new RunsScored(source);
        }

        @Override
        public RunsScored[] newArray(int size) {
            return new RunsScored[size];
        }
    };
}
