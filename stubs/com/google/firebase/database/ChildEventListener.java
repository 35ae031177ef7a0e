// Stand-in for Firebase Realtime Database's ChildEventListener.
package com.google.firebase.database;

/**
 * Hears the children a query shows, one change at a time, each with the key of the child it now
 * follows (null for the first). Called on the main looper.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);
}
