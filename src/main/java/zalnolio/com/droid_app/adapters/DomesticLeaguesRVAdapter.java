/*
 * Lists league keys as rows whose title is the key in upper case, on a background color tied to
 * ipl, psl, cpl or bbl. Each row has two click targets: the row itself reports to the item
 * listener and the follow button to the download listener, both by adapter position. Either
 * listener may be null, in which case its click does nothing.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.interfaces.OnDownloadClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;

import java.util.List;

public class DomesticLeaguesRVAdapter extends RecyclerView.Adapter<DomesticLeaguesRVAdapter.LeagueViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes to it show only after a
     * notify call on this adapter.
     */
    private List<String> leagueKeys;
    private final ArrayMap<String, Integer> colorMap;
    private final OnRecyclerItemClickListener itemClickListener;
    private final OnDownloadClickListener downloadListener;

    public DomesticLeaguesRVAdapter(List<String> leagueKeys,
                                    OnRecyclerItemClickListener itemClickListener, OnDownloadClickListener downloadClickListener) {
        this.leagueKeys = leagueKeys;
        colorMap = new ArrayMap<>();
        colorMap.put("ipl", R.color.ipl_primary);
        colorMap.put("psl", R.color.psl_primary);
        colorMap.put("cpl", R.color.cpl_primary);
        colorMap.put("bbl", R.color.bbl_primary);
        this.itemClickListener = itemClickListener;
        this.downloadListener = downloadClickListener;
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.domestic_teams_adapter_layout, parent, false);
        return new LeagueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        // Keys are matched exactly and case-sensitively; any other key leaves the background as
        // the recycled view had it.
        if (leagueKeys.get(position).equals("ipl")) {
            holder.titleView.setBackgroundColor(holder.titleView.getResources().getColor(R.color.ipl_primary));
        } else if (leagueKeys.get(position).equals("psl")) {
            holder.titleView.setBackgroundColor(holder.titleView.getResources().getColor(R.color.psl_primary));
        } else if (leagueKeys.get(position).equals("cpl")) {
            holder.titleView.setBackgroundColor(holder.titleView.getResources().getColor(R.color.cpl_primary));
        } else if (leagueKeys.get(position).equals("bbl")) {
            holder.titleView.setBackgroundColor(holder.titleView.getResources().getColor(R.color.bbl_primary));
        }
        // toUpperCase() uses the default locale, e.g. "psl" becomes "PSL".
        holder.titleView.setText(leagueKeys.get(position).toUpperCase());
    }

    @Override
    public int getItemCount() {
        return leagueKeys.size();
    }

    class LeagueViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final View followButton;

        LeagueViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.league_title);
            followButton = itemView.findViewById(R.id.follow_bt);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition() is NO_POSITION (-1) while the row's removal is
                        // pending.
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadListener != null) {
                        // Only the position is passed, not the clicked view.
                        downloadListener.onDownloadClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
