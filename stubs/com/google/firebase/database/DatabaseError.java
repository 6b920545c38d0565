// Stand-in for the Firebase Realtime Database client that serves a JSON file.
package com.google.firebase.database;

/** Tells a listener why the database file could not be read or parsed. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
