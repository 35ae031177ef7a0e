/*
 * Opens the post editor. The one-argument start gives an empty editor, and the two-argument start
 * passes the post as a Parcelable extra. onCreate reads that extra once and uses it for two
 * choices: the toolbar title and which fragment factory builds the editor.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import zalnolio.com.droid_app.models.SocialPostModel;

/**
 * Hosts the post editor under a toolbar with an Up button: a new post, or the post passed in
 * the "social_post" extra when it is edited.
 */
public class CreateNewPostActivity extends PSLVideosBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateNewPostActivity.class));
    }

    public static void start(Context context, SocialPostModel post) {
        Intent intent = new Intent(context, CreateNewPostActivity.class);
        intent.putExtra("social_post", post);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // This is null when the one-argument start launched the screen, which means a new post
        // rather than an edit.
        SocialPostModel post = getIntent().getParcelableExtra("social_post");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // For example, a null post gives the "write a post" title and a passed post gives the
        // "edit post" title.
        getSupportActionBar().setTitle(post == null ? R.string.write_a_post : R.string.edit_post);

        // The fragment is added only on first creation, so the one the fragment manager restores
        // after recreation is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, post == null
                            ? CreateNewPostActivityFragment.newInstance()
                            : CreateNewPostActivityFragment.newInstance(post))
                    .commit();
        }
    }
}
