package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of a team's squad, under TeamProfile/<teamid>/Squad. The capitalised fields match the
 * source keys; personid is the key of the player's node under PlayersProfile.
 */
public class FirebasePlayerModel implements Parcelable {

    /**
     * Gson, through Players, reads these fields under their own names, so renaming one changes the
     * JSON key it reads.
     */
    private String personid;
    private String FirstName;
    private String LastName;
    /**
     * URL of the player's picture.
     */
    private String image;

    /**
     * No-argument constructor so a squad node can be mapped onto this class.
     */
    public FirebasePlayerModel() {
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personid);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeString(this.image);
    }

    /**
     * Reads in the order writeToParcel writes; a field added to one side must be added to the
     * other at the same position.
     */
    protected FirebasePlayerModel(Parcel in) {
        this.personid = in.readString();
        this.FirstName = in.readString();
        this.LastName = in.readString();
        this.image = in.readString();
    }

    /**
     * Android uses this to rebuild the object from a Parcel, e.g. one passed as an Intent extra.
     */
    public static final Parcelable.Creator<FirebasePlayerModel> CREATOR = new Parcelable.Creator<FirebasePlayerModel>() {
        @Override
        public FirebasePlayerModel createFromParcel(Parcel source) {
            return new FirebasePlayerModel(source);
        }

        @Override
        public FirebasePlayerModel[] newArray(int size) {
            return new FirebasePlayerModel[size];
        }
    };
}
