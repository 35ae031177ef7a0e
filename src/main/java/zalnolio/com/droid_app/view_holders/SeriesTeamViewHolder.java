/*
 * Shows a series team's name and, when a drawable id can be found for it, that team's flag.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.upcoming_series_models.SeriesTeamModel;

public class SeriesTeamViewHolder extends RecyclerView.ViewHolder {

    private ImageView flagImage;
    private TextView nameText;

    public SeriesTeamViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView){
        flagImage = (ImageView) itemView.findViewById(R.id.teamFlagImgView);
        nameText = (TextView) itemView.findViewById(R.id.teamName);
    }

    public void setData(SeriesTeamModel model){
        nameText.setText(model.getName());
        // The name is lower-cased before the flag lookup. If the result is not a whole number or
        // the lookup throws, the trace is printed and the flag view keeps the image it already
        // had.
        try {
            flagImage.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(model.getName().toLowerCase())));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
