/*
 * Opens the notifications layout with its toolbar set as the action bar and the up arrow enabled.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class NotificationsActivity extends PSLVideosBaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
