/*
 * Holds an ad row's view, with no fields or click handling of its own.
 */
package zalnolio.com.droid_app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

    public NativeExpressAdViewHolder(View view) {
        super(view);
    }
}
