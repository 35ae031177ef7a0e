/*
 * Wraps a single team name so that a series' team list can be read from the database and parcelled
 * with the rest of the series. The parcel holds only that string, and Participant packs a list of
 * these teams with writeTypedList.
 */
package zalnolio.com.droid_app.upcoming_series_models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One team taking part in a series, under <series node>/<seriesId>/Participant/PlayerTeam. Its
 * flag is looked up by name.
 */
public class SeriesTeamModel implements Parcelable {

    private String name;

    public SeriesTeamModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name survives the trip, because writeString marks it and readString gives null
        // back.
        dest.writeString(this.name);
    }

    protected SeriesTeamModel(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SeriesTeamModel> CREATOR = new Parcelable.Creator<SeriesTeamModel>() {
        @Override
        public SeriesTeamModel createFromParcel(Parcel source) {
            return new SeriesTeamModel(source);
        }

        @Override
        public SeriesTeamModel[] newArray(int size) {
            return new SeriesTeamModel[size];
        }
    };
}
