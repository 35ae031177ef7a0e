/*
 * Wraps an Image so it can be written to an Android Parcel, and hands it back through the Parceler
 * library's ParcelWrapper interface. Writing puts a presence flag (-1 for null, 1 otherwise) ahead
 * of the Image's fields. Reading checks that flag and then builds a new Image field by field.
 * readImage and writeImage must keep the same order: created at, width, photo id, id with its own
 * null flag, source, height, updated at.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Image$$Parcelable
        implements Parcelable, ParcelWrapper<zalnolio.com.droid_app.models.Image>
{
    private zalnolio.com.droid_app.models.Image image;
    public final static Creator<Image$$Parcelable> CREATOR = new Creator<Image$$Parcelable>() {


        @Override
        public Image$$Parcelable createFromParcel(Parcel parcel) {
            return new Image$$Parcelable(parcel);
        }

        @Override
        public Image$$Parcelable[] newArray(int size) {
            return new Image$$Parcelable[size] ;
        }

    }
    ;

    public Image$$Parcelable(Parcel parcel) {
        zalnolio.com.droid_app.models.Image imageValue ;
        // A leading -1 marks a null image
        if ((parcel .readInt() == -1)) {
            imageValue = null;
        } else {
            imageValue = (readImage(parcel));
        }
        image = (imageValue);
    }

    /**
     * Wraps an existing Image for writing. getParcel later returns this same reference.
     */
    public Image$$Parcelable(zalnolio.com.droid_app.models.Image imageToWrap) {
        image = (imageToWrap);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if ((image) == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImage(image, parcel, flags);
        }
    }

    /**
     * Builds a new Image and fills it with setters, reading the fields in the order writeImage
     * wrote them.
     */
    private Image readImage(Parcel parcel) {
        zalnolio.com.droid_app.models.Image result;
        result = new zalnolio.com.droid_app.models.Image();
        result .setCreatedAt(parcel .readString());
        result .setWidth(parcel .readString());
        result .setPhotoId(parcel .readString());
        // The first int is the id's null flag, and a second int is read as the id only when that
        // flag is not negative. For example, id 42 is stored as 1, 42 and read back as 42, while a
        // null id is stored as -1 alone.
        result .setId(((parcel .readInt() < 0)?null:parcel .readInt()));
        result .setSource(parcel .readString());
        result .setHeight(parcel .readString());
        result .setUpdatedAt(parcel .readString());
        return result;
    }

    private void writeImage(zalnolio.com.droid_app.models.Image image, Parcel parcel, int flags) {
        parcel .writeString(image.getCreatedAt());
        parcel .writeString(image.getWidth());
        parcel .writeString(image.getPhotoId());
        // The Integer id may be null and writeInt cannot hold null, so a flag int comes before the
        // value.
        if (image.getId() == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(image.getId());
        }
        parcel .writeString(image.getSource());
        parcel .writeString(image.getHeight());
        parcel .writeString(image.getUpdatedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public zalnolio.com.droid_app.models.Image getParcel() {
        return image;
    }

}
