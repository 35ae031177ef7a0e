/*
 * Follow-click callback that identifies the match by its list position.
 */
package zalnolio.com.droid_app.interfaces;

public interface OnMatchFollowClickListener {
    public void onMatchFollowClick(final int position);
}
