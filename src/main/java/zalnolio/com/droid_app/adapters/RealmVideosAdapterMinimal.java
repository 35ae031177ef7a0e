/*
 * Shows Realm video records as compact rows of title, user, duration and thumbnail, and passes
 * taps on a row's container to the item click listener with the row's adapter position. The
 * thumbnail size is read once from the "thumbnail_size" preference in the constructor, so a
 * changed setting only takes effect in a new adapter. onCreateViewHolder inflates the row and the
 * holder looks up its views once. onBindViewHolder then fills them from the record at the same
 * position, so list positions and data indices match one to one.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvezo.android_video_apps_common.interfaces.OnDownloadClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnShareClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.VineVideoModel;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class RealmVideosAdapterMinimal extends RealmRecyclerViewAdapter<VineVideoModel, RealmVideosAdapterMinimal.VideoPostsViewHolder> {

    private final String thumbnailSize;
    private SimpleDateFormat dateFormat;
    private String thumbUrl;
    private VineVideoModel currentVideo;
    private final OnRecyclerItemClickListener itemClickListener;
    private final Calendar calendar;
    private final OnShareClickListener shareListener;
    private final OnFavouriteClickListener favouriteListener;
    private final OnDownloadClickListener downloadListener;

    public RealmVideosAdapterMinimal(@NonNull Context context,
                                     @Nullable OrderedRealmCollection<VineVideoModel> items, boolean continuous,
                                     OnRecyclerItemClickListener itemClickListener,
                                     OnFavouriteClickListener favouriteListener,
                                     OnShareClickListener shareListener,
                                     OnDownloadClickListener downloadListener) {
        super(context, items, continuous);
        this.itemClickListener = itemClickListener;
        calendar = Calendar.getInstance();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The default "3" picks the 720 thumbnail when the preference was never set. The value
        // stays a string and is compared as one in onBindViewHolder.
        thumbnailSize = sharedPrefs.getString("thumbnail_size", "3");
        this.shareListener = shareListener;

        this.favouriteListener = favouriteListener;
        this.downloadListener = downloadListener;
    }

    @Override
    public VideoPostsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoPostsViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.realm_minimal_post_list_item, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(VideoPostsViewHolder viewHolder, int position) {

        // currentVideo is a field that every bind overwrites, so it holds the last bound record,
        // not the record behind any given holder.
        currentVideo = getData().get(position);
        viewHolder.titleView.setText(currentVideo.getVideoTitle());
        viewHolder.userView.setText(currentVideo.getUser());
        // The duration is stored as text and parsed with Double.valueOf, which throws
        // NumberFormatException for non-numeric text and NullPointerException for null.
        viewHolder.timeView.setText(AppUtils.convertFacebookVideoLength(Double.valueOf(currentVideo.getDuration())));

        // Only "1", "2" and "3" set thumbUrl. Any other stored value leaves the URL from the
        // previous bind in place.
        switch (thumbnailSize) {
            case "1":
                thumbUrl = currentVideo.getThumb().getThumbnailUrl();
                break;
            case "2":
                thumbUrl = currentVideo.getThumb().getThumbnail480Url();
                break;
            case "3":
                thumbUrl = currentVideo.getThumb().getThumbnail720Url();
                break;

        }

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so a row that
        // scrolls back into view needs no second download.
        Glide.with(context)
                .load(thumbUrl)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.thumbView);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


    }

    public class VideoPostsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView timeView;
        private TextView userView;
        private ImageView thumbView;
        private TextView titleView;

        public VideoPostsViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
            // Only the post_container view gets the listener, so taps elsewhere in the row do
            // nothing. onClick checks for that same id.
            itemView.findViewById(R.id.post_container).setOnClickListener(this);

        }

        private void initViews(View root) {
            titleView = (TextView) root.findViewById(R.id.post_title_tv);
            thumbView = (ImageView) root.findViewById(R.id.post_image_iv);
            timeView = (TextView) root.findViewById(R.id.video_time_tv);
            userView = (TextView) root.findViewById(R.id.from_name_tv);

        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.post_container) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
                // or the data changed and no layout has run yet. That value is passed on as it is.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
