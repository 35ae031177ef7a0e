// Stand-in for Firebase Realtime Database's ServerValue.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    /** A placeholder that the database replaces with the current time in ms when written. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
