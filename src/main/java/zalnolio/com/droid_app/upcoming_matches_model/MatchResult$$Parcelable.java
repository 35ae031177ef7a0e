/*
 * Wraps a MatchResult for passing through an Android Parcel, using the same -1/1 presence marker
 * and field order as the MatchResult part of Match$$Parcelable. writeToParcel writes the marker
 * and then calls writeMatchResult. CREATOR builds a wrapper through the Parcel constructor, which
 * calls readMatchResult only when the marker is not -1.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MatchResult$$Parcelable implements Parcelable, ParcelWrapper<MatchResult> {
    private MatchResult matchResult;

    public MatchResult$$Parcelable(MatchResult result) {
        matchResult = result;
    }

    @Override
    public MatchResult getParcel() {
        return matchResult;
    }

    /**
     * Android finds this creator by the name CREATOR when unparcelling, so its name and modifiers
     * must stay as they are.
     */
    public static final MatchResultParcelCreator CREATOR = new MatchResultParcelCreator();

    public MatchResult$$Parcelable(Parcel in) {
        // A -1 means a null result was written and nothing follows it; anything else is followed
        // by the eight values.
        matchResult = (in.readInt() == -1 ? null : readMatchResult(in));
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        if (matchResult == null) {
            destination.writeInt(-1);
        } else {
            destination.writeInt(1);
            writeMatchResult(matchResult, destination, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read the eight values in the order writeMatchResult writes them: six strings, the team
     * list through MatchResultTeamParcelConverter, then matchid.
     */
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

    public static final class MatchResultParcelCreator implements Parcelable.Creator<MatchResult$$Parcelable> {
        @Override
        public MatchResult$$Parcelable createFromParcel(Parcel source) {
            return new MatchResult$$Parcelable(source);
        }

        @Override
        public MatchResult$$Parcelable[] newArray(int size) {
            return new MatchResult$$Parcelable[size];
        }
    }
}
