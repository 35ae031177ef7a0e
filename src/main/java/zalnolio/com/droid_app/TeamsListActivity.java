/*
 * Hosts the teams list: start launches the screen, and onCreate installs the toolbar with the Up
 * arrow and places TeamsListActivityFragment in the fragment container.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class TeamsListActivity extends PSLVideosBaseActivity {

    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, TeamsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This runs only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, so replacing again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TeamsListActivityFragment.newInstance())
                    .commit();
        }
    }
}
