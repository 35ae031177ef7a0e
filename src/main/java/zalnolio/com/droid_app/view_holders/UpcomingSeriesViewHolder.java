/*
 * Binds one SeriesModel to a RecyclerView row: the series name, level and type, and the start and
 * end dates shown as "MMM dd, yyyy". The constructor wires two click paths, the details button and
 * the whole row. Each forwards the tapped view and the current adapter position to its own
 * listener, set through the matching setter. The handlers call those listeners without a check, so
 * each must be set before taps arrive.
 */
package zalnolio.com.droid_app.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.upcoming_series_models.SeriesModel;
import zalnolio.com.droid_app.utils.Consts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpcomingSeriesViewHolder extends RecyclerView.ViewHolder {

    private OnRecyclerItemClickListener onDetailClickListener;
    private TextView seriesNameTv;
    private TextView seriesTypeTv;
    private TextView startTimeTv;
    private TextView endTimeTv;
    /**
     * Scratch calendar that setData reuses, first for the start date and then for the end date.
     */
    private final Calendar calendar;
    private final SimpleDateFormat dateFormat;
    private View detailsButton;
    private OnRecyclerItemClickListener onViewItemClickListener;

    public UpcomingSeriesViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDetailClickListener.onItemClick(view, getAdapterPosition());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewItemClickListener.onItemClick(view, getAdapterPosition());
            }
        });
    }

    public void setOnViewItemClickListener(OnRecyclerItemClickListener onBaseClickListener){
        this.onViewItemClickListener = onBaseClickListener;
    }


    public void setOnDetailClickListener(OnRecyclerItemClickListener onDetailClickListener){
        this.onDetailClickListener = onDetailClickListener;
    }

    private void findViews(View itemView) {
        this.seriesNameTv = (TextView) itemView.findViewById(R.id.series_name_tv);
        this.seriesTypeTv = (TextView) itemView.findViewById(R.id.series_type_tv);
        this.startTimeTv = (TextView) itemView.findViewById(R.id.series_start_time_tv);
        this.endTimeTv = (TextView) itemView.findViewById(R.id.series_end_time_tv);
        this.detailsButton = itemView.findViewById(R.id.details_bt);
    }

    public void setData(final SeriesModel seriesModel){
        seriesNameTv.setText(seriesModel.getSeriesName());
        // A level A and type B are shown as "A, B".
        seriesTypeTv.setText(seriesModel.getParticipant().getMlevel()+", "+seriesModel.getParticipant().getMtype());
        try {
            // Both dates are read with the shared Consts formatter. If the start date fails to
            // parse, the end date is not attempted.
            calendar.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(seriesModel.getStartDate()));
            startTimeTv.setText(dateFormat.format(calendar.getTime()));
            calendar.setTime(Consts.FACEBOOK_DATE_FORMATTER.parse(seriesModel.getEndDate()));
            endTimeTv.setText(dateFormat.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

}
