/*
 * Holds a city and country code read from the JSON keys "City" and "CountryCode". It is parcelled
 * on its own or nested inside PersonalDetails. writeToParcel and the Parcel constructor handle the
 * two strings in the same order, City first.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOfBirth implements Parcelable {

    @Expose
    @SerializedName("City")
    private String City;
    @Expose
    @SerializedName("CountryCode")
    private String CountryCode;

    /**
     * 
     * @return
     *     The City
     */
    public String getCity() {
        return City;
    }

    /**
     * 
     * @param City
     *     The City
     */
    public void setCity(String City) {
        this.City = City;
    }

    /**
     * 
     * @return
     *     The CountryCode
     */
    public String getCountryCode() {
        return CountryCode;
    }

    /**
     * 
     * @param CountryCode
     *     The CountryCode
     */
    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without also swapping the reads would put the city into
        // CountryCode and the reverse, and no error would be raised.
        dest.writeString(this.City);
        dest.writeString(this.CountryCode);
    }

    /**
     * Gson and code-built instances use this public constructor. The Parcel constructor stays
     * protected, so outside code reaches it through CREATOR.
     */
    public PlaceOfBirth() {
    }

    protected PlaceOfBirth(Parcel in) {
        this.City = in.readString();
        this.CountryCode = in.readString();
    }

    public static final Parcelable.Creator<PlaceOfBirth> CREATOR = new Parcelable.Creator<PlaceOfBirth>() {
        @Override
        public PlaceOfBirth createFromParcel(Parcel source) {
            return new PlaceOfBirth(source);
        }

        @Override
        public PlaceOfBirth[] newArray(int size) {
            return new PlaceOfBirth[size];
        }
    };
}
