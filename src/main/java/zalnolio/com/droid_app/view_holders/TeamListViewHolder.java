/*
 * Shows a team's name and flag in a list row and reports taps on the whole row to an optional
 * listener. The flag is a drawable resource id when the lookup for the team name gives a number.
 * Otherwise Glide loads the lookup result and it is shown as a circle.
 */
package zalnolio.com.droid_app.view_holders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.TeamModel;

public class TeamListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView teamNameText;
    private ImageView flagImage;
    private OnRecyclerItemClickListener itemClickListener;

    public TeamListViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView){
        teamNameText = (TextView) itemView.findViewById(R.id.team_name_tv);
        flagImage = (ImageView) itemView.findViewById(R.id.team_flag_iv);
        // The whole row, not just the name or flag, is the tap target.
        itemView.setOnClickListener(this);
    }

    public void setData(TeamModel model){
        teamNameText.setText(model.getTeamName());

        // The flag id is either a drawable resource id or an image location to load
        try {
            flagImage.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(model.getTeamName())));
        } catch (Exception e){
            // Reached when Integer.valueOf rejects the lookup value; the same value is looked up
            // again and loaded as a bitmap.
            Glide.with(teamNameText.getContext())
                    .load(GlobalApplication.getFlagId(model.getTeamName()))
                    .asBitmap().centerCrop().into(new BitmapImageViewTarget(flagImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(teamNameText.getContext().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    flagImage.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        itemClickListener = listener;
    }


    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored. The position can be RecyclerView.NO_POSITION
        // while the adapter is updating, and it is passed on unchanged.
        if(itemClickListener != null){
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
