/*
 * Opens a live stream page. start passes a database node key and a page URL, and the url extra is
 * not read in this class. onCreate adds a chrome client to the parent's webView and reads the
 * stream's node once to set the toolbar title.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.models.LiveVideoMetaModel;
import zalnolio.com.droid_app.utils.MyWebClient;

/**
 * Plays a live stream page of live_zalnolio in a web view; its video can go full screen, and the
 * title follows the stream's node.
 */
public class LiveStreamWebViewActivity extends WebViewActivity {

    public static void start(Context context, String nodeKey, String url) {
        Intent intent = new Intent(context, LiveStreamWebViewActivity.class);
        intent.putExtra("node_key", nodeKey);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView is created by the parent's onCreate, so this line must come after
        // super.onCreate.
        webView.setWebChromeClient(new MyWebClient(this));

        // This is a single read, so later edits to the node do not change the title.
        FirebaseDatabase.getInstance().getReference().child("live_zalnolio")
                .child(getIntent().getStringExtra("node_key"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        LiveVideoMetaModel model = snapshot.getValue(LiveVideoMetaModel.class);
                        // When the node is absent, the snapshot gives null and the title stays
                        // unchanged.
                        if (model != null) getSupportActionBar().setTitle(model.getLiveVideoTitle());
                    }

                    // A cancelled read also leaves the title unchanged.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }
}
