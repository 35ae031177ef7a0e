/*
 * Binds one live match score card: team names, status, series, an optional summary, team flags,
 * and a watch button whose label switches once the status reports a result. Each flag is looked up
 * first as a bundled drawable by team name through GlobalApplication.getFlagId. If that lookup
 * throws, the flag is loaded from the team's flag URL with Glide. Both containers are hidden
 * whenever a team has neither source. Sharing works in two steps through layout: a share tap shows
 * the branding view, the next global layout in which that view is shown hands the score content to
 * the share listener, and the branding is hidden again.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnDiscussionClickListener;
import zalnolio.com.droid_app.interfaces.OnShareViewAsImageClickListener;
import zalnolio.com.droid_app.models.LiveScoreModel;

public class LiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Must be set before a watch tap, because the watch handler calls it without checking for
     * null.
     */
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * Receives the score layout once the branding is visible. If it is null, the branding is
     * simply hidden again.
     */
    private OnShareViewAsImageClickListener shareListener;
    private OnDiscussionClickListener discussionListener;
    private TextView matchStatusTv;
    private final Button watchLiveButton;
    private final ImageView team1Image;
    private final ImageView team2Image;
    private final View team1Container;
    private final View team2Container;
    private final TextView seriesNameTv;
    private final Button shareButton;
    private final Button discussionButton;
    private LinearLayout liveScoreContent;
    private View brandingView;
    private final TextView team1NameTv, team2NameTv, matchSummaryTv;

    public void setOnWatchClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public LiveVH(View itemView) {
        super(itemView);
        team1NameTv = (TextView) itemView.findViewById(R.id.team_name1_tv);
        team2NameTv = (TextView) itemView.findViewById(R.id.team_name2_tv);
        matchStatusTv = (TextView) itemView.findViewById(R.id.match_status_tv);
        watchLiveButton = (Button) itemView.findViewById(R.id.watch_live_bt);
        team1Image = (ImageView) itemView.findViewById(R.id.team1IV);
        team2Image = (ImageView) itemView.findViewById(R.id.team2IV);
        team1Container = itemView.findViewById(R.id.team1IVContainer);
        team2Container = itemView.findViewById(R.id.team2IVContainer);
        seriesNameTv = (TextView) itemView.findViewById(R.id.series_name_tv);
        matchSummaryTv = (TextView) itemView.findViewById(R.id.match_summary_tv);
        shareButton = (Button) itemView.findViewById(R.id.share_bt);
        discussionButton = (Button) itemView.findViewById(R.id.discussion_bt);
        liveScoreContent = (LinearLayout) itemView.findViewById(R.id.live_score_content);
        brandingView = itemView.findViewById(R.id.branding_view);

        shareButton.setOnClickListener(this);
        discussionButton.setOnClickListener(this);

        // getAdapterPosition is read at tap time, so it reflects the adapter's current state and
        // can be RecyclerView.NO_POSITION (-1) while the item is being removed.
        watchLiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        });

        // Once the branding view is shown after a share click, capture the score content and hide the branding again
        liveScoreContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // isShown also requires the view to be attached and every ancestor to be visible.
                // Hiding the branding afterwards makes later layouts skip this branch, so each
                // share tap leads to at most one capture.
                if (brandingView.isShown()) {
                    if (shareListener != null) {
                        shareListener.onShareScoreClicked(getAdapterPosition(), liveScoreContent);
                    }
                    brandingView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setLiveMatchInfo(LiveScoreModel liveScoreModel) {
        // A null model leaves whatever this recycled holder showed last.
        if (liveScoreModel != null) {
            team1NameTv.setText(liveScoreModel.getTeam1_name());
            team2NameTv.setText(liveScoreModel.getTeam2_name());
            matchStatusTv.setText(liveScoreModel.getStatus());
            seriesNameTv.setText(liveScoreModel.getSeries_name());
            // A missing or empty summary removes the line entirely with GONE.
            if (liveScoreModel.getSummary() == null || liveScoreModel.getSummary().equals("")) {
                matchSummaryTv.setVisibility(View.GONE);
            } else {
                matchSummaryTv.setVisibility(View.VISIBLE);
                matchSummaryTv.setText(liveScoreModel.getSummary());
            }
            // A status containing "won by", for example "India won by 5 wickets", switches the
            // button to highlights. A null status, or any other status, keeps the live label.
            if (liveScoreModel.getStatus() == null || !liveScoreModel.getStatus().contains("won by")) {
                watchLiveButton.setText(R.string.watch_live);
            } else {
                watchLiveButton.setText(R.string.watch_highlights);
            }
            loadTeamFlags(liveScoreModel);
        }
    }

    /**
     * Team 1 is resolved first. A team 1 with no usable flag hides both containers and returns
     * before team 2 is touched. For each team, a non-empty name tries a bundled drawable, and any
     * exception from that lookup or from the Integer parse falls back to the flag URL. Example: a
     * name with no bundled flag but a flag URL set shows the URL image; if the URL is empty too,
     * both containers go GONE.
     */
    private void loadTeamFlags(LiveScoreModel liveScoreModel) {
        if (liveScoreModel.getTeam1_name() != null && !liveScoreModel.getTeam1_name().equals("")) {
            try {
                // Made visible before the lookup so a container a recycled holder had set to GONE
                // reappears; the catch hides it again if there is no URL.
                team1Container.setVisibility(View.VISIBLE);
                team1Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(liveScoreModel.getTeam1_name())));
            } catch (Exception ex) {
                if (liveScoreModel.getTeam1_flag() == null || liveScoreModel.getTeam1_flag().equals("")) {
                    team2Container.setVisibility(View.GONE);
                    team1Container.setVisibility(View.GONE);
                    return;
                }
                // Loads asynchronously with a cross-fade and caches both the source and the
                // resized image on disk.
                Glide.with(team1Container.getContext())
                        .load(liveScoreModel.getTeam1_flag())
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(team1Image);
            }
        } else {
            // With no team name, the flag URL is the only source.
            if (liveScoreModel.getTeam1_flag() == null || liveScoreModel.getTeam1_flag().equals("")) {
                team1Container.setVisibility(View.GONE);
                team2Container.setVisibility(View.GONE);
                return;
            }
            Glide.with(team1Container.getContext())
                    .load(liveScoreModel.getTeam1_flag())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(team1Image);
        }
        if (liveScoreModel.getTeam2_name() != null && !liveScoreModel.getTeam2_name().equals("")) {
            try {
                team2Container.setVisibility(View.VISIBLE);
                team2Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(liveScoreModel.getTeam2_name())));
            } catch (Exception ex) {
                if (liveScoreModel.getTeam2_flag() != null && !liveScoreModel.getTeam2_flag().equals("")) {
                    Glide.with(team2Container.getContext())
                            .load(liveScoreModel.getTeam2_flag())
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(team2Image);
                    return;
                }
                team2Container.setVisibility(View.GONE);
                team1Container.setVisibility(View.GONE);
            }
        } else if (liveScoreModel.getTeam2_flag() != null && !liveScoreModel.getTeam2_flag().equals("")) {
            Glide.with(team2Container.getContext())
                    .load(liveScoreModel.getTeam2_flag())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(team2Image);
        } else {
            team1Container.setVisibility(View.GONE);
            team2Container.setVisibility(View.GONE);
        }
    }

    public void setOnShareClickListener(OnShareViewAsImageClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnDiscussionClickListener(OnDiscussionClickListener discussionListener) {
        this.discussionListener = discussionListener;
    }

    public void onClick(View v) {
        // A share tap only shows the branding. The share itself happens in the layout listener
        // once the branding view is laid out and shown.
        if (v.getId() == shareButton.getId()) {
            brandingView.setVisibility(View.VISIBLE);
        } else if (v.getId() == discussionButton.getId() && discussionListener != null) {
            this.discussionListener.onDiscussionClickListener(getAdapterPosition());
        }
    }
}
