/*
 * Drives the app from the first Business English folder into the sentence screen and checks that a
 * tapped sentence is spoken with the voice settings saved in the "MyPrefs" preferences, then that
 * the back button finishes that screen. The preferences are written after the app starts but
 * before the folder and phrase taps.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

public class TextToSpeechActivityTest extends AppTestBase {

    @Test
    public void phraseScreenShowsTheSentencesAndSpeaksOneWithTheSavedVoice() {
        startApp();
        main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("pitchKey", "Tone 3").putString("frequencyKey", "Slow")
                .putString("languageKey", "British English").commit();
        GridView grid = BusinessEnglishFragment.gridView;
        // The first tap opens folder 0 in the same grid. After idling, position 1 is tapped, which
        // the assertion below ties to phrase 1 of that folder.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle(10);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        TextToSpeechActivity screen = next(main, TextToSpeechActivity.class);
        idle(10);

        ListView sentences = screen.findViewById(R.id.listSentences);
        // The list must show one row for each value of phrase 1 in folder 0, the same indices that
        // were tapped above.
        assertEquals(MainActivity.myFolderList.get(0).getPharases().get(1).getValues().size(), sentences.getCount());
        String second = MainActivity.phraseToShow.get(1);
        sentences.performItemClick(sentences.getChildAt(1), 1, 1);

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(second, shadowOf(tts).getLastSpokenText());
        // The saved "Tone 3" and "Slow" are expected to arrive as pitch 1.25 and rate 0.75, and
        // "British English" as Locale.UK.
        assertEquals(1.25f, voice(tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0.001f);
        assertEquals(0.75f, voice(tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0.001f);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());

        tap(screen, R.id.imageBack);
        assertTrue(screen.isFinishing());
    }
}
