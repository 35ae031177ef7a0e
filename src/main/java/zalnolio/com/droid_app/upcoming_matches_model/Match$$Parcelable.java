/*
 * Wraps a Match so Android can pass it through a Parcel, writing and reading its fields and its
 * nested Venue and MatchResult by hand. writeToParcel writes a presence int and then calls
 * writeMatch. writeMatch writes the Match fields in a fixed order and hands the nested objects to
 * writeVenue, writeMatchResult and the two list converters. The Parcel constructor, reached
 * through CREATOR, mirrors this with readMatch, readVenue and readMatchResult. A Parcel carries no
 * field names, so the read and write sequences must stay in step value for value.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

/**
 * getParcel hands back the wrapped Match, which is null when the Parcel held the -1 marker.
 */
public class Match$$Parcelable implements Parcelable, ParcelWrapper<Match> {
    private Match match;

    public Match$$Parcelable(Match match) {
        this.match = match;
    }

    @Override
    public Match getParcel() {
        return match;
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding the wrapper from a Parcel,
     * so it must stay public, static and named exactly so.
     */
    public static final MatchParcelCreator CREATOR = new MatchParcelCreator();

    public Match$$Parcelable(Parcel in) {
        // A leading -1 means a null Match was written and nothing follows it, so nothing more is
        // read. Any other value, 1 from writeToParcel, is followed by the full field sequence.
        match = (in.readInt() == -1 ? null : readMatch(in));
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        if (match == null) {
            destination.writeInt(-1);
        } else {
            destination.writeInt(1);
            writeMatch(match, destination, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeMatch writes. For example, reading stage before mtype here
     * while writeMatch writes mtype first would put each string into the other's field.
     */
    private Match readMatch(Parcel in) {
        Match obj = new Match();
        obj.setVenue((in.readInt() == -1 ? null : readVenue(in)));
        obj.setTeam2Id(in.readString());
        // Dates travel through writeSerializable and readSerializable, so a null Date written on
        // one side comes back as null on the other.
        obj.setEndDate((Date) in.readSerializable());
        obj.setSeriesName(in.readString());
        obj.setMatchTimeSpan(in.readString());
        // A fresh TeamListParcelConverter reads the list back in the form that writeMatch's
        // converter wrote it.
        obj.setTeam(new TeamListParcelConverter().fromParcel(in));
        obj.setSeriesId(in.readString());
        obj.setResult((in.readInt() == -1 ? null : readMatchResult(in)));
        obj.setMtype(in.readString());
        obj.setStage(in.readString());
        obj.setYmid(in.readString());
        // Booleans travel as ints, and only 1 reads back as true, matching the 1 or 0 that
        // writeMatch writes.
        obj.setFollowing(in.readInt() == 1);
        obj.setMatchNo(in.readString());
        obj.setTeam1Id(in.readString());
        obj.setDeleteMatchScheduled(in.readInt() == 1);
        obj.setDateMatchEnd(in.readString());
        obj.setDateMatchStart(in.readString());
        obj.setMatchid(in.readString());
        obj.setStartDate((Date) in.readSerializable());
        obj.setGroup(in.readString());
        obj.setStatus(in.readString());
        return obj;
    }

    private Venue readVenue(Parcel in) {
        Venue obj = new Venue();
        obj.setVenueid(in.readString());
        obj.setContent(in.readString());
        return obj;
    }

    private MatchResult readMatchResult(Parcel in) {
        MatchResult obj = new MatchResult();
        obj.setDate(in.readString());
        obj.setHow(in.readString());
        obj.setIsdl(in.readString());
        obj.setBy(in.readString());
        obj.setIsso(in.readString());
        obj.setIsff(in.readString());
        obj.setTeam(new MatchResultTeamParcelConverter().fromParcel(in));
        obj.setMatchid(in.readString());
        return obj;
    }

    private void writeMatch(Match object, Parcel out, int flags) {
        // Uses the same -1/1 presence marker as writeToParcel, so an absent Venue costs one int
        // and readMatch then skips readVenue.
        if (object.getVenue() == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeVenue(object.getVenue(), out, flags);
        }
        out.writeString(object.getTeam2Id());
        out.writeSerializable(object.getEndDate());
        out.writeString(object.getSeriesName());
        out.writeString(object.getMatchTimeSpan());
        new TeamListParcelConverter().toParcel(object.getTeam(), out);
        out.writeString(object.getSeriesId());
        // A null result writes only -1, and readMatch then leaves result null without calling
        // readMatchResult.
        if (object.getResult() == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeMatchResult(object.getResult(), out, flags);
        }
        out.writeString(object.getMtype());
        out.writeString(object.getStage());
        out.writeString(object.getYmid());
        out.writeInt(object.isFollowing() ? 1 : 0);
        out.writeString(object.getMatchNo());
        out.writeString(object.getTeam1Id());
        out.writeInt(object.isDeleteMatchScheduled() ? 1 : 0);
        out.writeString(object.getDateMatchEnd());
        out.writeString(object.getDateMatchStart());
        out.writeString(object.getMatchid());
        out.writeSerializable(object.getStartDate());
        out.writeString(object.getGroup());
        out.writeString(object.getStatus());
    }

    private void writeVenue(Venue object, Parcel out, int flags) {
        out.writeString(object.getVenueid());
        out.writeString(object.getContent());
    }

    /**
     * Must keep the value order of readMatchResult: six strings, the team list, then matchid.
     */
    private void writeMatchResult(MatchResult object, Parcel out, int flags) {
        out.writeString(object.getDate());
        out.writeString(object.getHow());
        out.writeString(object.getIsdl());
        out.writeString(object.getBy());
        out.writeString(object.getIsso());
        out.writeString(object.getIsff());
        new MatchResultTeamParcelConverter().toParcel(object.getTeam(), out);
        out.writeString(object.getMatchid());
    }

    /**
     * Android uses this creator to rebuild single wrappers and to allocate arrays of them.
     */
    public static final class MatchParcelCreator implements Parcelable.Creator<Match$$Parcelable> {
        @Override
        public Match$$Parcelable createFromParcel(Parcel source) {
            return new Match$$Parcelable(source);
        }

        @Override
        public Match$$Parcelable[] newArray(int size) {
            return new Match$$Parcelable[size];
        }
    }
}
