/*
 * Wraps a Team for Parceler by handing it to Android's Parcelable machinery. writeToParcel calls
 * writeParcelable, which records the Team's class and then runs Team.writeToParcel; the Parcel
 * constructor reverses this through readParcelable and Team.CREATOR. No presence marker is
 * written, because writeParcelable already stores a null Team as null.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Team$$Parcelable
    implements Parcelable, ParcelWrapper<zalnolio.com.droid_app.upcoming_matches_model.Team>
{

    private zalnolio.com.droid_app.upcoming_matches_model.Team team;
    public final static Team$$Parcelable.TeamParcelableCreator CREATOR = new Team$$Parcelable.TeamParcelableCreator();

    public Team$$Parcelable(Parcel parcel) {
        this.team = ((zalnolio.com.droid_app.upcoming_matches_model.Team) parcel.readParcelable(Team$$Parcelable.class.getClassLoader()));
    }

    public Team$$Parcelable(zalnolio.com.droid_app.upcoming_matches_model.Team team) {
        this.team = team;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel .writeParcelable(team, flags);
    }

    public int describeContents() {
        return  0;
    }

    @Override
    public zalnolio.com.droid_app.upcoming_matches_model.Team getParcel() {
        return team;
    }

    public static final class TeamParcelableCreator
        implements Parcelable.Creator<Team$$Parcelable>
    {


        public Team$$Parcelable createFromParcel(Parcel parcel) {
            return new Team$$Parcelable(parcel);
        }

        public Team$$Parcelable[] newArray(int size) {
            return new Team$$Parcelable[size] ;
        }

    }

}
