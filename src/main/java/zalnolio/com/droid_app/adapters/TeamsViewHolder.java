/*
 * Shows one team's name and flag with a favourite check box. Row taps go to an item click listener
 * and check changes go to a check listener, each with a position. The owner sets both listeners
 * after construction, and they must be in place before the first tap or check change, because the
 * handlers call them without checking them.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnCheckChangeListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.TeamsAPIResponse;

public class TeamsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView flagView;
    TextView nameView;

    CheckBox favouriteBox;

    private OnRecyclerItemClickListener itemClickListener;
    private OnCheckChangeListener checkChangeListener;


    private void initViews(View itemView) {
        flagView = (ImageView) itemView.findViewById(R.id.teamFlagImgView);
        nameView = (TextView) itemView.findViewById(R.id.teamName);
        favouriteBox = (CheckBox) itemView.findViewById(R.id.favorite_iv);
    }

    public TeamsViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);


        itemView.setOnClickListener(this);
        favouriteBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports only the position, not isChecked, so the receiver has to read the new
                // state from the box or the model.
                checkChangeListener.onCheckChanged(getAdapterPosition());
            }
        });
    }


    public void setTeamInfo(boolean showFavorites, Context context, final TeamsAPIResponse item) {

        nameView.setText(item.getTeam());
        // Flag images are cached on disk as both source and resized result, so rebinding reuses
        // them.
        Glide.with(context)
                .load(item.getFlag())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(flagView);
        // setChecked fires the check listener when the state changes, so binding a recycled row
        // whose box differs from the team's flag also reports a change for that position. With
        // showFavorites false, the box keeps the state from the row's previous bind.
        if (showFavorites) {
            favouriteBox.setChecked(item.isFavourite());
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the layout position, unlike the check listener, which uses the adapter position.
        itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCheckChangeClickListener(OnCheckChangeListener checkListener) {
        this.checkChangeListener = checkListener;
    }
}
