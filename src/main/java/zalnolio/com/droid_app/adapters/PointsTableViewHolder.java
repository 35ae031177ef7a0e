/*
 * Shows one team's standings row: short name, points, played, won, lost, no-result count and rr.
 * The holder listens for taps on the whole row itself and forwards them, with the layout position,
 * to whatever listener was last set through setOnViewItemClickListener.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.TeamFirebaseModel;

public class PointsTableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Set after construction through setOnViewItemClickListener; onClick calls it without a null
     * check, so it has to be set before the row can be tapped.
     */
    private OnRecyclerItemClickListener itemClickListener;

    private TextView teamNameTv;
    private TextView pointsTv;
    private TextView playedTv;
    private TextView wonTv;
    private TextView lostTv;
    private TextView noResultTv;
    private TextView rrTv;

    private void bindViews(View view) {
        teamNameTv = (TextView) view.findViewById(R.id.team_name_tv);
        playedTv = (TextView) view.findViewById(R.id.played_tv);
        wonTv = (TextView) view.findViewById(R.id.won_tv);
        lostTv = (TextView) view.findViewById(R.id.lost_tv);
        noResultTv = (TextView) view.findViewById(R.id.no_result_tv);
        pointsTv = (TextView) view.findViewById(R.id.team_points_tv);
        rrTv = (TextView) view.findViewById(R.id.rr_tv);
    }

    public PointsTableViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Counts go through String.valueOf because TextView.setText(int) would treat a bare int as a
     * string resource id rather than as text. The played flag and the context are accepted but not
     * read here.
     */
    public void setTeamInfo(boolean played, Context context, TeamFirebaseModel model) {
        teamNameTv.setText(model.getShortName());
        pointsTv.setText(String.valueOf(model.getPoints()));
        playedTv.setText(String.valueOf(model.getPlayed()));
        wonTv.setText(String.valueOf(model.getWon()));
        lostTv.setText(String.valueOf(model.getLost()));
        noResultTv.setText(String.valueOf(model.getNoResult()));
        rrTv.setText(model.getRr());
    }


    @Override
    public void onClick(View view) {
        // Reports getLayoutPosition, which is the row's position as currently laid out on screen.
        itemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
