// Stand-in for Firebase Realtime Database's DatabaseError.
package com.google.firebase.database;

/**
 * Why the server cancelled a listener. The in-memory database has no security rules and no
 * network, so it never cancels one and never makes an error.
 */
public class DatabaseError {

    private final String mMessage;

    private DatabaseError(String message) {
        mMessage = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + mMessage);
    }
}
