/*
 * Holds one team row: setTeamInfo fills in the team name and a flag image, and a row click reports
 * the layout position to the listener set by setOnViewItemClickListener, which must be set before
 * the row can be clicked.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.TeamFirebaseModel;

public class DomesticTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    OnRecyclerItemClickListener itemClickListener;
    private TextView teamNameTv;
    private ImageView flagView;

    public DomesticTeamViewHolder(View itemView) {

        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View v) {
        teamNameTv = (TextView) v.findViewById(R.id.team_name_tv);
        flagView = (ImageView) v.findViewById(R.id.teamIV);
        v.setOnClickListener(this);
    }

    public void setTeamInfo(TeamFirebaseModel firebaseModel) {
        teamNameTv.setText(firebaseModel.getTeam());
        try {
            // The flag resource id comes from GlobalApplication.getFlagId by short name and is
            // parsed as an Integer; any failure is printed and leaves the image the view already
            // showed.
            flagView.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(firebaseModel.getShortName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        itemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
