/*
 * Shows VineVideoModel items in RecyclerView rows: title, uploader, formatted duration, a Glide
 * thumbnail at the size chosen in preferences, and a relative age such as "3 hours ago". Items are
 * only appended through addAll or removed all at once through clearAll, and each is followed by
 * the matching range notification. A row click passes the clicked view and its adapter position to
 * the listener given to the constructor.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.preference.PreferenceManager;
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
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.CommonConsts;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.VineVideoModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DailymotionVideosRecyclerViewAdapter extends RecyclerView.Adapter<DailymotionVideosRecyclerViewAdapter.DailymotionPostsViewHolder> {

    private final Context context;
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * Owned by the adapter; addAll copies elements in, so the callers' lists are not kept.
     */
    private final List<VineVideoModel> videos = new ArrayList<>();
    private final String thumbnailSize;
    /**
     * Reused across binds and set to each video's creation time, so the month and year lengths
     * below refer to that date.
     */
    private final Calendar calendar;
    private SimpleDateFormat dateFormat;
    private Date createdTime;

    private int daysDiff, hoursDiff, minutesDiff, yearsDiff;
    /**
     * Kept between binds, so a thumbnail size that matches no case reuses the URL from the
     * previously bound row.
     */
    String thumbUrl;

    public DailymotionVideosRecyclerViewAdapter(@NonNull Context context, @NonNull OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.context = context;
        this.itemClickListener = onRecyclerItemClickListener;
        calendar = Calendar.getInstance();
        // Read once here, so a later change to the preference affects only adapters created
        // afterwards; "3" (the 720 URL) is the default.
        thumbnailSize = PreferenceManager.getDefaultSharedPreferences(this.context).getString("thumbnail_size", "3");
    }

    @Override
    public DailymotionPostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_list_item, parent, false);
        return new DailymotionPostsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DailymotionPostsViewHolder holder, int position) {


        holder.titleTv.setText(videos.get(position).getVideoTitle());

        holder.userNameTv.setText(videos.get(position).getUser());

        holder.durationTv.setText(AppUtils.convertFacebookVideoLength(Double.valueOf(videos.get(position).getDuration())));
        // Preference values "1", "2" and "3" choose the base, 480 and 720 thumbnail URLs.
        switch (thumbnailSize) {
            case "1":
                thumbUrl = videos.get(position).getThumb().getThumbnailUrl();
                break;
            case "2":
                thumbUrl = videos.get(position).getThumb().getThumbnail480Url();
                break;
            case "3":
                thumbUrl = videos.get(position).getThumb().getThumbnail720Url();
                break;
        }


        Glide.with(context)
                .load(thumbUrl)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.postImage);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        createdTime = (videos.get(position).getCreatedTime());
        calendar.setTime(createdTime);
        // The day count from creation to now, from AppUtils.daysBetween, selects the wording: same
        // day, under a week, under the creation month's length, under the creation year's length,
        // or years.
        daysDiff = AppUtils.daysBetween(createdTime, Calendar.getInstance().getTime());
        //compare days difference and set createdTime
        if (daysDiff == 0) {
            hoursDiff = AppUtils.hoursBetween(createdTime, Calendar.getInstance().getTime());
            // Same day with no full hour: one minute or less reads "Just Now", and 5 minutes gives
            // "5 minutes ago".
            if (hoursDiff <= 0) {

                minutesDiff = AppUtils.minutesBetween(createdTime, Calendar.getInstance().getTime());
                if (minutesDiff <= 1) {
                    holder.createdTimeTv.setText("Just Now");
                } else {
                    holder.createdTimeTv.setText(minutesDiff + " minutes ago");

                }

            } else {

                holder.createdTimeTv.setText(hoursDiff + " hours ago");


            }
        } else if (daysDiff < 7) {


            holder.createdTimeTv.setText(daysDiff == 1 ? daysDiff + " day ago" : daysDiff + " days ago");


        } else if (daysDiff < calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {

            // Reached for 7 days up to one less than the days in the creation month (28 to 31);
            // integer division gives whole weeks, e.g. 20 days gives "2 weeks ago".
            int weekDiff = daysDiff / 7;

            holder.createdTimeTv.setText(weekDiff + " weeks ago");


        } else if (daysDiff < calendar.getActualMaximum(Calendar.DAY_OF_YEAR)) {

            // From the creation month's length up to the creation year's length (365 or 366), the
            // text names the creation month, formatted by CommonConsts.FULL_MONTH_FORMATTER.
            holder.createdTimeTv.setText("last " + CommonConsts.FULL_MONTH_FORMATTER.format(calendar.getTime()));


        } else {

            // Whole 365-day blocks, e.g. 800 days gives "2 years ago" and 400 gives "1 year ago".
            yearsDiff = daysDiff / 365;
            if (yearsDiff == 1) {

                holder.createdTimeTv.setText(yearsDiff + " year ago");


            } else {

                holder.createdTimeTv.setText(yearsDiff + " years ago");


            }


        }


    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public VineVideoModel getItem(int position) {
        return videos.get(position);
    }


    public void addAll(List<VineVideoModel> vineVideoModels) {
        // Insertion starts at the old size, e.g. 10 rows plus 5 new ones notifies positions 10 to
        // 14.
        int startPosition = videos.size();
        videos.addAll(vineVideoModels);
        notifyItemRangeInserted(startPosition, vineVideoModels.size());
    }

    public class DailymotionPostsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv, durationTv, createdTimeTv;
        private TextView userNameTv;
        private ImageView postImage, fromImage;

        private void bindViews(View view) {
            titleTv = (TextView) view.findViewById(R.id.post_title_tv);
            titleTv.setMovementMethod(LinkMovementMethod.getInstance());
            // Every title set later is linkified.
            titleTv.setAutoLinkMask(Linkify.ALL);
            postImage = (ImageView) view.findViewById(R.id.post_image_iv);
            durationTv = (TextView) view.findViewById(R.id.video_time_tv);
            createdTimeTv = (TextView) view.findViewById(R.id.video_created_time_tv);
            fromImage = (ImageView) view.findViewById(R.id.from_image_iv);
            userNameTv = (TextView) view.findViewById(R.id.from_name_tv);

        }

        public DailymotionPostsViewHolder(View view) {
            super(view);
            bindViews(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) if the row is clicked while
            // its removal is pending.
            itemClickListener.onItemClick(view, getAdapterPosition());


        }
    }

    public void clearAll() {
        // The size is taken before clearing so the removal notice covers every old row; an empty
        // list notifies a range of zero.
        int size = videos.size();
        videos.clear();
        notifyItemRangeRemoved(0, size);
    }
}
