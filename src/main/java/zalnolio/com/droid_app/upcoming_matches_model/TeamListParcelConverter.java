/*
 * Parcels a list of Team objects one item at a time for RealmListParcelConverter, wrapping each
 * Team with Parcels.wrap and unwrapping it on read using the Team class loader.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;

import zalnolio.com.droid_app.utils.RealmListParcelConverter;

import org.parceler.Parcels;

public class TeamListParcelConverter extends RealmListParcelConverter<Team> {

    @Override
    public void itemToParcel(Team input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input),0);
    }

    @Override
    public Team itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(Team.class.getClassLoader()));
    }

}
