/*
 * Checks the word quiz opened from the menu: which letters of each candidate word are highlighted,
 * how a tap marks a word right or wrong and reveals its transcription, how questions advance and
 * wrap round, and how a word is spoken. The helpers read the state back from the views as plain
 * text, as yellow spans rendered in brackets, and as the resource ids that backgrounds and check
 * marks were created from, which are then compared with R.drawable ids.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;

public class WordQuizTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The word with its yellow letters in brackets, e.g. "c[a]t". */
    private static String highlighted(View root, int id) {
        TextView view = root.findViewById(id);
        Spanned word = (Spanned) view.getText();
        int yellow = view.getContext().getColor(R.color.yellow);
        StringBuilder out = new StringBuilder(word.toString());
        for (ForegroundColorSpan span : word.getSpans(0, word.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == yellow) {
                // The ']' is inserted at the span end before the '[' goes in at the start, so the
                // start offset still points at the right character. For "cat" with a span over
                // 1..2, this gives "ca]t" and then "c[a]t".
                out.insert(word.getSpanEnd(span), ']').insert(word.getSpanStart(span), '[');
            }
        }
        return out.toString();
    }

    private static int background(View root, int id) {
        // Robolectric's shadow records which drawable resource built the background, so it can be
        // compared with ids such as R.drawable.mybackgreen.
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int mark(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRightWordTurnsGreenShowsItsTranscriptionAndIsSpokenInAmericanEnglish() {
        // Phoneme 2 opens the quiz for /æ/, which has two questions, shown as "1/2".
        View quiz = openQuiz(2, R.id.rlWordQuiz);
        assertEquals("Choose a word with /æ/", text(quiz, R.id.txtChoose));
        assertEquals("1/2", text(quiz, R.id.txNumber));
        assertEquals("b[e]d", highlighted(quiz, R.id.first));
        assertEquals("c[a]t", highlighted(quiz, R.id.third));
        // The transcription under a word stays hidden until that word is tapped.
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.textPhonem3).getVisibility());

        tap(quiz, R.id.third);
        assertEquals(R.drawable.mybackgreen, background(quiz, R.id.third));
        assertEquals(R.drawable.check_ok, mark(quiz, R.id.imageOKorKO3));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.imageOKorKO3).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.textPhonem3).getVisibility());
        assertEquals("/kæt/", text(quiz, R.id.textPhonem3));

        tap(quiz, R.id.imageSound3);
        // The tap synthesizes "cat" into a file rather than speaking it aloud, with Locale.ENGLISH
        // as the language and with pitch and rate both at 1.
        TextToSpeech tts = startedEngine();
        assertEquals("cat", shadowOf(tts).getLastSynthesizeToFileText());
        assertEquals(Locale.ENGLISH, shadowOf(tts).getCurrentLanguage());
        assertEquals(1f, voice(tts, TextToSpeech.Engine.KEY_PARAM_PITCH), 0.001);
        assertEquals(1f, voice(tts, TextToSpeech.Engine.KEY_PARAM_RATE), 0.001);

        FragmentActivity menu = (FragmentActivity) quiz.getContext();
        WordQuizFragment fragment = (WordQuizFragment) menu.getSupportFragmentManager().findFragmentById(R.id.central_frame);
        // speakAgain is told how to replay the sound and where the fragment keeps its media
        // player. It returns the engine in use afterwards, and closing the quiz must shut that
        // engine down.
        tts = speakAgain(tts, () -> tap(quiz, R.id.imageSound1), () -> fragment.mMediaPlayer);
        tap(quiz, R.id.imageBack);
        // Back removes the quiz fragment from central_frame but leaves the menu activity running.
        assertNull(menu.getSupportFragmentManager().findFragmentById(R.id.central_frame));
        assertFalse(menu.isFinishing());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void aWrongWordTurnsRedAndNextWrapsRoundToAFreshFirstQuestion() {
        View quiz = openQuiz(2, R.id.rlWordQuiz);
        // Tapping "bed" on the /æ/ question turns it red with a cross, and it still reveals /bed/.
        tap(quiz, R.id.first);
        assertEquals(R.drawable.mybackred, background(quiz, R.id.first));
        assertEquals(R.drawable.check_ko, mark(quiz, R.id.imageOKorKO1));
        assertEquals("/bed/", text(quiz, R.id.textPhonem1));

        tap(quiz, R.id.imageNext);
        assertEquals("2/2", text(quiz, R.id.txNumber));
        assertEquals("bl[a]ck", highlighted(quiz, R.id.first));
        assertEquals("m[a]p", highlighted(quiz, R.id.forth));
        assertEquals("map", text(quiz, R.id.textWord4));
        assertEquals("/mæp/", text(quiz, R.id.textPhonem4));

        // Next on the last question, 2/2, wraps round to 1/2 and rebuilds it: the red background,
        // the cross and the transcription of the first word are gone.
        tap(quiz, R.id.imageNext);
        assertEquals("1/2", text(quiz, R.id.txNumber));
        assertEquals("b[e]d", highlighted(quiz, R.id.first));
        assertEquals(R.drawable.mybackgrey, background(quiz, R.id.first));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.imageOKorKO1).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.textPhonem1).getVisibility());
    }

    @Test
    public void lettersAtTheStartOrEndOfAWordAreHighlightedAndTheListenLabelHasNoMarks() {
        // Phoneme 29 gives the /g/ quiz, whose words have the letter at the start, in the middle
        // and at the end, so spans that begin at 0 or end at the word's length are covered.
        View quiz = openQuiz(29, R.id.rlWordQuiz);
        assertEquals("Choose a word with /g/", text(quiz, R.id.txtChoose));
        assertEquals("[g]iraffe", highlighted(quiz, R.id.first));
        assertEquals("a[g]e", highlighted(quiz, R.id.third));
        assertEquals("bi[g]", highlighted(quiz, R.id.forth));
        // The textWord labels carry no yellow span, so highlighted returns the bare word.
        assertEquals("giraffe", highlighted(quiz, R.id.textWord1));
        assertEquals("big", highlighted(quiz, R.id.textWord4));

        tap(quiz, R.id.forth);
        assertEquals(R.drawable.check_ok, mark(quiz, R.id.imageOKorKO4));
        // "giraffe" is marked wrong even though its first letter is highlighted like the letter in
        // the right answer.
        tap(quiz, R.id.first);
        assertEquals(R.drawable.check_ko, mark(quiz, R.id.imageOKorKO1));
    }

    @Test
    public void savedVoiceSettingsReachTheEngine() {
        View quiz = openQuiz(2, R.id.rlWordQuiz);
        FragmentActivity menu = (FragmentActivity) quiz.getContext();
        // The action reopens the quiz from the menu and taps the second word's sound button. The
        // helper expects that tap to speak "cake" with the saved voice settings.
        assertSavedVoicesReachTheEngine("cake", () -> {
            tap(menu, R.id.rlWordQuiz);
            tap(menu.getSupportFragmentManager().findFragmentById(R.id.central_frame).getView(), R.id.imageSound2);
        });
    }
}
