/*
 * Shows live videos from a copied list of LiveApiResponse items, with a Glide thumbnail, the user
 * and the description in each row. Each new view holder gets its own HashTagHelper on the
 * description, so tapping a hashtag opens DailymotionVideosActivity for that tag. A tap on the row
 * itself passes the view and its layout position to the constructor's listener.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import zalnolio.com.droid_app.DailymotionVideosActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.LiveApiResponse;

import java.util.ArrayList;
import java.util.List;

public class LiveVideosAdapter extends RecyclerView.Adapter<LiveVideosAdapter.VideoPostsViewHolder> {

    private final Context context;
    private final OnRecyclerItemClickListener itemClickListener;
    private ArrayList<LiveApiResponse> liveVideos;
    /**
     * Only the most recently created holder and helper are held here; each holder's title keeps
     * its own helper.
     */
    private VideoPostsViewHolder viewHolder;
    private HashTagHelper hashTagHelper;

    public LiveVideosAdapter(Context context, List<LiveApiResponse> liveVideos, OnRecyclerItemClickListener onRecyclerItemClickListener) {

        // Copied so later changes to the caller's list do not affect the rows; no method adds or
        // replaces items afterwards.
        this.liveVideos = new ArrayList<>(liveVideos.size());
        this.liveVideos.addAll(liveVideos);
        this.context = context;
        itemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public VideoPostsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_video_item_layout, parent, false);
        viewHolder = new VideoPostsViewHolder(view);
        // The helper colors hashtags with the accent color and handles taps on them; handle()
        // attaches it to this holder's title view, the one onBindViewHolder fills with the
        // description.
        hashTagHelper = HashTagHelper.Creator.create(parent.getContext().getResources().getColor(R.color.accent), new HashTagHelper.OnHashTagClickListener() {
            @Override
            public void onHashTagClicked(String hashTag) {
                DailymotionVideosActivity.start(parent.getContext(), hashTag);
            }
        });
        hashTagHelper.handle(viewHolder.titleTv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VideoPostsViewHolder holder, int position) {
        // The picture comes from the last entry of the format list, e.g. index 2 of three; an
        // empty list makes the index -1 and the get call throws.
        Glide.with(context)
                .load(liveVideos.get(position).getFormat().get(liveVideos.get(position).getFormat().size() - 1).getPicture())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.postImage);
        holder.userNameTv.setText(liveVideos.get(position).getUser());
        holder.titleTv.setText(liveVideos.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return liveVideos.size();
    }

    public LiveApiResponse getLiveVideo(int position) {
        return liveVideos.get(position);
    }

    public class VideoPostsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv, durationTv, createdTimeTv;
        private TextView userNameTv;
        private ImageView postImage, fromImage;

        private void bindViews(View view) {
            titleTv = (TextView) view.findViewById(R.id.post_title_tv);
            titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The description that onBindViewHolder sets later is linkified.
            titleTv.setAutoLinkMask(Linkify.ALL);
            postImage = (ImageView) view.findViewById(R.id.post_image_iv);
            durationTv = (TextView) view.findViewById(R.id.video_time_tv);
            createdTimeTv = (TextView) view.findViewById(R.id.video_created_time_tv);
            fromImage = (ImageView) view.findViewById(R.id.from_image_iv);
            userNameTv = (TextView) view.findViewById(R.id.from_name_tv);

        }

        public VideoPostsViewHolder(View view) {
            super(view);
            bindViews(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Only clicks on the row view itself are forwarded.
            if (v.getId() == itemView.getId()) {
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
