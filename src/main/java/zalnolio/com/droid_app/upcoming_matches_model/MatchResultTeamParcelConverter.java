/*
 * Tells RealmListParcelConverter how to parcel one MatchResultTeam at a time, wrapping each item
 * with Parcels.wrap on write and unwrapping it on read.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;

import zalnolio.com.droid_app.utils.RealmListParcelConverter;

import org.parceler.Parcels;

public class MatchResultTeamParcelConverter extends RealmListParcelConverter<MatchResultTeam> {

    @Override
    public void itemToParcel(MatchResultTeam input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input),0);
    }

    @Override
    public MatchResultTeam itemFromParcel(Parcel parcel) {
        // The model's class loader lets readParcelable locate the wrapper class that was written.
        return Parcels.unwrap(parcel.readParcelable(MatchResultTeam.class.getClassLoader()));
    }

}
