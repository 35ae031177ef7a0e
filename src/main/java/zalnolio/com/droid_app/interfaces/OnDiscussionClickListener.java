/*
 * Single callback that reports which discussion was tapped, by list position.
 */
package zalnolio.com.droid_app.interfaces;

public interface OnDiscussionClickListener {
    void onDiscussionClickListener(int position);
}
