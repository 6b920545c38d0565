// Stand-in for the Firebase Realtime Database client that serves a JSON file.
package com.google.firebase.database;

/** Receives the data at a reference, or the error that kept it from being read. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
