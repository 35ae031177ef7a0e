// Stand-in for RealmRecyclerViewAdapter of realm android-adapters 1.x (io.realm:android-adapters),
// which is not served.
package io.realm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

/**
 * A RecyclerView adapter over a Realm collection. With autoUpdate, live results redraw the list
 * whenever they change.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    protected final LayoutInflater inflater;
    protected final Context context;
    private final OrderedRealmCollection<T> mData;

    public RealmRecyclerViewAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mData = data;
        // This stub adds the listener at construction and never removes it; Realm's adapter adds
        // its listener on attaching to a RecyclerView and removes it on detaching.
        if (autoUpdate && data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(new RealmChangeListener<RealmResults<T>>() {
                @Override
                public void onChange(RealmResults<T> element) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Nullable
    public T getItem(int index) {
        return mData == null ? null : mData.get(index);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return mData;
    }
}
