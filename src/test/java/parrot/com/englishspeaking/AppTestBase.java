package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.time.Duration;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets up the phone's parts that Robolectric plays (a Google text-to-speech engine as the default,
 * media info for the clips) and starts the app as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MainActivity main;

    @Before
    public void setUpPhone() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName engine = new ComponentName("com.google.android.tts", "com.google.android.tts.Service");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addServiceIfNotPresent(engine);
        IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForService(engine, filter);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, engine.getPackageName());
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Starts the launcher activity on the stand-in database and lets the splash pass. */
    protected MainActivity startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        // The record-audio permission request is the first activity that the app starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(10);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle(10);
    }

    /** Chooses phoneme number n (1 to 45) on the Phonetics tab. */
    protected void tapPhoneme(int n) {
        tap(main, main.getResources().getIdentifier("imagePhoneme" + n, "id", main.getPackageName()));
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the Phonetics tab with phoneme n chosen, opens the quiz menu and one of its quizzes. */
    protected View openQuiz(int phoneme, int entry) {
        startApp();
        tapPhoneme(phoneme);
        tap(main, R.id.Title);
        FragmentActivity menu = next(main, SelectedMenuActivity.class);
        tap(menu, entry);
        return menu.getSupportFragmentManager().findFragmentById(R.id.central_frame).getView();
    }

    /** The engine that the app made last, once it has started as the real one would. */
    protected static TextToSpeech startedEngine() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /**
     * Speaks once more: the engine before is shut down, and the new engine's word plays and then
     * releases its player. Returns the new engine.
     */
    protected static TextToSpeech speakAgain(TextToSpeech before, Runnable speak, Supplier<MediaPlayer> player) {
        speak.run();
        assertTrue(shadowOf(before).isShutdown());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        TextToSpeech tts = startedEngine();
        MediaPlayer playing = player.get();
        assertTrue(playing.isPlaying());
        idle(1100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        return tts;
    }

    /**
     * Saves each voice in turn, speaks the word again and checks that the engine got its pitch,
     * rate and locale.
     */
    protected static void assertSavedVoicesReachTheEngine(String word, Runnable speak) {
        String[][] settings = {
                {"Tone 2", "Fast", "British English"},
                {"Tone 3", "Slow", "American English"},
                {"Tone 4", "Medium", "British English"}};
        float[][] expected = {{0.75f, 1.5f}, {1.25f, 0.75f}, {1.5f, 1.25f}};
        Locale[] locales = {Locale.UK, Locale.ENGLISH, Locale.UK};
        for (int i = 0; i < settings.length; i++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                    .putString("pitchKey", settings[i][0])
                    .putString("frequencyKey", settings[i][1])
                    .putString("languageKey", settings[i][2]).commit();
            speak.run();
            TextToSpeech tts = startedEngine();
            assertEquals(word, shadowOf(tts).getLastSynthesizeToFileText());
            assertEquals(settings[i][0], expected[i][0], voice(tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0.001);
            assertEquals(settings[i][1], expected[i][1], voice(tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0.001);
            assertEquals(settings[i][2], locales[i], shadowOf(tts).getCurrentLanguage());
        }
    }

    /** The pitch or the speech rate (TextToSpeech.Engine.KEY_PARAM_PITCH or _RATE) set on the engine. */
    protected static float voice(TextToSpeech tts, String key) {
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        return params.getInt(key) / 100f;
    }
}
