/*
 * Holds one upcoming match read from the database and lets it travel between screens as a
 * Parcelable. The getters and setters carry the stored keys. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, matchid through isFollowing, because
 * a Parcel keeps no field names. If one field is moved or added on only one side, every later read
 * lands on the wrong value. The venue travels inside a Parceler wrapper and the teams as a typed
 * list rebuilt through Team.CREATOR.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * One upcoming match as stored under UpcomingMatches and Upcoming_Team_Matches/<teamId>. The
 * capitalised fields and series_name are the database keys; isFollowing is local state only.
 */
public class MatchModel implements Parcelable {

    private String matchid;
    private String ymid;
    private String series_name;
    private String MatchNo;
    /**
     * Start time as text, in the form Consts.FACEBOOK_DATE_FORMATTER parses.
     */
    private String StartDate;
    private zalnolio.com.droid_app.upcoming_matches_model.Venue Venue;
    /**
     * The two sides; screens read entries 0 and 1 without checks.
     */
    private List<zalnolio.com.droid_app.upcoming_matches_model.Team> Team = new ArrayList<>();
    private boolean isFollowing;

    /**
     * Public and without arguments, so the database mapper can create a match and then fill it
     * through the setters.
     */
    public MatchModel() {
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getYmid() {
        return ymid;
    }

    public void setYmid(String ymid) {
        this.ymid = ymid;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getMatchNo() {
        return MatchNo;
    }

    public void setMatchNo(String matchNo) {
        MatchNo = matchNo;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public zalnolio.com.droid_app.upcoming_matches_model.Venue getVenue() {
        return Venue;
    }

    public void setVenue(zalnolio.com.droid_app.upcoming_matches_model.Venue venue) {
        Venue = venue;
    }

    public List<zalnolio.com.droid_app.upcoming_matches_model.Team> getTeam() {
        return Team;
    }

    public void setTeam(List<zalnolio.com.droid_app.upcoming_matches_model.Team> team) {
        Team = team;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this order. The venue goes through its
     * Parceler wrapper, the teams through their own Parcelable code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchid);
        dest.writeString(this.ymid);
        dest.writeString(this.series_name);
        dest.writeString(this.MatchNo);
        dest.writeString(this.StartDate);
        // Parcels.wrap turns the venue into a Parcelable wrapper, which the constructor undoes
        // with Parcels.unwrap, so Venue must be a class Parceler can handle.
        dest.writeParcelable(Parcels.wrap(this.Venue), flags);
        // Writes the team count and then each team through its own writeToParcel; a null list is
        // written as a count of -1.
        dest.writeTypedList(this.Team);
        // isFollowing travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isFollowing ? (byte) 1 : (byte) 0);
    }

    protected MatchModel(Parcel in) {
        this.matchid = in.readString();
        this.ymid = in.readString();
        this.series_name = in.readString();
        this.MatchNo = in.readString();
        this.StartDate = in.readString();
        // The wrapper's class is found through this class's loader, and unwrap gives back the
        // venue that was wrapped.
        this.Venue = Parcels.unwrap(in.readParcelable(MatchModel.class.getClassLoader()));
        // Rebuilds the teams with Team.CREATOR. A count of -1 gives back null rather than an empty
        // list, so a match parcelled after setTeam(null) arrives with a null team list.
        this.Team = in.createTypedArrayList(zalnolio.com.droid_app.upcoming_matches_model.Team.CREATOR);
        this.isFollowing = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MatchModel> CREATOR = new Parcelable.Creator<MatchModel>() {
        @Override
        public MatchModel createFromParcel(Parcel source) {
            return new MatchModel(source);
        }

        @Override
        public MatchModel[] newArray(int size) {
            return new MatchModel[size];
        }
    };
}
