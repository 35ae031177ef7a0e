/*
 * Binds one upcoming-match MatchModel to a RecyclerView row and routes the row's clicks. setData
 * fills the texts and flag images, and turns the start date into "Today at", "Tomorrow at" or a
 * full date by counting calendar days. Taps on the row, the follow button and the share view all
 * go through onClick. A share tap shows the branding view; the layout listener registered in the
 * constructor then hands the row root to the share listener and hides the branding again. Both
 * listeners are set through setters and may be null.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.models.MatchModel;
import zalnolio.com.droid_app.utils.Consts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Adds a follow-button callback to the plain item click; onClick sends follow-button taps here
     * and other row taps to onItemClick.
     */
    public interface OnUpcomingMatchItemClickedListener extends OnRecyclerItemClickListener{
        void onDetailButtonClicked(int position);
    }

    private final SimpleDateFormat dateFormat;
    private TextView dateTv;
    private TextView timeAndLocationTv;
    private TextView matchNumberTv;
    private TextView teamName1Tv;
    private TextView teamName2Tv;
    private ImageView team1Iv;
    private ImageView team2Iv;
    private final Calendar calendar;
    private final DateTimeZone timeZone;
    /**
     * Captured once in the constructor, so each setData on this holder counts days from when the
     * holder was built, not from when it is bound.
     */
    private final DateTime now;
    private TextView seriesNameTv;
    private Button followButton;
    private Calendar matchCalendar;
    private int daysUntilMatch;
    private OnUpcomingMatchItemClickedListener onItemClickedListener;
    private MatchModel match;
    private View shareView;
    private View brandingView;
    private OnShareViewAsImageClickListener onShareViewAsImageClickListener;
    /**
     * Position saved at the share tap and read later by the layout listener.
     */
    private int adapterPosition;
    private ViewGroup itemRoot;

    private void findViews(View view) {
        this.dateTv = (TextView) view.findViewById(R.id.match_date_tv);
        this.timeAndLocationTv = (TextView) view.findViewById(R.id.match_time_and_location_tv);
        this.matchNumberTv = (TextView) view.findViewById(R.id.match_number_tv);
        this.team1Iv = (ImageView) view.findViewById(R.id.team1IV);
        this.team2Iv = (ImageView) view.findViewById(R.id.team2IV);
        this.teamName1Tv = (TextView) view.findViewById(R.id.team_name1_tv);
        this.teamName2Tv = (TextView) view.findViewById(R.id.team_name2_tv);
        this.seriesNameTv = (TextView) view.findViewById(R.id.series_name_tv);
        this.followButton = (Button) view.findViewById(R.id.follow_match_bt);
        this.brandingView = view.findViewById(R.id.branding_view);
        this.itemRoot = (ViewGroup) view.findViewById(R.id.upcoming_match_list_item_root);

        this.shareView = view.findViewById(R.id.share_upcoming_match);
    }

    public UpcomingMatchViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        findViews(itemView);
        itemView.setOnClickListener(this);
        this.followButton.setOnClickListener(this);
        this.shareView.setOnClickListener(this);

        dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
        calendar = Calendar.getInstance();
        timeZone = DateTimeZone.forID(TimeZone.getDefault().getID());
        now = new DateTime(timeZone);

        // Runs on every layout pass of the row but acts only while the branding view is shown.
        // After a share tap this lets the share listener receive the row root with the branding
        // drawn. Hiding the branding afterwards stops the share from firing again on the next
        // pass.
        itemRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(brandingView.isShown()){
                    if(onShareViewAsImageClickListener!=null){
                        onShareViewAsImageClickListener.onShareScoreClicked(adapterPosition, itemRoot);
                    }
                    UpcomingMatchViewHolder.this.brandingView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnShareViewAsImageClickListener(OnShareViewAsImageClickListener clickListener){
        this.onShareViewAsImageClickListener = clickListener;
    }

    public void setOnUpcomingMatchItemClickedListener(OnUpcomingMatchItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public void onClick(View view) {
        // Share is checked first. A follow tap with no listener falls to the last branch, which
        // also does nothing without a listener.
        if(view.getId()==shareView.getId()){
            adapterPosition = getAdapterPosition();
            this.brandingView.setVisibility(View.VISIBLE);
        }else if(view.getId() == followButton.getId() && onItemClickedListener != null){
            onItemClickedListener.onDetailButtonClicked(getAdapterPosition());
        }else if(onItemClickedListener != null){
            onItemClickedListener.onItemClick(view, getAdapterPosition());
        }

    }

    public void setData(MatchModel match){
        this.match = match;
        matchCalendar = Calendar.getInstance();

        try {
            matchCalendar.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(match.getStartDate()));
            this.dateTv.setText(dateFormat.format(matchCalendar.getTime()));

            // Parsing the text just written leaves calendar holding the start to the minute, in
            // the default time zone the format uses.
            calendar.setTime(dateFormat.parse(dateTv.getText().toString()));

            // Counts whole days between today's midnight and the match day's midnight. For
            // example, now at 23:00 and a match at 01:00 the next day gives 1, which shows
            // "Tomorrow at". A past match gives a negative count and, like 2 or more, shows the
            // full date.
            daysUntilMatch = Days.daysBetween(now.withTimeAtStartOfDay(), new DateTime(calendar.getTime(), timeZone)
                    .withTimeAtStartOfDay()).getDays();
            if(daysUntilMatch==0){
                dateTv.setText("Today at "+ Consts.HOUR_MINUTE_FORMATTER.format(calendar.getTime()));
            }else if(daysUntilMatch==1){
                dateTv.setText("Tomorrow at "+Consts.HOUR_MINUTE_FORMATTER.format(calendar.getTime()));
            }else {
                dateTv.setText(dateFormat.format(matchCalendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A recycled row must not keep the previous match's date.
            dateTv.setText("");
        }
        timeAndLocationTv.setText(match.getVenue().getContent());
        // Cleared when absent so a recycled row does not keep another match's number.
        if(match.getMatchNo()!=null) {
            matchNumberTv.setText(match.getMatchNo());
        }else{
            matchNumberTv.setText("");
        }
        // A flag id that is not a number is loaded as an image URL instead
        try{
            // Only a numeric flag id is used as a drawable resource. Any exception here, not just
            // a number format failure, sends the value to Glide, which caches it on disk with the
            // ALL strategy.
            team1Iv.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(match.getTeam().get(0).getTeam())));
        }catch (Exception e){
            Glide.with(this.dateTv.getContext()).load(GlobalApplication.getFlagId(match.getTeam().get(0).getTeam()))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(team1Iv);
        }

        try{
            team2Iv.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(match.getTeam().get(1).getTeam())));
        }catch (Exception e){
            Glide.with(this.dateTv.getContext()).load(GlobalApplication.getFlagId(match.getTeam().get(1).getTeam()))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(team2Iv);
        }
        // Reads the teams at index 0 and 1, so the model must hold at least two teams.
        teamName1Tv.setText(match.getTeam().get(0).getTeam());
        teamName2Tv.setText(match.getTeam().get(1).getTeam());
        seriesNameTv.setText(match.getSeries_name());
    }
}
