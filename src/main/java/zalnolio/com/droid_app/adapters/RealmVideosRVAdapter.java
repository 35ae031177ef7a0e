/*
 * Binds Realm video records into full rows and fills the ad rows with NativeExpressAdView objects
 * given through addNativeAds. A full row has favourite, share and download icons, a relative
 * creation time and a hashtag-aware title. getItemCount, getItemViewType and getVideoIndex all use
 * adFrequency, which is read once in the constructor, and they must agree on which positions are
 * ads. onBindViewHolder switches on the type and maps video positions to data indices, and the
 * holder's click handler does the same mapping before it calls the listeners. Many fields only
 * hold scratch values that each bind overwrites.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvezo.android_video_apps_common.interfaces.OnDownloadClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnFavouriteClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnShareClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.CommonConsts;
import com.volokh.danylo.hashtaghelper.HashTagHelper;

import zalnolio.com.droid_app.DailymotionVideosActivity;
import zalnolio.com.droid_app.GlobalApplication;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.VineVideoModel;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Realm-backed video list that puts a native express ad into every adFrequency-th slot. Ad rows
 * are inserted between the videos, so a position maps to the data index getVideoIndex gives.
 */
public class RealmVideosRVAdapter extends RealmRecyclerViewAdapter<VineVideoModel, RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Videos are 0
     * and ads are 1.
     */
    public static final int ITEM_TYPE_VIDEO = 0;
    public static final int ITEM_TYPE_AD = ITEM_TYPE_VIDEO + 1;
    private final String thumbnailSize;
    private SimpleDateFormat dateFormat;
    private String thumbUrl;
    private VineVideoModel currentVideo;
    private final OnRecyclerItemClickListener itemClickListener;
    private final Calendar calendar;
    private final OnShareClickListener shareListener;
    private final OnFavouriteClickListener favouriteListener;
    private final OnDownloadClickListener downloadListener;
    private int daysAgo;
    private int minutesAgo;
    private int hoursAgo;
    private int yearsAgo;
    private Date createdDate;
    /**
     * Used for the write transaction that resets a record's downloaded flag during binding.
     */
    private Realm realm;
    private HashTagHelper hashTagHelper;
    private File localFile = null;
    private VideoPostsViewHolder videoHolder;
    private  NativeExpressAdView adView;
    private  NativeExpressAdViewHolder adHolder;
    private ArrayList<NativeExpressAdView> nativeAds;
    private ViewGroup adContainer;
    private VineVideoModel pendingVideo;
    /**
     * Read from Remote Config once in the constructor, so a later fetch does not change the layout
     * of an existing adapter. All position math in the class divides by it.
     */
    private final long adFrequency;


    public RealmVideosRVAdapter(@NonNull Context context,
                                @Nullable OrderedRealmCollection<VineVideoModel> items, boolean continuous,
                                OnRecyclerItemClickListener itemClickListener,
                                OnFavouriteClickListener favouriteListener,
                                OnShareClickListener shareListener,
                                OnDownloadClickListener downloadListener) {
        super(context, items, continuous);
        this.itemClickListener = itemClickListener;
        calendar = Calendar.getInstance();
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        thumbnailSize = sharedPrefs.getString("thumbnail_size", "3");
        this.shareListener = shareListener;

        this.favouriteListener = favouriteListener;
        this.downloadListener = downloadListener;
        realm = GlobalApplication.getRealmInstance(context);
        nativeAds = new ArrayList<>();
        adFrequency = FirebaseRemoteConfig.getInstance().getLong("recyclerview_native_ad_frequency");
    }

    public void addNativeAds(ArrayList<NativeExpressAdView> nativeAds){
        // Ads are appended. The n-th ad row, at position n*adFrequency, shows the ad at index n-1,
        // so ads already shown keep their rows when more arrive. A row that was collapsed for lack
        // of an ad only shows a newly added one after it is bound again.
        this.nativeAds.addAll(nativeAds);
    }
    public int getNativeAdCount(){
        // Counts the ad views handed in, not the ad rows in the list.
        return nativeAds.size();
    }

    /**
     * The videos plus the ad rows among them: with adFrequency 10, 10 videos fill positions 0-9
     * and the ad at 10 follows; 19 videos fill 0-9 and 11-19, with the next ad at 20. A single
     * video, like position 0 in getItemViewType, does not read adFrequency, and a frequency below
     * 2 leaves the count at the videos' as before.
     */
    @Override
    public int getItemCount() {
        int videoCount = super.getItemCount();
        return videoCount <= 1 || adFrequency < 2 ? videoCount : videoCount + (int) ((videoCount - 1) / (adFrequency - 1));
    }

    /** The data index of the video at a position, past the ad rows before it. */
    private int getVideoIndex(int position) {
        // With adFrequency 10, position 9 maps to index 9, position 11 to index 10 (one ad before
        // it) and position 21 to index 19 (two ads before it). Callers pass only video positions.
        return position == 0 ? 0 : position - (int) (position / adFrequency);
    }

    @Override
    public int getItemViewType(int pos) {
        int itemType;

        // Position 0 is always a video, and so is every position not divisible by adFrequency.
        // With a frequency of 5, positions 5, 10 and 15 are ads.
        if (pos == 0 || pos % adFrequency != 0) {
            itemType = ITEM_TYPE_VIDEO;
        } else {
            itemType = ITEM_TYPE_AD;
        }
        return itemType;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ITEM_TYPE_AD:
                // Ad rows use the realm_post_ad_item container, and the ad view itself is added to
                // it at bind time.
                holder = new NativeExpressAdViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.realm_post_ad_item, viewGroup, false));
                break;
            case ITEM_TYPE_VIDEO:
            default:
                // videoHolder keeps only the most recently created video holder. Here it is used
                // to reach the new holder's title view.
                videoHolder =  new VideoPostsViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.realm_post_list_item, viewGroup, false));
                holder = videoHolder;
                // Each video holder gets its own HashTagHelper on its title, coloured with the
                // accent colour. Tapping a tag opens DailymotionVideosActivity with that tag. The
                // helper field is overwritten by the next holder created.
                hashTagHelper = HashTagHelper.Creator.create(viewGroup.getContext().getResources().getColor(R.color.accent), new HashTagHelper.OnHashTagClickListener() {
                    @Override
                    public void onHashTagClicked(String hashTag) {
                        DailymotionVideosActivity.start(context, hashTag);
                    }

                });
                hashTagHelper.handle(  videoHolder.titleView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_AD:
                // Any exception in the ad branch collapses the row to height 0 instead of
                // propagating out of the bind.
                try {
                    adHolder = (NativeExpressAdViewHolder) viewHolder;
                    // Ad row n needs at least n ads. At position 20 with adFrequency 10, a list
                    // with one ad gives 1 < 2, so the row collapses to height 0 instead of leaving
                    // an empty gap.
                    if (nativeAds.size() == 0 || nativeAds.size() < (position / adFrequency) ) {
                        adHolder.itemView.getLayoutParams().height = 0;
                        adHolder.itemView.requestLayout();
                    } else {
                        // The row recycled here may have been collapsed to height 0 earlier.
                        adHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // The first ad row, at position adFrequency, takes index 0.
                        adView = nativeAds.get((int) (position / adFrequency) - 1);
                        adContainer = (ViewGroup) adHolder.itemView;
                        // Clears any ad this recycled container showed before.
                        adContainer.removeAllViews();
                        // Make sure the ad is not in another parent.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        adContainer.addView(adView);
                    }
                } catch (Exception e) {
                    //hide layout
                    adHolder.itemView.getLayoutParams().height = 0;
                    adHolder.itemView.requestLayout();

                }
                break;
            case ITEM_TYPE_VIDEO:
            default:
                // Video rows are bound by data index, not by list position.
                bindVideoPost((VideoPostsViewHolder) viewHolder, getVideoIndex(position));
                break;

        }
    }

    private void bindVideoPost(final VideoPostsViewHolder viewHolder, final int position) {

        currentVideo = getData().get(position);

        try {
            // The download path is the app's external files directory plus the video id. If
            // building it throws, for example because getExternalFilesDir returns null when shared
            // storage is unavailable, localFile is null and the row shows the plain download icon.
            localFile = new File(context.getExternalFilesDir(null).getPath() + "/" + currentVideo.getVideoId());
        } catch (Exception e) {
            localFile = null;
            e.printStackTrace();
        }

        viewHolder.titleView.setText(currentVideo.getVideoTitle());
        viewHolder.userView.setText(currentVideo.getUser());
        viewHolder.timeView.setText(AppUtils.convertFacebookVideoLength(Double.valueOf(currentVideo.getDuration())));

        // Same size choice as the preference read in the constructor. Only "1", "2" and "3" set
        // thumbUrl, and any other value keeps the URL from the previous bind.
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

        Glide.with(context)
                .load(thumbUrl)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.thumbView);

        if (currentVideo.getFavourite()) {
            viewHolder.favouriteView.setImageResource(R.drawable.ic_favorite_accent_24dp);
        } else {
            viewHolder.favouriteView.setImageResource(R.drawable.ic_favorite_black_24dp);
        }

        // Records whose provider is "YT" or "DM" get no download button. getProvider must not
        // return null here, since equals is called on its result.
        if(currentVideo.getProvider().equals("YT") || currentVideo.getProvider().equals("DM")) {
            viewHolder.downloadView.setVisibility(View.GONE);
        } else {
            viewHolder.downloadView.setVisibility(View.VISIBLE);
            // While a download runs, the progress bar takes the icon's place. Each branch sets
            // both visibilities because the holder is recycled and may carry the other state.
            if(currentVideo.isDownloadInProgress()){
                viewHolder.downloadView.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadView.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.GONE);
                // A file at the path marks the video as saved, whatever the record's downloaded
                // flag says.
                if (localFile != null && localFile.exists()) {
                    viewHolder.downloadView.setImageResource(R.drawable.ic_offline_pin_acccent_24dp);
                } else {
                    viewHolder.downloadView.setImageResource(R.drawable.ic_file_download_white_24dp);
                    // The record claims to be downloaded but no file exists, so its flag is reset
                    // to false in a Realm write. getData().get(position) inside the transaction is
                    // the same record as currentVideo.
                    if(currentVideo.getDownloaded()){

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                pendingVideo = getData().get(position);
                                pendingVideo.setDownloaded(false);
                            }
                        });
                    }
                }
            }
        }




        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String createdString = dateFormat.format(currentVideo.getCreatedTime());

        // The time is formatted in the device zone and the same text is then parsed as UTC, which
        // moves the instant by the device's UTC offset. At UTC+2, a time of 12:00 local is read
        // back as 12:00 UTC, two hours later. All relative ages below come from that shifted date.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            createdDate = dateFormat.parse(createdString);
            // calendar holds the creation date, so the month and year lengths used for the bands
            // below are those of the creation month and year.
            calendar.setTime(createdDate);

            // daysAgo picks the label band: under 7 days shows "N days ago", then weeks up to the
            // length of the creation month, then "last <month>" up to the length of the creation
            // year, then whole years at 365 days each.
            daysAgo = AppUtils.daysBetween(createdDate,
                    Calendar.getInstance().getTime());
            // Same day: 0 hours or less falls through to minutes, where 1 minute or less reads
            // "Just Now" and 45 reads "45 minutes ago". Otherwise 3 hours reads "3 hours ago".
            if (daysAgo == 0) {
                hoursAgo = AppUtils.hoursBetween(createdDate,
                        Calendar.getInstance().getTime());
                if (hoursAgo <= 0) {
                    minutesAgo = AppUtils.minutesBetween(createdDate,
                            Calendar.getInstance().getTime());

                    if (minutesAgo <= 1) {
                        viewHolder.createdView.setText("Just Now");
                    } else {
                        viewHolder.createdView.setText(minutesAgo + " minutes ago");
                    }

                } else {
                    viewHolder.createdView.setText(hoursAgo + " hours ago");
                }

            } else if (daysAgo < 7) {
                viewHolder.createdView.setText(daysAgo == 1 ? daysAgo + " day ago" : daysAgo + " days ago");
            } else if (daysAgo < calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                // Integer division, so 20 days in a 31-day month reads "2 weeks ago".
                viewHolder.createdView.setText(daysAgo / 7 + " weeks ago");
            } else if (daysAgo < calendar.getActualMaximum(Calendar.DAY_OF_YEAR)) {

                // Names the month of the creation date through CommonConsts.FULL_MONTH_FORMATTER
                // rather than giving a count of months.
                viewHolder.createdView.setText("last " + CommonConsts.FULL_MONTH_FORMATTER.format(calendar.getTime()));
            } else {
                // Years count whole 365-day blocks: 400 days gives 1 and 800 gives 2.
                yearsAgo = daysAgo / 365;
                viewHolder.createdView.setText(yearsAgo == 1 ? yearsAgo + " year ago" : yearsAgo + " years ago");
            }

        } catch (ParseException e) {
            // If parsing fails, createdView keeps the text from the video this recycled holder
            // showed before.
            e.printStackTrace();
        }

    }

    public class VideoPostsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView timeView;
        private TextView userView;
        private ImageView thumbView;
        private TextView titleView;
        private TextView createdView;
        private ImageView fromImageView;
        private ImageView favouriteView;
        private ImageView shareView;
        private ImageView downloadView;
        private ProgressBar progressBar;

        public VideoPostsViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
            // The row and the three icons share this holder as their listener, and onClick tells
            // them apart by view id.
            itemView.setOnClickListener(this);
            favouriteView.setOnClickListener(this);
            shareView.setOnClickListener(this);
            downloadView.setOnClickListener(this);

        }

        private void initViews(View root) {
            titleView = (TextView) root.findViewById(R.id.post_title_tv);
            // LinkMovementMethod makes the clickable hashtag spans from HashTagHelper respond to
            // taps.
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            thumbView = (ImageView) root.findViewById(R.id.post_image_iv);
            timeView = (TextView) root.findViewById(R.id.video_time_tv);
            createdView = (TextView) root.findViewById(R.id.video_created_time_tv);
            fromImageView = (ImageView) root.findViewById(R.id.from_image_iv);
            userView = (TextView) root.findViewById(R.id.from_name_tv);
            favouriteView = (ImageView) root.findViewById(R.id.favourite_video_iv);
            shareView = (ImageView) root.findViewById(R.id.share_video_iv);
            downloadView = (ImageView) root.findViewById(R.id.download_file_iv);
            progressBar = (ProgressBar) root.findViewById(R.id.download_progress_indicator);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // v is the itemView itself for row taps. The icon branches below are only reached when
            // the icons' ids differ from the root's.
            if (id == itemView.getId()) {
                // The row click passes the layout position, while the icon clicks pass the adapter
                // position, so the two can differ while an update is pending. Each is passed as
                // the video's data index.
                itemClickListener.onItemClick(v, getVideoIndex(getLayoutPosition()));
            } else if (id == favouriteView.getId()) {
                favouriteListener.onFavouriteClick(getVideoIndex(getAdapterPosition()));
            } else if (id == shareView.getId()) {
                shareListener.onShareClick(getVideoIndex(getAdapterPosition()));
            }  else if(id == downloadView.getId()){
                downloadListener.onDownloadClick(getVideoIndex(getAdapterPosition()));
            }
        }
    }

}
