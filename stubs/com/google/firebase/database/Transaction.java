// Stand-in for Firebase Realtime Database's Transaction.
package com.google.firebase.database;

/**
 * A read-modify-write of one location, run by {@link DatabaseReference#runTransaction}.
 */
public class Transaction {

    public interface Handler {

        /** Gets the current data and returns what to write. */
        Result doTransaction(MutableData currentData);

        /** Called on the main looper once the result is written. */
        void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final MutableData mData;

        private Result(MutableData data) {
            mData = data;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(resultData);
    }
}
