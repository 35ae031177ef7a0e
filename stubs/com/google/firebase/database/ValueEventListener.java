// Stand-in for Firebase Realtime Database's ValueEventListener.
package com.google.firebase.database;

/**
 * Hears the data a query shows: once when added, then on each change. Called on the main looper.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
