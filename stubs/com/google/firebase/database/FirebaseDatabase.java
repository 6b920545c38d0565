// Stand-in for the Firebase Realtime Database client that serves a JSON file.
// The database is the JSON document in the file named by the system property
// "firebase.database.file"; see DatabaseReference.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    /** Returns the one database instance of the process. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Nothing to do: the data already lives in a local file. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** Returns a reference to the root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
