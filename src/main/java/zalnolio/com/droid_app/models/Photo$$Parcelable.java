/*
 * Wraps a Photo so Parceler-based code can put it into an Android Parcel. On write it copies each
 * field out through a getter, and on read it rebuilds a new Photo through the setters. A leading
 * int flag records whether a Photo is present, and the nullable id has a second flag of its own.
 * readPhoto must consume values in exactly the order writePhoto produces them, with the images
 * list handled by ImageParcelConverter at the same position on both sides.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import zalnolio.com.droid_app.utils.ImageParcelConverter;

import org.parceler.ParcelWrapper;

public class Photo$$Parcelable implements Parcelable, ParcelWrapper<Photo> {

    private Photo photo;

    public static final Parcelable.Creator<Photo$$Parcelable> CREATOR = new Parcelable.Creator<Photo$$Parcelable>() {
        @Override
        public Photo$$Parcelable createFromParcel(Parcel parcel) {
            return new Photo$$Parcelable(parcel);
        }

        @Override
        public Photo$$Parcelable[] newArray(int size) {
            return new Photo$$Parcelable[size];
        }
    };

    public Photo$$Parcelable(Parcel parcel) {
        // The flag is -1 for a null Photo and 1 otherwise, matching what writeToParcel writes.
        this.photo = parcel.readInt() == -1 ? null : readPhoto(parcel);
    }

    public Photo$$Parcelable(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (photo == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePhoto(photo, parcel, flags);
        }
    }

    private Photo readPhoto(Parcel parcel) {
        // A new Photo is built here, so the result is a separate object from the one that was
        // written.
        Photo result = new Photo();
        result.setUpdatedTime(parcel.readString());
        result.setImages(new ImageParcelConverter().fromParcel(parcel));
        result.setName(parcel.readString());
        result.setLink(parcel.readString());
        result.setWidth(parcel.readString());
        result.setPhotoId(parcel.readString());
        result.setAlbumId(parcel.readString());
        result.setCreatedTime(parcel.readString());
        // Reads the id flag first and then reads the value only when the flag is not negative. For
        // id 42 the Parcel holds 1 then 42, while a null id holds only -1.
        result.setId(parcel.readInt() < 0 ? null : parcel.readInt());
        result.setUser(parcel.readString());
        result.setPicture(parcel.readString());
        result.setHeight(parcel.readString());
        return result;
    }

    private void writePhoto(Photo source, Parcel parcel, int flags) {
        parcel.writeString(source.getUpdatedTime());
        new ImageParcelConverter().toParcel(source.getImages(), parcel);
        parcel.writeString(source.getName());
        parcel.writeString(source.getLink());
        parcel.writeString(source.getWidth());
        parcel.writeString(source.getPhotoId());
        parcel.writeString(source.getAlbumId());
        parcel.writeString(source.getCreatedTime());
        // Without the flag, a null id could not be told apart from a real number.
        if (source.getId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(source.getId());
        }
        parcel.writeString(source.getUser());
        parcel.writeString(source.getPicture());
        parcel.writeString(source.getHeight());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Photo getParcel() {
        return photo;
    }

}
