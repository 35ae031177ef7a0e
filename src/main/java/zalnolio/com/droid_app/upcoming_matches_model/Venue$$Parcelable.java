/*
 * Moves a Venue across a Parcel using a presence marker: -1 for a null venue, or 1 followed by
 * venueid and content. Reading checks only for -1 and then builds a new standalone Venue through
 * its setters. The result is therefore not tied to any Realm instance, even when a proxy was
 * written.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Venue$$Parcelable
    implements Parcelable, ParcelWrapper<zalnolio.com.droid_app.upcoming_matches_model.Venue>
{

    private zalnolio.com.droid_app.upcoming_matches_model.Venue venue;
    public final static Venue$$Parcelable.VenueParcelableCreator CREATOR = new Venue$$Parcelable.VenueParcelableCreator();

    public Venue$$Parcelable(Parcel parcel) {
        // A marker of -1 yields null without reading any strings, matching the writer, which
        // writes nothing after -1.
        this.venue = ((parcel .readInt() == -1)?null:readVenue(parcel));
    }

    public Venue$$Parcelable(zalnolio.com.droid_app.upcoming_matches_model.Venue venue) {
        this.venue = venue;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (venue == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeVenue(venue, parcel, flags);
        }
    }

    private zalnolio.com.droid_app.upcoming_matches_model.Venue readVenue(Parcel parcel) {
        zalnolio.com.droid_app.upcoming_matches_model.Venue venue = new zalnolio.com.droid_app.upcoming_matches_model.Venue();
        venue .setVenueid(parcel .readString());
        venue .setContent(parcel .readString());
        return venue;
    }

    /**
     * Writes venueid then content; readVenue and Venue's protected Parcel constructor both read in
     * this order.
     */
    private void writeVenue(zalnolio.com.droid_app.upcoming_matches_model.Venue venue, Parcel parcel, int flags) {
        parcel .writeString(venue .getVenueid());
        parcel .writeString(venue .getContent());
    }

    public int describeContents() {
        return  0;
    }

    @Override
    public zalnolio.com.droid_app.upcoming_matches_model.Venue getParcel() {
        return venue;
    }

    public static final class VenueParcelableCreator
        implements Parcelable.Creator<Venue$$Parcelable>
    {


        public Venue$$Parcelable createFromParcel(Parcel parcel) {
            return new Venue$$Parcelable(parcel);
        }

        public Venue$$Parcelable[] newArray(int size) {
            return new Venue$$Parcelable[size] ;
        }

    }

}
