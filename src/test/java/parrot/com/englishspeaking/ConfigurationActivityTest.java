/*
 * Tests the settings screen opened from the main screen's settings icon. Its voice popup reads and
 * writes the three MyPrefs keys that the phrase screen and the quizzes read, so save seeds them
 * before the screen opens and saved reads them back after OK or Cancel. The other entries are
 * checked by what they start: an email chooser, a market link or a toast, and the instructions and
 * privacy screens.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConfigurationActivityTest extends AppTestBase {

    private ConfigurationActivity settings;

    /**
     * Keeps the started screen in settings, which spinner, shown and pick read, so each test calls
     * this before them.
     */
    private ConfigurationActivity openSettings() {
        startApp();
        tap(main, R.id.imageSetting);
        settings = next(main, ConfigurationActivity.class);
        return settings;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /**
     * commit writes at once, so the values are stored before the screen is opened.
     */
    private static void save(String pitch, String frequency, String language) {
        prefs().edit().putString("pitchKey", pitch).putString("frequencyKey", frequency)
                .putString("languageKey", language).commit();
    }

    /**
     * A key that was never saved comes back as null in its slot.
     */
    private static List<String> saved() {
        SharedPreferences prefs = prefs();
        return Arrays.asList(prefs.getString("pitchKey", null), prefs.getString("frequencyKey", null),
                prefs.getString("languageKey", null));
    }

    /**
     * The spinners live in the popup's content view, so they are looked up there and not in the
     * activity's layout.
     */
    private Spinner spinner(int id) {
        return settings.contentView.findViewById(id);
    }

    private List<String> shown() {
        return Arrays.asList((String) spinner(R.id.spinnerPitch).getSelectedItem(),
                (String) spinner(R.id.spinnerFrequecy).getSelectedItem(),
                (String) spinner(R.id.spinnerLanguage).getSelectedItem());
    }

    /**
     * Arguments are entry positions in each spinner; as the tests below show, pitch 1 is Tone 2
     * and 2 is Tone 3, rate 1 is Slow and 3 is Fast, language 0 is American English and 1 is
     * British English.
     */
    private void pick(int pitch, int frequency, int language) {
        spinner(R.id.spinnerPitch).setSelection(pitch);
        spinner(R.id.spinnerFrequecy).setSelection(frequency);
        spinner(R.id.spinnerLanguage).setSelection(language);
        // Lets the main looper run whatever the selections posted before the next tap.
        idle(10);
    }

    @Test
    public void settingsShowTheSavedChoiceAndOkSavesThePickedOne() {
        save("Tone 3", "Fast", "British English");
        openSettings();
        // Opening the popup must preselect the saved names, not the first entries.
        tap(settings, R.id.rlSettings);
        assertTrue(settings.popupWindow.isShowing());
        assertEquals(Arrays.asList("Tone 3", "Fast", "British English"), shown());

        pick(1, 1, 0);
        tap(settings.contentView, R.id.buttonOK);
        assertFalse(settings.popupWindow.isShowing());
        assertEquals(Arrays.asList("Tone 2", "Slow", "American English"), saved());
    }

    @Test
    public void okUntouchedKeepsTheSavedChoiceAndCancelGoesBackToTheConfirmedOne() {
        save("Tone 4", "Medium", "American English");
        openSettings();
        tap(settings, R.id.rlSettings);
        tap(settings.contentView, R.id.buttonOK);
        assertEquals(Arrays.asList("Tone 4", "Medium", "American English"), saved());

        // Confirms a new choice with OK, then picks another and cancels: the store must keep the
        // confirmed one.
        tap(settings, R.id.rlSettings);
        pick(2, 3, 1);
        tap(settings.contentView, R.id.buttonOK);
        tap(settings, R.id.rlSettings);
        pick(0, 1, 0);
        tap(settings.contentView, R.id.buttonCancel);
        assertFalse(settings.popupWindow.isShowing());
        assertEquals(Arrays.asList("Tone 3", "Fast", "British English"), saved());

        // Reopening after Cancel shows the confirmed choice, not the cancelled picks, so an
        // untouched OK saves it again.
        tap(settings, R.id.rlSettings);
        assertEquals(Arrays.asList("Tone 3", "Fast", "British English"), shown());
        tap(settings.contentView, R.id.buttonOK);
        assertEquals(Arrays.asList("Tone 3", "Fast", "British English"), saved());
    }

    @Test
    public void contactAndTellStartAnEmailChooserToSupport() {
        openSettings();
        for (int entry : new int[] {R.id.rlContact, R.id.rlTell}) {
            tap(settings, entry);
            Intent chooser = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, email.getAction());
            assertEquals("text/html", email.getType());
            assertArrayEquals(new String[] {"support@language-school.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
    }

    @Test
    public void rateOpensTheMarketOrSaysThatNoneIsThere() {
        openSettings();
        // With activity checks on, an intent that no registered activity handles makes
        // startActivity throw, so the first tap takes the no-market path: a toast and no started
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(settings, R.id.rlRate);
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Registers an activity that handles VIEW on the market scheme, so the second tap resolves
        // and starts a link to this app's package.
        ComponentName market = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(market, filter);
        tap(settings, R.id.rlRate);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=parrot.com.englishspeaking", intent.getDataString());
    }

    @Test
    public void instructionsAndPrivacyShowTheirTextAndBackClosesEachScreen() {
        openSettings();
        tap(settings, R.id.rlInstructions);
        InstructionsActivity instructions = next(settings, InstructionsActivity.class);
        assertEquals(settings.getString(R.string.instructions_text),
                ((TextView) instructions.findViewById(R.id.textContent)).getText().toString());
        tap(instructions, R.id.imageBack);
        assertTrue(instructions.isFinishing());

        tap(settings, R.id.rlPrivacy);
        PrivacyActivity privacy = next(settings, PrivacyActivity.class);
        assertEquals(settings.getString(R.string.privacy_text),
                ((TextView) privacy.findViewById(R.id.textContent)).getText().toString());
        tap(privacy, R.id.imageBack);
        assertTrue(privacy.isFinishing());

        tap(settings, R.id.imageBack);
        assertTrue(settings.isFinishing());
    }
}
