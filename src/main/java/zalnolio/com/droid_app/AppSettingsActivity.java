/*
 * Opens the settings screen. start launches the activity from any context. onCreate sets the
 * shared fragment host layout, makes the toolbar the action bar with an Up button and the settings
 * title, then puts the settings fragment into the container.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import zalnolio.com.droid_app.fragments.AppSettingsFragment;

/**
 * Hosts the settings screen under a toolbar with an Up button.
 */
public class AppSettingsActivity extends PSLVideosBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment itself, and replacing it again would swap the restored one for a
        // fresh instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, AppSettingsFragment.newInstance())
                    .commit();
        }
    }
}
