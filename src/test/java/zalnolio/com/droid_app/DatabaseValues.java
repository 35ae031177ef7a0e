/*
 * Reads one database value synchronously: it registers a single-value listener at the path, idles
 * the main looper so the callback runs, and returns what the callback stored.
 */
package zalnolio.com.droid_app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads back what the tests' screens wrote to the database.
 */
final class DatabaseValues {

    /** The value the database holds at the path. */
    static Object value(String path) {
        // An array lets the anonymous listener hand the value out; it stays null when nothing is
        // stored or the read is cancelled.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
