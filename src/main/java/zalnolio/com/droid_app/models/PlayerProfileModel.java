/*
 * Holds the three nested sections of a player profile. Gson fills them from the JSON keys
 * CareerDetails, PersonalDetails and PlayerProfile, and the object can be passed between Android
 * components as a Parcelable. writeToParcel writes the three sections in a fixed order. The
 * protected Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor when the system rebuilds an instance.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerProfileModel implements Parcelable {

    /**
     * Each field has the same name as its type. Inside this class, a bare name such as
     * CareerDetails therefore means the field, while CareerDetails.class still means the type,
     * because a class literal can only name a type.
     */
    @SerializedName("CareerDetails")
    @Expose
    private CareerDetails CareerDetails;
    @SerializedName("PersonalDetails")
    @Expose
    private PersonalDetails PersonalDetails;
    @SerializedName("PlayerProfile")
    @Expose
    private PlayerProfile PlayerProfile;

    /**
     * @return The CareerDetails
     */
    public CareerDetails getCareerDetails() {
        return CareerDetails;
    }

    /**
     * @param CareerDetails The CareerDetails
     */
    public void setCareerDetails(CareerDetails CareerDetails) {
        this.CareerDetails = CareerDetails;
    }

    /**
     * @return The PersonalDetails
     */
    public PersonalDetails getPersonalDetails() {
        return PersonalDetails;
    }

    /**
     * @param PersonalDetails The PersonalDetails
     */
    public void setPersonalDetails(PersonalDetails PersonalDetails) {
        this.PersonalDetails = PersonalDetails;
    }

    /**
     * @return The PlayerProfile
     */
    public PlayerProfile getPlayerProfile() {
        return PlayerProfile;
    }

    /**
     * @param PlayerProfile The PlayerProfile
     */
    public void setPlayerProfile(PlayerProfile PlayerProfile) {
        this.PlayerProfile = PlayerProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sections are nested Parcelables written in this order, which must match the reads in
        // the Parcel constructor. writeParcelable records a null section so that it reads back as
        // null.
        dest.writeParcelable(this.CareerDetails, flags);
        dest.writeParcelable(this.PersonalDetails, flags);
        dest.writeParcelable(this.PlayerProfile, flags);
    }

    public PlayerProfileModel() {
    }

    protected PlayerProfileModel(Parcel in) {
        // Each nested type's own class loader is passed so that readParcelable can find that
        // type's CREATOR when it rebuilds the section.
        this.CareerDetails = in.readParcelable(CareerDetails.class.getClassLoader());
        this.PersonalDetails = in.readParcelable(PersonalDetails.class.getClassLoader());
        this.PlayerProfile = in.readParcelable(PlayerProfile.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to turn a Parcel back into a
     * PlayerProfileModel, and to allocate typed arrays when a list of profiles is unparcelled.
     */
    public static final Parcelable.Creator<PlayerProfileModel> CREATOR = new Parcelable.Creator<PlayerProfileModel>() {
        @Override
        public PlayerProfileModel createFromParcel(Parcel source) {
            return new PlayerProfileModel(source);
        }

        @Override
        public PlayerProfileModel[] newArray(int size) {
            return new PlayerProfileModel[size];
        }
    };
}
