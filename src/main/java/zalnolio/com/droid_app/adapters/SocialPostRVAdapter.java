/*
 * Lists Realm social posts beneath a fixed create-post row. getItemViewType picks the row type
 * from the position alone, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * gives feed rows their post. The create-post listener is read when that holder is built, so
 * setOnCreateNewPostClickListener must be called before the list first lays out. Setting it later
 * does not reach a holder that already exists.
 */
package zalnolio.com.droid_app.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.interfaces.OnCreateNewPostClickListener;
import zalnolio.com.droid_app.models.RealmSocialPostModel;
import zalnolio.com.droid_app.view_holders.NewsFeedCreatePostVH;
import zalnolio.com.droid_app.view_holders.RealmNewsFeedItemVH;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * The first row (type 5) uses the create-post layout. Every later row (type 2) uses the text feed
 * layout.
 */
public class SocialPostRVAdapter extends RealmRecyclerViewAdapter<RealmSocialPostModel, RecyclerView.ViewHolder> {
    private OnCreateNewPostClickListener createPostListener;
    /**
     * Scratch value that each bind overwrites. It holds only the type of the last bound row.
     */
    private int viewType;

    public void setOnCreateNewPostClickListener(OnCreateNewPostClickListener listener) {
        this.createPostListener = listener;
    }

    public SocialPostRVAdapter(@NonNull Context context,
                               @Nullable OrderedRealmCollection<RealmSocialPostModel> items, boolean continuous) {
        super(context, items, continuous);

    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        switch (position) {
            case 0:
                itemViewType = 5;
                break;
            default:
                itemViewType = 2;
                break;
        }

        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2:
                 holder = new RealmNewsFeedItemVH(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.news_feed_text_list_item, viewGroup, false));
                break;
            case 5:
            // Type 5 and any unknown type fall through to the create-post holder.
            default:
                NewsFeedCreatePostVH createPostItemVH = new NewsFeedCreatePostVH(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.news_feed_create_post_list_item_layout, viewGroup, false));
                 holder = createPostItemVH;
                // Hands over whatever listener is set at this moment, which may still be null.
                createPostItemVH.setListener(createPostListener);
                break;


        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The row count is the base class's data size, and feed row p gets data item p.
        viewType = getItemViewType(position);

        switch (viewType) {
            // Type 2 holders are built as RealmNewsFeedItemVH. Position 0, the create-post row, is
            // never bound with data.
            case 2:
                 ( (RealmNewsFeedItemVH)viewHolder).setData(getData().get(position));

                break;

        }

    }


}
