// Stand-in for the Firebase Realtime Database client that serves a JSON file.
// Only the root reference exists. Each listener added reads the file named by the
// system property "firebase.database.file" (UTF-8 JSON) and gets the result on the
// main thread a moment later.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {

    static final String FILE_PROPERTY = "firebase.database.file";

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
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(data);
                }
            }
        }, 1);
        return listener;
    }

    /** Reads the whole file, failing on bytes that are not valid UTF-8. */
    private static String readUtf8(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        String text = StandardCharsets.UTF_8.newDecoder()
                .decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        // A byte order mark is not part of the JSON text.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return text;
    }
}
