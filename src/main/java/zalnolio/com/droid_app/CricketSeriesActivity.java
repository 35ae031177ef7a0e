/*
 * Hosts the series fragment under a toolbar whose up arrow is enabled, and is opened through
 * start.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class CricketSeriesActivity extends PSLVideosBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, CricketSeriesActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_series);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the existing fragment. Replacing it again
        // would discard that fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    CricketSeriesActivityFragment.newInstance()).commit();
        }
    }
}
