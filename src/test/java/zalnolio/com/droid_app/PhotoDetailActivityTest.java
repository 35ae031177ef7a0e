/*
 * Checks the photo detail screen under Robolectric. A host activity calls start with a photo, and
 * the intent it records builds the screen. The test then reads the caption, toggles it with the
 * favourite menu item and shares. The login-later preference is set first, so the screen stays
 * open without a signed-in user.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.RealmList;
import zalnolio.com.droid_app.models.Image;
import zalnolio.com.droid_app.models.Photo;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {

    @Test
    public void photoShowsItsTextTogglesTheCaptionAndShares() {
        Photo photo = new Photo();
        photo.setName("Five for Shaheen");
        photo.setLink("https://photos.example/1");
        Image image = new Image();
        image.setSource("file:///photo.png");
        RealmList<Image> images = new RealmList<>();
        images.add(image);
        photo.setImages(images);
        // A bare host activity gives start a context and records the intent it launches, which is
        // then replayed into a real PhotoDetailActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrefUtils.saveBoolean(host, "login_later_key", true);

        PhotoDetailActivity.start(host, photo);
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Drains whatever the screen posted to the main looper before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) activity.findViewById(R.id.photo_text_tv);
        assertEquals("Five for Shaheen", text.getText().toString());

        // The same menu item hides the caption on one click and shows it again on the next, so the
        // two clicks must stay paired.
        shadowOf(activity).clickMenuItem(R.id.action_favourite);
        assertEquals(View.GONE, text.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_favourite);
        assertEquals(View.VISIBLE, text.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser, so the text sits on the wrapped intent under
        // EXTRA_INTENT. It is the link, a blank line, the name, a blank line, then a fixed suffix.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("https://photos.example/1\n\nFive for Shaheen\n\n(Shared via Cricket"));
    }
}
