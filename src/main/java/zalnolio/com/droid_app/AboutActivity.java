/*
 * Shows an about screen whose whole body is a view built by the material-about builder, placed
 * into a frame container, with the toolbar's up item closing the screen.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.vansuita.materialabout.builder.AboutBuilder;

public class AboutActivity extends PSLVideosBaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about2);
        // The builder returns one finished view holding the photo, cover, texts and links, so
        // nothing else needs inflating. It only shows once it is added to the container below.
        View about = AboutBuilder.with(this)
                .setPhoto(R.drawable.sd_logo)
                .setCover(R.mipmap.profile_cover)
                .setName("Example Studio")
                .setSubTitle("Solutions In your Pocket")
                .setAppIcon(R.mipmap.ic_launcher)
                .addEmailLink("contact@studio.example")
                .addGooglePlayStoreLink("PLAY_DEVELOPER_ID")
                .addWebsiteLink("http://studio.example/")
                .setAppName(R.string.app_name)
                .setWrapScrollView(true)
                .setLinksAnimated(true)
                .build();


        FrameLayout flContainer = (FrameLayout) findViewById(R.id.about_activity_container);
        flContainer.addView(about);


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

        }
        // Returns true for every item, so no item is passed on to the superclass handler.
        return true;
    }
}
