/*
 * Holds a venue entry as two Strings, content and venueid, and carries them through a Parcel.
 * writeToParcel writes content before venueid, and the Parcel constructor reads them back in that
 * order.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VenuModel implements Parcelable {

    /**
     * Both fields are plain Strings with no JSON annotations. They stay null until a setter or the
     * Parcel constructor fills them.
     */
    private String content;
    private String venueid;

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
     * @return The venueid
     */
    public String getVenueid() {
        return venueid;
    }

    /**
     * @param venueid The venueid
     */
    public void setVenueid(String venueid) {
        this.venueid = venueid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. Swapping it would put
        // venueid into content on the receiving side.
        dest.writeString(this.content);
        dest.writeString(this.venueid);
    }

    public VenuModel() {
    }

    protected VenuModel(Parcel in) {
        this.content = in.readString();
        this.venueid = in.readString();
    }

    /**
     * CREATOR is required by Android to rebuild VenuModel instances and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<VenuModel> CREATOR = new Parcelable.Creator<VenuModel>() {
        @Override
        public VenuModel createFromParcel(Parcel source) {
            return new VenuModel(source);
        }

        @Override
        public VenuModel[] newArray(int size) {
            return new VenuModel[size];
        }
    };
}
