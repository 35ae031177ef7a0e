/*
 * Carries a MatchResultTeam across an Android Parcel by writing and reading its three string
 * properties through the bean getters and setters. writeToParcel first puts a presence marker, -1
 * for null and 1 otherwise, followed by matchwon, the composite key and id. The Parcel constructor
 * reads the marker and, unless it is -1, rebuilds a fresh MatchResultTeam from the strings in that
 * same order. CREATOR lets Android rebuild the wrapper, and getParcel hands back the wrapped
 * object.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MatchResultTeam$$Parcelable
    implements Parcelable, ParcelWrapper<zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam>
{

    private zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam matchResultTeam;
    public final static MatchResultTeam$$Parcelable.MatchResultTeamParcelableCreator CREATOR = new MatchResultTeam$$Parcelable.MatchResultTeamParcelableCreator();

    public MatchResultTeam$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker falls through to readMatchResultTeam, so writer and
        // reader must agree on this one value.
        this.matchResultTeam = ((parcel .readInt() == -1)?null:readMatchResultTeam(parcel));
    }

    public MatchResultTeam$$Parcelable(zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam matchResultTeam) {
        this.matchResultTeam = matchResultTeam;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (matchResultTeam == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeMatchResultTeam(matchResultTeam, parcel, flags);
        }
    }

    /**
     * Builds a new standalone instance rather than a Realm proxy, so the result is detached from
     * any database. The read order must mirror writeMatchResultTeam or values land in the wrong
     * properties; for example, id would receive the matchwon string.
     */
    private zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam readMatchResultTeam(Parcel parcel) {
        zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam team = new zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam();
        team .setMatchwon(parcel .readString());
        team .setMatchid_teamid_composit_key(parcel .readString());
        team .setId(parcel .readString());
        return team;
    }

    private void writeMatchResultTeam(zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam team, Parcel parcel, int flags) {
        parcel .writeString(team .getMatchwon());
        parcel .writeString(team .getMatchid_teamid_composit_key());
        parcel .writeString(team .getId());
    }

    public int describeContents() {
        return  0;
    }

    @Override
    public zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam getParcel() {
        return matchResultTeam;
    }

    public static final class MatchResultTeamParcelableCreator
        implements Parcelable.Creator<MatchResultTeam$$Parcelable>
    {


        public MatchResultTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new MatchResultTeam$$Parcelable(parcel);
        }

        public MatchResultTeam$$Parcelable[] newArray(int size) {
            return new MatchResultTeam$$Parcelable[size] ;
        }

    }

}
