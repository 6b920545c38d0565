// Stand-in for the Firebase Realtime Database client that serves a JSON file.
// Only the root reference exists. Each listener added reads the file named by the
// system property "firebase.database.file" (UTF-8 JSON) and gets the result on the
// main thread a moment later, unless it is removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    static final String FILE_PROPERTY = "firebase.database.file";

    /** Listeners added to the root whose result has not been delivered yet. */
    private static final Set<ValueEventListener> waiting = new HashSet<>();

    DatabaseReference() {
    }

    /** Nothing to do: the whole database is read from the local file each time. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reads the database file now and posts the root snapshot (or the error) to the main
     * thread, so the listener never runs inside this call.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            error = new DatabaseError("System property " + FILE_PROPERTY + " is not set");
        } else {
            try {
                snapshot = DataSnapshot.parse(readUtf8(path));
            } catch (IOException e) {
                error = new DatabaseError("Cannot read " + path + ": " + e);
            } catch (JSONException e) {
                error = new DatabaseError("Cannot parse " + path + ": " + e.getMessage());
            }
        }

        final DataSnapshot data = snapshot;
        final DatabaseError failure = error;
        waiting.add(listener);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!waiting.remove(listener)) {
                    return;
                }
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(data);
                }
            }
        }, 1);
        return listener;
    }

    /** A removed listener gets no result. */
    public void removeEventListener(ValueEventListener listener) {
        waiting.remove(listener);
    }

    private static String readUtf8(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
