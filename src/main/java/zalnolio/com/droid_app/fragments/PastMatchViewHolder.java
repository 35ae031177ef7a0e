/*
 * Shows one past match in a list row: the start date (or "Today at" / "Tomorrow at" with a time),
 * venue, match number, the two teams' flags and names, the series, and a result line. Tapping
 * share makes brandingView visible. The global layout listener then finds it shown, hands the
 * adapter position and rootView to the share listener so the row can be captured as an image, and
 * hides the branding again. The date format, match calendar, time zone and the reference time
 * "now" are built once per holder in the constructor, so day offsets are measured from the moment
 * the holder was created.
 */
package zalnolio.com.droid_app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeamModel;
import zalnolio.com.droid_app.upcoming_matches_model.PastMatchModel;
import zalnolio.com.droid_app.upcoming_matches_model.Team;
import zalnolio.com.droid_app.utils.Consts;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class PastMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView matchDateTextView;
    private TextView matchTimeAndLocationTextView;
    private TextView matchNumberTextView;
    private TextView teamName1TextView;
    private TextView teamName2TextView;
    private ImageView team1ImageView;
    private ImageView team2ImageView;
    private TextView seriesNameTextView;
    private TextView winnerInfoTextView;
    private ViewGroup rootView;
    private View brandingView;
    private View sharePastMatchView;
    private OnShareViewAsImageClickListener shareImageClickListener;
    private File capturedFile;
    /**
     * Uses the pattern "MMM dd, yyyy hh:mm a". It formats the displayed date and also parses that
     * text back.
     */
    private final SimpleDateFormat dateFormat;
    private Calendar calendar;
    private final Calendar matchCalendar;
    private final DateTimeZone timeZone;
    private int dayOffset;
    private final DateTime now;

    private void bindViews(View view) {

        this.matchDateTextView = (TextView) view.findViewById(R.id.match_date_tv);
        this.matchTimeAndLocationTextView = (TextView) view.findViewById(R.id.match_time_and_location_tv);
        this.matchNumberTextView = (TextView) view.findViewById(R.id.match_number_tv);
        this.team1ImageView = (ImageView) view.findViewById(R.id.team1IV);
        this.team2ImageView = (ImageView) view.findViewById(R.id.team2IV);
        this.teamName1TextView = (TextView) view.findViewById(R.id.team_name1_tv);
        this.teamName2TextView = (TextView) view.findViewById(R.id.team_name2_tv);
        this.seriesNameTextView = (TextView) view.findViewById(R.id.series_name_tv);
        this.winnerInfoTextView = (TextView) view.findViewById(R.id.winner_info_tv);
        this.rootView = (ViewGroup) view.findViewById(R.id.root_view);
        this.brandingView = view.findViewById(R.id.branding_view);
        this.sharePastMatchView = view.findViewById(R.id.share_past_match);
    }

    /**
     * Each bind overwrites the views it sets. If parsing fails, or the result is null, the date or
     * winner view keeps whatever text it had before.
     */
    public void setData(PastMatchModel model) {

        calendar = Calendar.getInstance();
        try {
            calendar.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(model.getStartDate()));
            matchDateTextView.setText(dateFormat.format(calendar.getTime()));

            // Parsing the displayed text back keeps only minute precision and the default time
            // zone, which is what the day comparison below uses.
            matchCalendar.setTime(dateFormat.parse(this.matchDateTextView.getText().toString()));
            // Counts whole days between the starts of the two days. A holder created at 23:00 and
            // a match at 01:00 the next day give 1, so the row reads "Tomorrow at" plus the
            // hour-minute time. A past date gives a negative number and shows the full date.
            dayOffset = Days.daysBetween(now.withTimeAtStartOfDay(), new DateTime(matchCalendar.getTime(), timeZone).withTimeAtStartOfDay()).getDays();

            if (dayOffset == 0) {
                this.matchDateTextView.setText("Today at " + Consts.HOUR_MINUTE_FORMATTER.format(matchCalendar.getTime()));
            } else if (dayOffset == 1) {
                this.matchDateTextView.setText("Tomorrow at " + Consts.HOUR_MINUTE_FORMATTER.format(matchCalendar.getTime()));
            } else {
                this.matchDateTextView.setText(dateFormat.format(calendar.getTime()));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        matchTimeAndLocationTextView.setText(model.getVenue().getContent());
        if (model.getMatchNo() != null) {
            matchNumberTextView.setText(model.getMatchNo());
        } else {
            matchNumberTextView.setText("");
        }
        try {
            // If setting the flag value as a resource id throws, the catch gives the same value to
            // Glide, which loads it with full disk caching.
            team1ImageView.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(model.getTeam().get(0).getTeam())));
        } catch (Exception ex) {
            Glide.with(team1ImageView.getContext()).load(GlobalApplication.getFlagId(model.getTeam().get(0).getTeam())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(team1ImageView);
        }
        try {
            team2ImageView.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(model.getTeam().get(1).getTeam())));
        } catch (Exception ex) {
            Glide.with(team2ImageView.getContext()).load(GlobalApplication.getFlagId(model.getTeam().get(1).getTeam())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(team2ImageView);
        }
        // The code assumes at least two teams, with index 0 and 1 matching the left and right
        // flags.
        teamName1TextView.setText(model.getTeam().get(0).getTeam());
        teamName2TextView.setText(model.getTeam().get(1).getTeam());
        seriesNameTextView.setText(model.getSeries_name());

        if (model.getResult() != null) {
            if (model.getResult().getHow().equals("abandoned")) {
                winnerInfoTextView.setText("Match abandoned");
            } else if (model.getResult().getHow().equals("drawn")){
                winnerInfoTextView.setText("Match drawn");
            } else {
                // The winner's id comes from the first result team if its matchwon is "yes",
                // otherwise from the second. It is then matched against the first team's teamid to
                // pick a name. With by "5" and how "runs", the text reads "<name> won by 5 runs."
                String matchWinnerId = model.getResult().getTeam().get(0).getMatchwon().equals("yes") ? model.getResult().getTeam().get(0).getId() : model.getResult().getTeam().get(1).getId();
                String winnerName = model.getTeam().get(0).getTeamid().equals(matchWinnerId) ? model.getTeam().get(0).getTeam() : model.getTeam().get(1).getTeam();
                String by = model.getResult().getBy();

                winnerInfoTextView.setText(winnerName + " won by " + by + " " + model.getResult().getHow() + ".");
            }
        }
    }

    /**
     * bindViews must run before sharePastMatchView gets its click listener, because the field is
     * null until then. The whole row and the share view both route clicks to onClick.
     */
    public PastMatchViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(this);
        sharePastMatchView.setOnClickListener(this);
        this.dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
        this.matchCalendar = Calendar.getInstance();
        // Joda's zone is built from the JVM default zone id, so "now" and the match day are
        // compared in the same zone.
        this.timeZone = DateTimeZone.forID(TimeZone.getDefault().getID());
        this.now = new DateTime(timeZone);

        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Acts only while the branding is shown, so each share tap triggers one capture;
                // hiding it stops later layouts from calling again.
                if (brandingView.isShown()) {
                    if (shareImageClickListener != null) {
                        shareImageClickListener.onShareScoreClicked(getAdapterPosition(), rootView);
                    }
                    brandingView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnShareViewAsImageClickListener(OnShareViewAsImageClickListener listener) {
        this.shareImageClickListener = listener;
    }

    /**
     * Deletes the referenced file when one is set, and does nothing when capturedFile is null.
     */
    public void deleteCapturedFile() {
        if (capturedFile != null) {
            capturedFile.delete();
        }
    }

    @Override
    public void onClick(View view) {
        // Row clicks reach here but change nothing. Only the share view shows the branding, which
        // starts the capture on the next layout pass.
        if (view.getId() == R.id.share_past_match) {
            brandingView.setVisibility(View.VISIBLE);
        }
    }
}
