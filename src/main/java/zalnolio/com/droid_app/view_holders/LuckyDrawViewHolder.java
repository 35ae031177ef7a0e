/*
 * Shows one lucky draw entry as a title and an image loaded from its photo URL with Glide. Taps on
 * the details button, or anywhere else on the row, go to one OnRecyclerItemClickListener along
 * with the holder's current adapter position. The tapped view is passed along, so the listener can
 * tell a details tap from a row tap by the view's id.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.LuckyDrawModel;

public class LuckyDrawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnRecyclerItemClickListener itemClickListener;
    private ImageView drawImage;
    private Button detailsButton;
    private TextView titleTv;

    public LuckyDrawViewHolder(View itemView) {
        super(itemView);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        drawImage = (ImageView) itemView.findViewById(R.id.lucky_draw_iv);
        detailsButton = (Button) itemView.findViewById(R.id.lucky_draw_details_bt);
        detailsButton.setOnClickListener(this);
        // The whole row is registered as well, so a tap outside the button also reaches onClick.
        itemView.setOnClickListener(this);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(LuckyDrawModel luckyDraw) {
        titleTv.setText(luckyDraw.getTitle());
        // Loads asynchronously with a cross-fade and caches both the original and the resized
        // image on disk.
        Glide.with(titleTv.getContext()).load(luckyDraw.getPhotoUrl()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(drawImage);
    }

    public void onClick(View v) {
        // Both branches make the same call; with no listener set, taps are ignored.
        if (v.getId() == detailsButton.getId()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
