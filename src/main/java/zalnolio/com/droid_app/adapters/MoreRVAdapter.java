/*
 * Binds MoreModel items into rows inflated from more_list_item_layout. The click listener is
 * handed to each MoreViewHolder when it is created, and each bind passes the item at that position
 * to setMoreModel. The list is kept by reference, so callers must notify the adapter after
 * changing it.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.MoreModel;

import java.util.ArrayList;

public class MoreRVAdapter extends RecyclerView.Adapter<MoreViewHolder> {
    ArrayList<MoreModel> items;
    OnRecyclerItemClickListener itemClickListener;

    public MoreRVAdapter(ArrayList<MoreModel> items, OnRecyclerItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list_item_layout, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(MoreViewHolder holder, int position) {
        holder.setMoreModel(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
