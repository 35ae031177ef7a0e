/*
 * Shows one player as a full name and a circular photo, and reports taps on the row to a click
 * listener with the adapter position. The owner must call setOnViewItemClickListener before any
 * tap, because the row's click handler calls the listener without checking it. setTeamInfo is
 * called on each bind to fill the views.
 */
package zalnolio.com.droid_app.adapters;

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

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.FirebasePlayerModel;

public class TeamPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView nameView;
    private ImageView photoView;
    private OnRecyclerItemClickListener itemClickListener;


    public TeamPlayerViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);

    }

    private void initViews(View itemView) {
        nameView = (TextView) itemView.findViewById(R.id.team_name_tv);
        photoView = (ImageView) itemView.findViewById(R.id.team_player_iv);

        // The row's click handler is this anonymous listener, which passes getAdapterPosition.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        });
    }


    public void setTeamInfo(final FirebasePlayerModel item) {

        // Joins the first and last name with one space. A null part shows as the text "null".
        nameView.setText(item.getFirstName() + " " + item.getLastName());

        // Loads the photo as a bitmap so it can be wrapped. setResource is overridden to show a
        // circular RoundedBitmapDrawable of the center-cropped image instead of the plain bitmap.
        Glide.with(nameView.getContext())
                .load(item.getImage())
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(photoView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(photoView.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        photoView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Passes the layout position, which can differ from the adapter position while an update
        // is pending.
        itemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
