/*
 * Share callback that receives the item's position and the view group it concerns.
 */
package zalnolio.com.droid_app.interfaces;

import android.view.ViewGroup;

public interface OnShareViewAsImageClickListener {
    void onShareScoreClicked(int position, ViewGroup viewGroup);
}
