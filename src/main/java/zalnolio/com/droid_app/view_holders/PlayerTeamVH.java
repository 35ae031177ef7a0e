/*
 * Shows a team's flag and name, using PlayerTeam's content text both as the shown name and as the
 * key for the flag lookup.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.PlayerTeam;

public class PlayerTeamVH extends RecyclerView.ViewHolder {


    private ImageView flagImage;
    private TextView teamNameText;

    public PlayerTeamVH(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView){
        flagImage = (ImageView) itemView.findViewById(R.id.teamIV);
        teamNameText = (TextView) itemView.findViewById(R.id.TeamNameTV);
    }

    public void setData(PlayerTeam model){
        // The flag id is either a drawable resource id or an image location to load
        try {
            // When the looked-up value is not a whole number, Integer.valueOf throws
            // NumberFormatException. The catch then looks the value up again and hands it to
            // Glide, which caches the source and the result on disk.
            flagImage.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(model.getContent())));
        } catch (Exception e){
            Glide.with(flagImage.getContext())
                    .load(GlobalApplication.getFlagId(model.getContent()))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(flagImage);
        }
        teamNameText.setText(model.getContent());
    }

}
