/*
 * Hosts the social network screen: start launches it, and onCreate inflates its layout and
 * installs the toolbar as the action bar with the Up arrow.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class SocialNetworkActivity extends PSLVideosBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SocialNetworkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_network);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is used without a null check, so the layout must contain the toolbar
        // view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
