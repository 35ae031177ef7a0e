package zalnolio.com.droid_app.utils;

import android.os.Parcel;

import zalnolio.com.droid_app.models.Image;

import org.parceler.Parcels;

/**
 * Parcels each Image of a photo's RealmList through its Parceler wrapper.
 */
public class ImageParcelConverter extends RealmListParcelConverter<Image> {

    @Override
    public void itemToParcel(Image input, Parcel parcel) {
        // Flags 0: the wrapper is written as a plain value, with no write-return-value handling.
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Image itemFromParcel(Parcel parcel) {
        // Must read exactly what itemToParcel wrote: one Parcelable, unwrapped back to the Image
        // it carries.
        return Parcels.unwrap(parcel.readParcelable(Image.class.getClassLoader()));
    }
}
