// Stand-in for RealmLog of Realm Java 2.x, which is not served.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(message, args));
    }
}
