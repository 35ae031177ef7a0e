/*
 * Lists Realm-backed Match records as upcoming or past match rows, picking the layout once per
 * holder from isUpcoming and iplMode. On bind, a row shows the start time as "Today at", "Tomorrow
 * at" or a full local date. It also shows the venue, the match number with an optional group, two
 * team flags and names, and the series. Past matches add a result line. Taps on the follow button
 * go to the OnFollowClickListener with the Match; other taps go to the item listener with the
 * layout position. On the first bind of position 0, a follow tutorial can be shown once per
 * adapter instance.
 */
package zalnolio.com.droid_app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnFollowClickListener;
import zalnolio.com.droid_app.upcoming_matches_model.Match;
import zalnolio.com.droid_app.utils.Consts;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class RealmUpcomingMatchesRVAdapter extends RealmRecyclerViewAdapter<Match, RealmUpcomingMatchesRVAdapter.MatchViewHolder> {

    /**
     * Only changes which layout upcoming rows use; past rows ignore it. The first constructor
     * always sets it to false.
     */
    private final boolean iplMode;
    private final OnRecyclerItemClickListener itemClickListener;
    private final boolean isUpcoming;
    private final Context hostContext;
    /**
     * Scratch values rewritten on every bind; they hold the most recently bound row's data.
     */
    private int dayOffset;
    private Match currentMatch;
    /**
     * Stays false in the first constructor, so that path never shows the tutorial and never uses
     * hostActivity, which it leaves null.
     */
    private boolean showFollowTutorial;
    Activity hostActivity;
    /**
     * Set true as soon as the tutorial is triggered, so binding position 0 again on scrolling or
     * recycling does not show it twice.
     */
    private boolean tapTargetShown = false;

    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView dateTv;
        private TextView venueTv;
        private TextView matchNumberTv;
        private TextView team1NameTv;
        private TextView team2NameTv;
        private ImageView team1Iv;
        private ImageView team2Iv;
        private TextView seriesNameTv;
        private TextView winnerInfoTv;
        private Button followButton;

        private void bindViews(View view) {
            dateTv = (TextView) view.findViewById(R.id.match_date_tv);
            venueTv = (TextView) view.findViewById(R.id.match_time_and_location_tv);
            matchNumberTv = (TextView) view.findViewById(R.id.match_number_tv);
            team1Iv = (ImageView) view.findViewById(R.id.team1IV);
            team2Iv = (ImageView) view.findViewById(R.id.team2IV);
            team1NameTv = (TextView) view.findViewById(R.id.team_name1_tv);
            team2NameTv = (TextView) view.findViewById(R.id.team_name2_tv);
            seriesNameTv = (TextView) view.findViewById(R.id.series_name_tv);
            winnerInfoTv = (TextView) view.findViewById(R.id.winner_info_tv);
            followButton = (Button) view.findViewById(R.id.follow_match_bt);
        }

        public MatchViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            itemView.setOnClickListener(this);
            followButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Compares view ids to tell the follow button from a row tap. A follow tap looks up
            // the Match at the current adapter position and is dropped when no follow listener is
            // set, as in the first constructor.
            if (v.getId() == followButton.getId()) {
                if (followClickListener != null) {
                    followClickListener.onFollowClicked(getItem(getAdapterPosition()));
                }
            } else {
                // Every non-follow tap needs itemClickListener, since it is called without a null
                // check.
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }


    /**
     * Minute precision with a 12-hour clock and AM/PM marker. Formatting a date and then parsing
     * the text back, as onBindViewHolder does, drops seconds and milliseconds.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
    private Calendar matchCalendar = Calendar.getInstance();
    /**
     * The device's default zone at construction, so the Joda day arithmetic uses the same zone
     * that the constructors set on dateFormat.
     */
    private final DateTimeZone timeZone = DateTimeZone.forID(TimeZone.getDefault().getID());
    /**
     * Captured once when the adapter is created, so "Today" and "Tomorrow" are measured from that
     * day, not from the moment a row is bound.
     */
    private final DateTime today = new DateTime(timeZone);
    private final Calendar parsedCalendar = Calendar.getInstance();
    private OnFollowClickListener followClickListener;

    /**
     * Sets no follow listener and no host activity and turns the tutorial and IPL layouts off.
     */
    public RealmUpcomingMatchesRVAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Match> data, boolean isUpcoming, boolean autoUpdate, OnRecyclerItemClickListener itemClickListener) {
        super(context, data, autoUpdate);
        dateFormat.setTimeZone(TimeZone.getDefault());
        this.hostContext = context;
        this.itemClickListener = itemClickListener;
        this.iplMode = false;
        this.isUpcoming = isUpcoming;
    }

    public RealmUpcomingMatchesRVAdapter(boolean showFollowTutorial, Activity activity, @NonNull Context context, @Nullable OrderedRealmCollection<Match> data, boolean isUpcoming, boolean autoUpdate, boolean iplMode, OnRecyclerItemClickListener itemClickListener, OnFollowClickListener followClickListener) {
        super(context, data, autoUpdate);
        dateFormat.setTimeZone(TimeZone.getDefault());
        this.hostContext = context;
        this.itemClickListener = itemClickListener;
        this.iplMode = iplMode;
        this.isUpcoming = isUpcoming;
        this.hostActivity = activity;
        this.showFollowTutorial = showFollowTutorial;
        this.followClickListener = followClickListener;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // Three cases: upcoming with iplMode uses ipl_upcoming_match_list_item, upcoming without
        // iplMode uses upcoming_match_list_item, and past uses past_matches_list_item regardless
        // of iplMode.
        if (isUpcoming) {
            layoutId = R.layout.upcoming_match_list_item;
            if (iplMode) {
                layoutId = R.layout.ipl_upcoming_match_list_item;
            }
        } else {
            layoutId = R.layout.past_matches_list_item;
        }
        View v = inflater.inflate(layoutId, parent, false);

        return new MatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        currentMatch = getData().get(position);
        // Runs on every bind so a recycled button never keeps the label of a previous match.
        if (currentMatch.isFollowing()) {
            holder.followButton.setText(hostContext.getString(R.string.un_follow));
        } else {
            holder.followButton.setText(hostContext.getString(R.string.follow));
        }
        try {
            matchCalendar.setTime(currentMatch.getStartDate());
            holder.dateTv.setText(dateFormat.format(matchCalendar.getTime()));
            // Parses the just-formatted text, so parsedCalendar holds the start time truncated to
            // the minute in the default zone.
            parsedCalendar.setTime(dateFormat.parse(holder.dateTv.getText().toString()));
            // Both ends are cut to midnight first, so only calendar days count. For example, if
            // today is a Monday and the match starts Tuesday at 11:30 pm, the offset is 1 and the
            // row reads "Tomorrow at" followed by the hour and minute. A match last Sunday gives
            // -1 and falls to the full date.
            dayOffset = Days.daysBetween(today.withTimeAtStartOfDay(), new DateTime(parsedCalendar.getTime(), timeZone).withTimeAtStartOfDay()).getDays();
            if (dayOffset == 0) {
                holder.dateTv.setText("Today at " + Consts.HOUR_MINUTE_FORMATTER.format(parsedCalendar.getTime()));
            } else if (dayOffset == 1) {
                holder.dateTv.setText("Tomorrow at " + Consts.HOUR_MINUTE_FORMATTER.format(parsedCalendar.getTime()));
            } else {
                holder.dateTv.setText(dateFormat.format(matchCalendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.venueTv.setText(currentMatch.getVenue().getContent());
        // The group is appended after a comma only when it is non-null and non-empty. For example,
        // match number "Match 12" with group "Group B" gives "Match 12, Group B".
        if (currentMatch.getMatchNo() != null) {
            holder.matchNumberTv.setText(currentMatch.getMatchNo() + (
                    (currentMatch.getGroup() != null && !currentMatch.getGroup().isEmpty()) ? ", " + currentMatch.getGroup() : ""));
        } else {
            holder.matchNumberTv.setText("");
        }


        // Flag ids are either drawable resource ids or image URLs
        try {
            // Integer.valueOf throws NumberFormatException for a flag id that is not a number, so
            // control drops to the catch block, which loads that same string with Glide instead.
            holder.team1Iv.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(currentMatch.getTeam().get(0).getTeam())));
        } catch (Exception e) {
            Glide.with(hostContext).load(GlobalApplication.getFlagId(currentMatch.getTeam().get(0).getTeam())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.team1Iv);
        }


        try {
            // The same numeric-or-Glide fallback applies to the second team. The list of teams is
            // expected to hold at least two entries.
            holder.team2Iv.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(currentMatch.getTeam().get(1).getTeam())));
        } catch (Exception e) {
            Glide.with(hostContext).load(GlobalApplication.getFlagId(currentMatch.getTeam().get(1).getTeam())).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.team2Iv);
        }


        holder.team1NameTv.setText(currentMatch.getTeam().get(0).getTeam());
        holder.team2NameTv.setText(currentMatch.getTeam().get(1).getTeam());

        holder.seriesNameTv.setText(currentMatch.getSeriesName());

        if(!isUpcoming){
            // Past matches without a result clear the line a recycled holder may still show, and
            // the tutorial check below is skipped.
            if(currentMatch.getResult() == null){
                holder.winnerInfoTv.setText("");
                return;
            }
            // For "abandoned" and "drawn" the result line is fixed text and no winner is looked
            // up.
            if(currentMatch.getResult().getHow().equals("abandoned")){
                holder.winnerInfoTv.setText("Match abandoned");
            } else if(currentMatch.getResult().getHow().equals("drawn")){
                holder.winnerInfoTv.setText("Match drawn");
            } else {
                // The winner is whichever result team has matchwon "yes", checking the first only.
                // If the first is not "yes", the second is taken. The id is then matched against
                // the first match team's teamid to get a name. For example, if the second team
                // wins with by "5" and how "runs", the row reads "Team B won by 5 runs."
                String winnerId = currentMatch.getResult().getTeam().get(0).getMatchwon().equals("yes") ? currentMatch.getResult().getTeam().get(0).getId() : currentMatch.getResult().getTeam().get(1).getId();
                String winner = currentMatch.getTeam().get(0).getTeamid().equals(winnerId) ? currentMatch.getTeam().get(0).getTeam() : currentMatch.getTeam().get(1).getTeam();
                String wonBy = currentMatch.getResult().getBy();
                holder.winnerInfoTv.setText(winner +  " won by " + wonBy + " " + currentMatch.getResult().getHow() + ".");
            }
        }

        // All three conditions must hold: not yet shown, tutorial enabled, and binding position 0.
        // It targets that row's follow button in hostActivity; the styling calls pass color
        // resource ids.
        if (!tapTargetShown && showFollowTutorial && position == 0) {
            tapTargetShown = true;
            TapTargetView.showFor(hostActivity,
                    TapTarget.forView(holder.followButton, hostContext.getString(R.string.follow_matches), hostContext.getString(R.string.follow_matches_message))
                            .outerCircleColor(R.color.accent)      // Specify a color for the outer circle
                            .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                            .targetCircleColor(R.color.icons)   // Specify a color for the target circle
                            .titleTextSize(28)                  // Specify the size (in sp) of the title text
                            .titleTextColor(R.color.icons)      // Specify the color of the title text
                            .descriptionTextSize(20)            // Specify the size (in sp) of the description text
                            .descriptionTextColor(R.color.icons)  // Specify the color of the description text
                            .textColor(R.color.icons)            // Specify a color for both the title and description text
                            .textTypeface(Typeface.SANS_SERIF)     // Specify a typeface for the text
                            .drawShadow(true)                   // Whether to draw a drop shadow or not
                            .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                            .tintTarget(true)                   // Whether to tint the target view's color
                            .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                            .targetRadius(60),                  // Specify the target radius (in dp)
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            // Keeps the library's default handling of a target tap, with nothing
                            // added.
                            super.onTargetClick(view);
                        }
                    });
        }
    }

}
