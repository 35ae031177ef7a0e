/*
 * Carries a player's name, gender, birth date, image names and a nested PlaceOfBirth. Gson maps
 * these from capitalised JSON keys, and the class travels between Android components as a
 * Parcelable. writeToParcel writes seven values in a fixed order, and the Parcel constructor reads
 * them back in exactly that order, so adding or moving a field means changing both together. The
 * nested PlaceOfBirth rides inside the same Parcel through its own writeToParcel and CREATOR.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDetails implements Parcelable {

    @Expose
    @SerializedName("DateOfBirth")
    private String DateOfBirth;
    @Expose
    @SerializedName("FirstName")
    private String FirstName;
    @Expose
    @SerializedName("Gender")
    private String Gender;
    @Expose
    @SerializedName("LastName")
    private String LastName;
    @Expose
    @SerializedName("PlaceOfBirth")
    private PlaceOfBirth PlaceOfBirth;
    @Expose
    @SerializedName("PlayerLargeImgName")
    private String PlayerLargeImgName;
    @Expose
    @SerializedName("PlayerThumbImgName")
    private String PlayerThumbImgName;

    /**
     * 
     * @return
     *     The DateOfBirth
     */
    public String getDateOfBirth() {
        // DateOfBirth is returned as the raw JSON string; no date parsing or validation happens in
        // this class.
        return DateOfBirth;
    }

    /**
     * 
     * @param DateOfBirth
     *     The DateOfBirth
     */
    public void setDateOfBirth(String DateOfBirth) {
        this.DateOfBirth = DateOfBirth;
    }

    /**
     * 
     * @return
     *     The FirstName
     */
    public String getFirstName() {
        return FirstName;
    }

    /**
     * 
     * @param FirstName
     *     The FirstName
     */
    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    /**
     * 
     * @return
     *     The Gender
     */
    public String getGender() {
        return Gender;
    }

    /**
     * 
     * @param Gender
     *     The Gender
     */
    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    /**
     * 
     * @return
     *     The LastName
     */
    public String getLastName() {
        return LastName;
    }

    /**
     * 
     * @param LastName
     *     The LastName
     */
    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    /**
     * 
     * @return
     *     The PlaceOfBirth
     */
    public PlaceOfBirth getPlaceOfBirth() {
        return PlaceOfBirth;
    }

    /**
     * 
     * @param PlaceOfBirth
     *     The PlaceOfBirth
     */
    public void setPlaceOfBirth(PlaceOfBirth PlaceOfBirth) {
        this.PlaceOfBirth = PlaceOfBirth;
    }

    /**
     * 
     * @return
     *     The PlayerLargeImgName
     */
    public String getPlayerLargeImgName() {
        return PlayerLargeImgName;
    }

    /**
     * 
     * @param PlayerLargeImgName
     *     The PlayerLargeImgName
     */
    public void setPlayerLargeImgName(String PlayerLargeImgName) {
        this.PlayerLargeImgName = PlayerLargeImgName;
    }

    /**
     * 
     * @return
     *     The PlayerThumbImgName
     */
    public String getPlayerThumbImgName() {
        return PlayerThumbImgName;
    }

    /**
     * 
     * @param PlayerThumbImgName
     *     The PlayerThumbImgName
     */
    public void setPlayerThumbImgName(String PlayerThumbImgName) {
        this.PlayerThumbImgName = PlayerThumbImgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DateOfBirth);
        dest.writeString(this.FirstName);
        dest.writeString(this.Gender);
        dest.writeString(this.LastName);
        // The incoming flags are handed on to PlaceOfBirth. A null PlaceOfBirth is written as a
        // null marker and is read back as null.
        dest.writeParcelable(this.PlaceOfBirth, flags);
        dest.writeString(this.PlayerLargeImgName);
        dest.writeString(this.PlayerThumbImgName);
    }

    /**
     * Gson and callers that build an instance field by field use this no-argument constructor.
     */
    public PersonalDetails() {
    }

    /**
     * The protected Parcel constructor is reached through CREATOR rather than called directly.
     */
    protected PersonalDetails(Parcel in) {
        this.DateOfBirth = in.readString();
        this.FirstName = in.readString();
        this.Gender = in.readString();
        this.LastName = in.readString();
        // The PlaceOfBirth class loader lets the Parcel find that class's CREATOR when it rebuilds
        // the nested object.
        this.PlaceOfBirth = in.readParcelable(PlaceOfBirth.class.getClassLoader());
        this.PlayerLargeImgName = in.readString();
        this.PlayerThumbImgName = in.readString();
    }

    public static final Parcelable.Creator<PersonalDetails> CREATOR = new Parcelable.Creator<PersonalDetails>() {
        @Override
        public PersonalDetails createFromParcel(Parcel source) {
            return new PersonalDetails(source);
        }

        @Override
        public PersonalDetails[] newArray(int size) {
            return new PersonalDetails[size];
        }
    };
}
