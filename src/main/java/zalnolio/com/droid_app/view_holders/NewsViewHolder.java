/*
 * Fills one news row with the article title, a relative publish time and the article picture. The
 * picture is loaded with Glide, and the layout's default icon stands in when there is no picture
 * link. A tap anywhere on the row reports the tapped view and the holder's adapter position to an
 * optional listener.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.NewsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;

public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView titleText;
    private TextView timeText;
    private ImageView postImage;

    private OnRecyclerItemClickListener itemClickListener;

    /**
     * Created again on every bind rather than shared, and used only inside setData.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Made once per holder and reused on every bind, since setTime replaces its value.
     */
    private final Calendar calendar;

    private void bindViews(View itemView) {

        titleText = (TextView) itemView.findViewById(R.id.post_title_tv);
        postImage = (ImageView) itemView.findViewById(R.id.post_image_iv);
        timeText = (TextView) itemView.findViewById(R.id.post_time_tv);

    }

    public NewsViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
        itemView.setOnClickListener(this);

        calendar = Calendar.getInstance();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        itemClickListener = listener;
    }

    public void setData(NewsModel model){

        titleText.setText(model.getTitle());

        try {
            // 'T' and 'Z' are literal characters, so the text must be year-month-day, a T,
            // hour:minute:second and a trailing Z. The clock time is read as GMT because of the
            // time zone set on the next line.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.setTime(dateFormat.parse(model.getPublishedAt()));
            timeText.setText(new PrettyTime().format(calendar.getTime()));

        }catch (ParseException e){
            // When parsing fails, the trace is printed and the time text keeps whatever it last
            // showed.
            e.printStackTrace();
        }

        // A missing or empty image link returns early after clearing any pending load and putting
        // back the layout's default, so a recycled row does not keep the old picture.
        if(model.getUrlToImage() == null || model.getUrlToImage().isEmpty()){
            Glide.clear(postImage);
            postImage.setImageResource(R.drawable.ic_chrome_reader_mode_black_18dp);
            return;
        }

        // thumbnail(0.1f) first shows a copy at a tenth of the full size, and
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk.
        Glide.with(titleText.getContext())
                .load(model.getUrlToImage())
                .thumbnail(0.1f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        Log.i("","");

                        // Returning false from either callback lets Glide carry on with its normal
                        // handling of the failure or of the loaded image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        Log.i("","");

                        return false;

                    }
                })
                .into(postImage);
    }


    @Override
    public void onClick(View view) {
        if(itemClickListener != null){
            // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is updating,
            // and that value is passed on unchanged.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
