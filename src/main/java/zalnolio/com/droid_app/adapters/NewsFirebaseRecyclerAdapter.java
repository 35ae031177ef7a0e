package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.models.NewsModel;
import zalnolio.com.droid_app.view_holders.NewsViewHolder;

/**
 * Adapter over a live query, kept in sync through MyFirebaseArray change events.
 */
public class NewsFirebaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DatabaseReference databaseReference;
    MyFirebaseArray snapshots;
    Context context;

    public NewsFirebaseRecyclerAdapter(Context context, Query ref,DatabaseReference databaseReference) {
        this.context = context;
        snapshots = new MyFirebaseArray(ref);
        this.databaseReference = databaseReference;
        // Map snapshot changes to item notifications
        snapshots.setOnChangedListener(new MyFirebaseArray.OnChangedListener() {
            @Override
            public void onChanged(EventType type, int index, int oldIndex) {
                // Each snapshot event becomes the matching fine-grained notification, so the list
                // animates rather than redrawing fully.
                switch (type) {
                    case ADDED:
                        notifyItemInserted(index);
                        break;
                    case CHANGED:
                        notifyItemChanged(index);
                        break;
                    case REMOVED:
                        notifyItemRemoved(index);
                        break;
                    case MOVED:
                        // A move carries both positions; the old index comes first.
                        notifyItemMoved(oldIndex, index);
                        break;
                    default:
                        throw new IllegalStateException("Incomplete case statement");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                NewsFirebaseRecyclerAdapter.this.onCancelled(databaseError);
            }
        });
    }

    /**
     * Call when the host goes away, or the query listener stays attached.
     */
    public void cleanup() {
        // Let go of the snapshots and stop listening for further changes
        snapshots.cleanup();
    }

    @Override
    public int getItemCount() {
        return snapshots.getCount();
    }

    public NewsModel getItem(int position) {
        return parseSnapshot(snapshots.getItem(position));
    }

    /**
     * This method parses the DataSnapshot into the requested type.
     * You can override it in subclasses to do custom parsing.
     *
     * @param snapshot the DataSnapshot to extract the model from
     * @return the model extracted from the DataSnapshot
     */
    protected NewsModel parseSnapshot(DataSnapshot snapshot) {
        return snapshot.getValue(NewsModel.class);
    }

    /**
     * This method returns the reference of the DataSnapshot at the specified index.
     *
     * @param index the index of the DataSnapshot
     * @return the DatabaseReference of the DataSnapshot at the specified index
     */
    public DatabaseReference getRef(int index) {
        return snapshots.getItem(index).getRef();
    }

    @Override
    public long getItemId(int position) {
        // Stable id derived from the snapshot key's hash; distinct keys can collide, yielding the
        // same id.
        return snapshots.getItem(position).getKey().hashCode();
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_layout, parent, false);

        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsModel model = getItem(position);
        // The cast holds because onCreateViewHolder only ever builds NewsViewHolder.
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;

        newsViewHolder.setData(model);

    }

    /**
     * Subclasses should override this method to handle errors.
     *
     * @param error a description of the error
     */
    protected void onCancelled(DatabaseError error) {
        Log.w("FirebaseRecyclerAdapter", error.toException());
    }

    public String getUid() {
        // Requires a signed-in user; with none, getCurrentUser() returns null and this throws.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
