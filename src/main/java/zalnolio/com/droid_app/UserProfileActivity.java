package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

/**
 * Hosts one user's profile under a toolbar titled with the user's name.
 */
public class UserProfileActivity extends PSLVideosBaseActivity {

    /**
     * userId is the key under users/ and must not be null.
     */
    public static void start(Context context, String userId, String userName) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        String userId = getIntent().getStringExtra("user_id");
        String userName = getIntent().getStringExtra("user_name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(userName);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, UserProfileActivityFragment.newInstance(userId, userName))
                    .commit();
        }
    }
}
