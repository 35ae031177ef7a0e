/*
 * Holds one live video row with a title, a Glide-loaded thumbnail and a watch-live button. The row
 * and the button share one onClick that tells them apart by view id and reports the layout
 * position to two listeners set by separate setters. Each listener must be set before its target
 * is clicked.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.LiveVideoMetaModel;

public class LiveVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnRecyclerItemClickListener itemClickListener;
    private TextView titleView;
    private ImageView thumbView;
    private View watchLiveButton;
    private OnRecyclerItemClickListener watchLiveListener;

    private void bindViews(View itemView) {
        titleView = (TextView) itemView.findViewById(R.id.post_title_tv);
        thumbView = (ImageView) itemView.findViewById(R.id.post_image_iv);
        watchLiveButton = itemView.findViewById(R.id.watch_live_bt);
    }

    @Override
    public void onClick(View v) {
        // Row clicks go to itemClickListener and button clicks to watchLiveListener; a view
        // matching neither id is ignored.
        if (v.getId() == itemView.getId()) {
            itemClickListener.onItemClick(v, getLayoutPosition());
        } else if (v.getId() == watchLiveButton.getId()) {
            watchLiveListener.onItemClick(v, getLayoutPosition());
        }
    }

    public LiveVideoViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(this);
        // Registered after bindViews, which must have found watch_live_bt in the layout.
        watchLiveButton.setOnClickListener(this);
    }

    public void setupData(LiveVideoMetaModel model) {
        titleView.setText(model.getLiveVideoTitle());
        // Glide caches the thumbnail on disk in both original and resized form and cross-fades it
        // in.
        Glide.with(thumbView.getContext())
                .load(model.getThumbnailUrl())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(thumbView);
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnWatchLiveClickListener(OnRecyclerItemClickListener watchLiveListener) {
        this.watchLiveListener = watchLiveListener;
    }
}
