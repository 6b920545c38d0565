/*
 * Tests the Phonetics tab and the quizzes it leads to. Tapping a phoneme plays its raw clip
 * through the tab fragment's mediaPlayer and sets MainActivity.currentPhonem and the two static
 * quiz lists; the title then opens the quiz menu only when a chosen phoneme has examples. The menu
 * puts each quiz in central_frame on the back stack, and MainMenuActivity pages the word quiz and
 * then the write quiz for the chosen phoneme.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PhoneticsTest extends AppTestBase {

    /**
     * Finds the tab's fragment among those the main activity holds and fails the test when there
     * is none.
     */
    private PhoneticsFragment phonetics() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhoneticsFragment) {
                return (PhoneticsFragment) fragment;
            }
        }
        throw new AssertionError("no Phonetics tab");
    }

    @Test
    public void phonemePlaysItsClipAndChoosesItsQuizzesForTheQuizMenu() {
        startApp();
        tapPhoneme(2);
        // The clip is addressed as an android.resource URI built from the package and the raw
        // resource id.
        assertEquals(DataSource.toDataSource("android.resource://parrot.com.englishspeaking/" + R.raw.a02),
                shadowOf(phonetics().mediaPlayer).getDataSource());
        assertTrue(phonetics().mediaPlayer.isPlaying());
        assertEquals("æ", MainActivity.currentPhonem);
        assertEquals(2, MainActivity.currentPhrasesQuiz.size());
        assertEquals(3, MainActivity.currentWriteQuiz.size());

        tap(main, R.id.Title);
        assertEquals(SelectedMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Each tap makes a new player, and clips last 300 ms per the base class's media info. The
        // second starts 100 ms after the first, so at 350 ms the first is at END while the second,
        // 250 ms in, still plays; 100 ms more passes its length and it ends too.
        MediaPlayer first = phonetics().mediaPlayer;
        idle(100);
        tapPhoneme(1);
        MediaPlayer second = phonetics().mediaPlayer;
        idle(250);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        idle(100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void titleSaysWhyNoQuizOpens() {
        startApp();
        tap(main, R.id.Title);
        assertEquals("You have to choose a phoneme to take a quiz", ShadowToast.getTextOfLatestToast());

        // Phoneme 1 has no write quiz and phoneme 45 no phrase quiz; with 45 chosen the title
        // gives the no-example toast and starts nothing.
        tapPhoneme(1);
        assertEquals("ə", MainActivity.currentPhonem);
        assertNull(MainActivity.currentWriteQuiz);
        tapPhoneme(45);
        assertNull(MainActivity.currentPhrasesQuiz);
        tap(main, R.id.Title);
        assertEquals("Sorry, no example for this phoneme", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void phoneticsLinkOpensItsPage() {
        startApp();
        tap((View) main.findViewById(R.id.Title).getParent(), R.id.txtLink);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://"));
    }

    @Test
    public void quizMenuPutsEachQuizOverItselfOnTheBackStack() {
        startApp();
        tapPhoneme(2);
        tap(main, R.id.Title);
        SelectedMenuActivity menu = next(main, SelectedMenuActivity.class);
        FragmentManager fragments = menu.getSupportFragmentManager();

        tap(menu, R.id.rlWordQuiz);
        assertTrue(fragments.findFragmentById(R.id.central_frame) instanceof WordQuizFragment);
        menu.onBackPressed();
        idle(10);
        // Back pops the word quiz, leaving the frame empty.
        assertNull(fragments.findFragmentById(R.id.central_frame));

        tap(menu, R.id.rlWriteQuiz);
        assertTrue(fragments.findFragmentById(R.id.central_frame) instanceof WriteQuizFragment);
        // The word quiz's entry was popped, so the write quiz's entry named write is the only one,
        // at index 0.
        assertEquals("write", fragments.getBackStackEntryAt(0).getName());
    }

    @Test
    public void quizPagerShowsTheWordQuizThenTheWriteQuiz() {
        startApp();
        tapPhoneme(2);
        // Built directly, the pager screen reads the phoneme chosen on the tab, which is kept in
        // static fields.
        MainMenuActivity pagerActivity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        idle(10);
        ViewPager pager = pagerActivity.findViewById(R.id.tabanim_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Choose a word with /æ/", ((TextView) pager.findViewById(R.id.txtChoose)).getText().toString());

        pager.setCurrentItem(1);
        idle(10);
        // instantiateItem returns the page for position 1, which must be the write quiz showing
        // its first word.
        Fragment writeQuiz = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(writeQuiz instanceof WriteQuizFragment);
        assertEquals("black", ((TextView) writeQuiz.getView().findViewById(R.id.textWord)).getText().toString());
    }
}
