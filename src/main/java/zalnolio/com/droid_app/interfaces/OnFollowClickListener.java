/*
 * Single callback that receives the Match whose follow control was clicked.
 */
package zalnolio.com.droid_app.interfaces;

import zalnolio.com.droid_app.upcoming_matches_model.Match;

public interface OnFollowClickListener {
    void onFollowClicked(Match data);
}
