/*
 * Binds one MoreModel to a row holding an icon, a title and an optional subtitle. Taps on the
 * whole row go to the listener given at construction, together with the holder's current adapter
 * position.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.MoreModel;

public class MoreViewHolder extends RecyclerView.ViewHolder {

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * The listener may be null, in which case taps are ignored. It is captured once, so a recycled
     * holder keeps reporting to the same listener.
     */
    public MoreViewHolder(View itemView, final OnRecyclerItemClickListener itemClickListener) {
        super(itemView);
        bindViews(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        });
    }

    private void bindViews(View view) {
        iconView = (ImageView) view.findViewById(R.id.more_drawable_id);
        titleView = (TextView) view.findViewById(R.id.more_title_tv);
        subtitleView = (TextView) view.findViewById(R.id.more_subtitle_tv);
    }

    /**
     * Icon and title are always set. The subtitle is shown only for a non-null, non-empty
     * description; otherwise it is set GONE so the row takes no space for it.
     */
    public void setMoreModel(MoreModel moreModel) {
        iconView.setImageResource(moreModel.getDrawableId());
        titleView.setText(moreModel.getTitle());
        if (moreModel.getDescription()!=null && !moreModel.getDescription().equals("")) {
            subtitleView.setText(moreModel.getDescription());
            // A recycled holder may have hidden it for an earlier item without a description.
            subtitleView.setVisibility(View.VISIBLE);
        }
        else {
            subtitleView.setVisibility(View.GONE);
        }
    }
}
