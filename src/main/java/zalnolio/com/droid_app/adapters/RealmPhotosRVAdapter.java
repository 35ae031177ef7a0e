/*
 * Lists Realm-backed Photo records as image posts: each row shows the photo's name as a linkified,
 * hashtag-aware title and loads the first image's source with Glide. Realm's adapter base supplies
 * the data and, when autoUpdate is true, refreshes the list as the collection changes. Tapping a
 * hashtag opens DailymotionVideosActivity for that tag. A row tap is forwarded to the item
 * listener with the layout position.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import zalnolio.com.droid_app.DailymotionVideosActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.Photo;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RealmPhotosRVAdapter extends RealmRecyclerViewAdapter<Photo, RealmPhotosRVAdapter.VideoPostsViewHolder> {

    /**
     * Receives row taps from every holder. It is final, so it is fixed for the adapter's lifetime.
     */
    private final OnRecyclerItemClickListener itemClickListener;
    private Photo currentPhoto;
    /**
     * Replaced with a new helper on each onCreateViewHolder call; every helper is attached to the
     * title view of the holder created alongside it.
     */
    private HashTagHelper hashTagHelper;

    public RealmPhotosRVAdapter(FragmentActivity context, OrderedRealmCollection<Photo> data, boolean autoUpdate, OnRecyclerItemClickListener itemClickListener) {
        super(context, data, autoUpdate);
        this.itemClickListener = itemClickListener;
    }

    public class VideoPostsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv;
        private TextView fromNameTv;
        private ImageView postImageIv;
        private ImageView fromImageIv;
        private ImageView favouriteIv;
        private ImageView shareIv;
        private ImageView downloadIv;
        private ProgressBar downloadProgressBar;

        private void bindViews(View view) {
            titleTv = (TextView) view.findViewById(R.id.post_title_tv);
            // The movement method makes link spans in the title respond to taps, and Linkify.ALL
            // marks web, email, phone and map patterns in the current text as links.
            titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            Linkify.addLinks(titleTv, Linkify.ALL);
            postImageIv = (ImageView) view.findViewById(R.id.post_image_iv);
            fromImageIv = (ImageView) view.findViewById(R.id.from_image_iv);
            fromNameTv = (TextView) view.findViewById(R.id.from_name_tv);
            favouriteIv = (ImageView) view.findViewById(R.id.favourite_video_iv);
            shareIv = (ImageView) view.findViewById(R.id.share_video_iv);
            downloadIv = (ImageView) view.findViewById(R.id.download_file_iv);
            downloadProgressBar = (ProgressBar) view.findViewById(R.id.download_progress_indicator);
        }

        public VideoPostsViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);

            // The row and three icons all route to this same onClick, which filters by view id.
            itemView.setOnClickListener(this);
            favouriteIv.setOnClickListener(this);
            shareIv.setOnClickListener(this);
            downloadIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only a tap whose view id equals the row root's id reaches itemClickListener. Taps on
            // the favourite, share and download icons have different ids and so produce no
            // callback here.
            if (v.getId() == itemView.getId()) {
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public VideoPostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.realm_image_post_list_item, parent, false);

        VideoPostsViewHolder vpvh = new VideoPostsViewHolder(v);

        // The hashtag highlight color is read from R.color.accent through the parent's context.
        hashTagHelper = HashTagHelper.Creator.create(parent.getContext().getResources().getColor(R.color.accent), new HashTagHelper.OnHashTagClickListener() {
            @Override
            public void onHashTagClicked(String hashTag) {
                // Uses the base adapter's context, not the parent view's, to start the activity
                // with the tapped tag.
                DailymotionVideosActivity.start(RealmPhotosRVAdapter.this.context, hashTag);
            }
        });

        // Done here rather than in onBindViewHolder, so each title view gets a hashtag handler
        // once, for as long as the holder lives.
        hashTagHelper.handle(vpvh.titleTv);

        return vpvh;
    }

    @Override
    public void onBindViewHolder(VideoPostsViewHolder holder, int position) {
        // Held in a field that always refers to the photo bound most recently.
        currentPhoto = getData().get(position);

        holder.titleTv.setText(currentPhoto.getName());

        // Expects each photo to have at least one image, because only the source of
        // getImages().get(0) is loaded. Glide cross-fades it into the post image and caches both
        // the original and the transformed result on disk.
        Glide.with(context).load(currentPhoto.getImages().get(0).getSource()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.postImageIv);

    }
}
