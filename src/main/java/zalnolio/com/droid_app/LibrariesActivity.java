/*
 * Shows the libraries screen: a toolbar with an Up button and a fixed title above a list. The list
 * shows the strings of the libraries array resource, one per row, in the platform's simple list
 * item layout.
 */
package zalnolio.com.droid_app;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the open source libraries the app is built with.
 */
public class LibrariesActivity extends PSLVideosBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libraries);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.libraries_used);

        ListView librariesList = (ListView) findViewById(R.id.libraries_list);
        // ArrayAdapter puts each string's text into the single text view of that row layout.
        librariesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.libraries)));
    }
}
