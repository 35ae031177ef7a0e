// Stand-in for Firebase Realtime Database's DatabaseReference.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

/**
 * A location in the database. Writes apply at once; the returned tasks have succeeded.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** The location at the given path ("a" or "a/b") below this one. */
    public DatabaseReference child(String pathString) {
        // Keys are not checked here, so '.', '#', '$', '[' and ']' pass, where Firebase throws
        // DatabaseException.
        return new DatabaseReference(mDatabase, join(mPath, pathString));
    }

    /** A child at a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(mDatabase.pushKey());
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return mPath.isEmpty() ? null : mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    /** Replaces the data here; null removes it. */
    public Task<Void> setValue(Object value) {
        mDatabase.write(mPath, Collections.singletonMap("", value));
        return Tasks.forResult(null);
    }

    /**
     * Writes each value at its path below this location, all at once; other children are left
     * alone and a null value removes its path.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        mDatabase.write(mPath, update);
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        mDatabase.runTransaction(this, handler);
    }

    static String join(String path, String childPath) {
        StringBuilder joined = new StringBuilder();
        for (String segment : Data.segments(path + "/" + childPath)) {
            joined.append(joined.length() == 0 ? "" : "/").append(segment);
        }
        return joined.toString();
    }
}
