/*
 * Application subclass whose onCreate only calls the superclass.
 */
package parrot.com.englishspeaking;

import android.app.Application;

public class MApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
