/*
 * Static helpers that return the default Firebase Realtime Database instance and a reference to
 * its root node.
 */
package parrot.com.englishspeaking;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class DataBase {

    static public FirebaseDatabase getDatabase(){
        return FirebaseDatabase.getInstance();
    }

    static public DatabaseReference getFolderRef(){
        return getDatabase().getReference();
    }
}
