/*
 * Checks the transcription quiz, where the player builds a word's phonemic spelling by pressing
 * numbered symbol buttons. Each press appends a symbol and plays its sound clip; the player can
 * then check the entry, ask for the answer, or move between words. open must run before fragment,
 * because it stores the menu activity whose fragment manager holds the quiz in central_frame;
 * reopening with another phoneme replaces that menu. Button n types SYMBOLS[n - 1] and plays the
 * raw clip whose name clip builds from n.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

public class WriteQuizTest extends AppTestBase {

    /**
     * The expected symbol of each button, in button order, so index 0 belongs to button 1. For
     * example, "blæk" is buttons 23, 42, 2 and 28. Some symbols are two characters long, such as
     * "ɜː".
     */
    private static final String[] SYMBOLS = {
            "ə", "æ", "ʊ", "ɒ", "ɪ", "i", "e", "ʌ", "ɜː", "ɑː", "uː", "ɔː", "iː", "eə", "ɪə",
            "ʊə", "ɔɪ", "aɪ", "eɪ", "əʊ", "aʊ", "p", "b", "f", "v", "t", "d", "k", "\u0261", "θ",
            "ð", "tʃ", "dʒ", "s", "z", "ʃ", "ʒ", "m", "n", "ŋ", "h", "l", "r", "w", "j"};

    private FragmentActivity menu;

    private View open(int phoneme) {
        View quiz = openQuiz(phoneme, R.id.rlWriteQuiz);
        menu = (FragmentActivity) quiz.getContext();
        return quiz;
    }

    private WriteQuizFragment fragment() {
        return (WriteQuizFragment) menu.getSupportFragmentManager().findFragmentById(R.id.central_frame);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int mark(View root) {
        ImageView image = root.findViewById(R.id.imageOKorKO);
        assertEquals(View.VISIBLE, image.getVisibility());
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static void type(View root, int... buttons) {
        for (int n : buttons) {
            // The button id is looked up by name at run time, so 28 becomes imagePhoneme28.
            tap(root, root.getResources().getIdentifier("imagePhoneme" + n, "id", root.getContext().getPackageName()));
        }
    }

    private static DataSource clip(int n) throws Exception {
        // Reads the R.raw field by its zero-padded name, so 2 gives a02 and 28 gives a28. It then
        // wraps that id in the android.resource URI that the media player's data source is
        // compared with.
        int id = R.raw.class.getField(String.format("a%02d", n)).getInt(null);
        return DataSource.toDataSource("android.resource://parrot.com.englishspeaking/" + id);
    }

    @Test
    public void typingTheRightTranscriptionQuicklyPlaysEachSymbolAndChecksRight() throws Exception {
        View quiz = open(2);
        assertEquals("black", text(quiz, R.id.textWord));
        // For phoneme 2 the quiz has three words, and the first one is "black".
        assertEquals("1/3", text(quiz, R.id.textNumber));

        type(quiz, 23, 42, 2, 28);
        assertEquals("blæk", text(quiz, R.id.textPhoneme));
        MediaPlayer player = fragment().mediaPlayer;
        // The player holds the clip of the last button pressed, here 28 for "k", and is still
        // playing it when this is checked. Idling then runs the main looper before Check is
        // pressed.
        assertEquals(clip(28), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        idle(1000);

        tap(quiz, R.id.textCheck);
        assertEquals(R.drawable.check_ok, mark(quiz));
    }

    @Test
    public void emptyAndWrongAnswersAreWrongAndEveryButtonTypesItsSymbolWithItsClip() throws Exception {
        View quiz = open(2);
        // Check on an empty entry counts as wrong, and backspace on an empty entry leaves it
        // empty.
        tap(quiz, R.id.textCheck);
        assertEquals(R.drawable.check_ko, mark(quiz));
        tap(quiz, R.id.imageBackspace);
        assertEquals("", text(quiz, R.id.textPhoneme));

        StringBuilder typed = new StringBuilder();
        // Presses all 45 buttons in turn. After each press, the entry must equal every symbol so
        // far joined together, and the player must hold that button's clip.
        for (int n = 1; n <= SYMBOLS.length; n++) {
            type(quiz, n);
            typed.append(SYMBOLS[n - 1]);
            assertEquals("button " + n, typed.toString(), text(quiz, R.id.textPhoneme));
            assertEquals("button " + n, clip(n), shadowOf(fragment().mediaPlayer).getDataSource());
            idle(400);
        }

        tap(quiz, R.id.imageBackspace);
        // Dropping one character removes the whole last symbol here only because "j" is a single
        // character.
        assertEquals(typed.substring(0, typed.length() - 1), text(quiz, R.id.textPhoneme));
        tap(quiz, R.id.textCheck);
        assertEquals(R.drawable.check_ko, mark(quiz));
    }

    @Test
    public void theAnswerButtonShowsTheTranscriptionAndSpeaksTheWordWithTheSavedVoice() {
        View quiz = open(2);
        // textAnswer stays hidden until the answer button is pressed.
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.textAnswer).getVisibility());
        tap(quiz, R.id.textReqAnswer);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.textAnswer).getVisibility());
        assertEquals("blæk", text(quiz, R.id.textAnswer));
        TextToSpeech tts = startedEngine();
        // The word is synthesized to a file with Locale.ENGLISH, with pitch and rate both at 1.
        assertEquals("black", shadowOf(tts).getLastSynthesizeToFileText());
        assertEquals(Locale.ENGLISH, shadowOf(tts).getCurrentLanguage());
        assertEquals(1f, voice(tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0.001);
        assertEquals(1f, voice(tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0.001);

        tts = speakAgain(tts, () -> tap(quiz, R.id.textReqAnswer), () -> fragment().mMediaPlayer);
        // Leaving through the activity's back press must shut the engine down once the looper has
        // run.
        menu.onBackPressed();
        idle(10);
        assertTrue(shadowOf(tts).isShutdown());

        // Reopens the quiz from the menu and presses the answer button again. The helper expects
        // "black" to be spoken there with the saved voice settings.
        assertSavedVoicesReachTheEngine("black", () -> {
            tap(menu, R.id.rlWriteQuiz);
            tap(fragment().getView(), R.id.textReqAnswer);
        });
    }

    @Test
    public void nextWrapsRoundClearingTheEntryPreviousStopsAtTheFirstAndNoQuizDisablesThem() {
        View quiz = open(2);
        // Previous on the first word leaves the quiz at 1/3.
        tap(quiz, R.id.imagePreviouos);
        assertEquals("1/3", text(quiz, R.id.textNumber));
        // Types a symbol, checks it and reveals the answer on word 1, so Next has state to clear.
        type(quiz, 23);
        tap(quiz, R.id.textCheck);
        tap(quiz, R.id.textReqAnswer);

        tap(quiz, R.id.imageNext);
        assertEquals("2/3", text(quiz, R.id.textNumber));
        assertEquals("cat", text(quiz, R.id.textWord));
        // Next clears the typed entry and hides both the mark and the answer, and typing still
        // works afterwards.
        assertEquals("", text(quiz, R.id.textPhoneme));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.imageOKorKO).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.textAnswer).getVisibility());
        type(quiz, 28);
        assertEquals("k", text(quiz, R.id.textPhoneme));

        tap(quiz, R.id.imageNext);
        assertEquals("hand", text(quiz, R.id.textWord));
        // From "hand" at 3/3, Next wraps round to "black" at 1/3.
        tap(quiz, R.id.imageNext);
        assertEquals("1/3", text(quiz, R.id.textNumber));
        assertEquals("black", text(quiz, R.id.textWord));
        tap(quiz, R.id.imageNext);
        tap(quiz, R.id.imagePreviouos);
        assertEquals("1/3", text(quiz, R.id.textNumber));

        // Phoneme 1 has no words, so its labels are blank and Check, Answer and Next are disabled.
        quiz = open(1);
        assertEquals("", text(quiz, R.id.textWord));
        assertEquals("", text(quiz, R.id.textNumber));
        assertFalse(quiz.findViewById(R.id.textCheck).isEnabled());
        assertFalse(quiz.findViewById(R.id.textReqAnswer).isEnabled());
        assertFalse(quiz.findViewById(R.id.imageNext).isEnabled());
    }
}
