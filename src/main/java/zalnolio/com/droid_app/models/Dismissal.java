package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How often a batsman was out in one way, e.g. type "caught" and content "12". Both are kept as strings.
 */
public class Dismissal implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("content")
    @Expose
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.content);
    }

    public Dismissal() {
    }

    protected Dismissal(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Dismissal> CREATOR = new Parcelable.Creator<Dismissal>() {
        @Override
        public Dismissal createFromParcel(Parcel source) {
            return new Dismissal(source);
        }

        @Override
        public Dismissal[] newArray(int size) {
            return new Dismissal[size];
        }
    };
}
