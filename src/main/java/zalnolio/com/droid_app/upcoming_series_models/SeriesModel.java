/*
 * Holds one series: its id, name, start and end dates as text, and who takes part. It passes
 * between screens as a Parcelable, with the four strings written before the participant.
 * writeToParcel and the Parcel constructor must stay in step, since the parcel has no field names.
 */
package zalnolio.com.droid_app.upcoming_series_models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One series under OngoingSeries, PastSeries or UpcomingSeries. The capitalised fields match the
 * source keys; the dates are text in the form Consts.FACEBOOK_DATE_FORMATTER parses.
 */
public class SeriesModel implements Parcelable {

    private String SeriesId;
    private String SeriesName;
    private String StartDate;
    private String EndDate;
    /**
     * The field and its type share the name Participant; Java tells them apart by context, so the
     * type name still works in declarations here.
     */
    private Participant Participant;

    public SeriesModel() {
    }

    public String getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(String seriesId) {
        SeriesId = seriesId;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public void setSeriesName(String seriesName) {
        SeriesName = seriesName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public Participant getParticipant() {
        return Participant;
    }

    public void setParticipant(Participant participant) {
        Participant = participant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SeriesId);
        dest.writeString(this.SeriesName);
        dest.writeString(this.StartDate);
        dest.writeString(this.EndDate);
        // writeParcelable writes the participant's class name before its content, and a null
        // participant is written as a null marker.
        dest.writeParcelable(this.Participant, flags);
    }

    protected SeriesModel(Parcel in) {
        this.SeriesId = in.readString();
        this.SeriesName = in.readString();
        this.StartDate = in.readString();
        this.EndDate = in.readString();
        // The class name written above is resolved through this class's loader, and a null marker
        // gives back null.
        this.Participant = in.readParcelable(SeriesModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SeriesModel> CREATOR = new Parcelable.Creator<SeriesModel>() {
        @Override
        public SeriesModel createFromParcel(Parcel source) {
            return new SeriesModel(source);
        }

        @Override
        public SeriesModel[] newArray(int size) {
            return new SeriesModel[size];
        }
    };
}
