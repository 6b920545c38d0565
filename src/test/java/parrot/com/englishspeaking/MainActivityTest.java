/*
 * Tests the launcher screen from a fresh start: the engine dialog and microphone request, the
 * splash that gives way to three tabs, and the folder grids on the Business and Every Day tabs. A
 * tapped folder replaces its grid with its phrases, a tapped phrase stores its sentences in
 * MainActivity.phraseToShow and starts the phrase screen, and back or a tab change returns to the
 * folders. The grids are read through the fragments' static gridView fields.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the name of each child the grid has laid out, in order, so it lists only cells that
     * exist as views.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.Name)).getText().toString());
        }
        return names;
    }

    /**
     * Gives the drawable resource that the cell's edit image was created from.
     */
    private static int icon(GridView grid, int position) {
        ImageView image = grid.getChildAt(position).findViewById(R.id.imageEdit);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * The position also serves as the row id; the short idle lets posted work run.
     */
    private static void tapCell(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle(10);
    }

    @Test
    public void startAsksForTheEngineAndTheMicrophoneThenShowsTheTabsAfterTheSplash() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Text to speach engine setup", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlsplash).getVisibility());

        // 3000 ms of main-looper time ends the splash.
        idle(3000);
        assertEquals(View.GONE, main.findViewById(R.id.rlsplash).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.appbar).getVisibility());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Phonetics", tabs.getTabAt(0).getText().toString());
        // The Business tab's title is a custom view, so its text is read from that view and not
        // from the tab.
        assertEquals("Business English", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals("Every Day English", tabs.getTabAt(2).getText().toString());
        assertEquals(Arrays.asList("Letters", "Meetings", "Visitors"), names(BusinessEnglishFragment.gridView));
        assertEquals(R.drawable.ic_letters, icon(BusinessEnglishFragment.gridView, 0));

        // Drops the permission request's start, so the next started activity is the one from the
        // dialog button.
        shadowOf(main).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * The activity is destroyed before the splash delay runs out; the idle then runs any pending
     * delivery, and the static folder list must stay empty.
     */
    @Test
    public void aMainScreenClosedBeforeTheDataArrivesTakesNoneOfIt() {
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        idle(3000);
        assertTrue(MainActivity.mainFolders.isEmpty());
    }

    @Test
    public void theEngineDialogClosesOnNo() {
        startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        // startApp cleared the earlier starts, so null means No started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void businessFolderShowsItsPhrasesAndAPhraseOpensThePhraseScreen() {
        startApp();
        GridView grid = BusinessEnglishFragment.gridView;
        // Folder 1 is Meetings; its grid then holds its two phrases.
        tapCell(grid, 1);
        assertEquals(Arrays.asList("Giving opinions", "Starting a meeting"), names(grid));
        assertEquals(R.drawable.ic_visitors, icon(grid, 0));

        tapCell(grid, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TextToSpeechActivity.class.getName(), intent.getComponent().getClassName());
        // phraseToShow must be the values of phrase 0 of folder 1, the list the phrase screen
        // shows.
        assertEquals(MainActivity.myFolderList.get(1).getPharases().get(0).getValues(), MainActivity.phraseToShow);

        // With the folder open, a swipe to another tab and a tap back show the folders again.
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(2);
        idle(10);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        idle(10);
        assertEquals(Arrays.asList("Letters", "Meetings", "Visitors"), names(grid));
        tapCell(grid, 2);
        assertEquals(Arrays.asList("Offering help", "Welcoming a visitor"), names(grid));

        // The first back leaves the folder without finishing the activity; only the second
        // finishes it.
        main.onBackPressed();
        idle(10);
        assertEquals(Arrays.asList("Letters", "Meetings", "Visitors"), names(grid));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyDayFolderShowsItsPhrasesAndAPhraseOpensThePhraseScreen() {
        startApp();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        idle(10);
        GridView grid = EveryDayEnglishFragment.gridView;
        assertEquals(Arrays.asList("Airport", "Bad news", "Bank"), names(grid));
        assertEquals(R.drawable.ic_airport, icon(grid, 0));

        // Opening folder 2, Bank, puts a different icon in the first cell; then phrase 1 of that
        // folder becomes phraseToShow.
        tapCell(grid, 2);
        assertEquals(R.drawable.ic_bad_news, icon(grid, 0));
        tapCell(grid, 1);
        assertEquals(MainActivity.myFolderListEvery.get(2).getPharases().get(1).getValues(), MainActivity.phraseToShow);
        assertEquals(TextToSpeechActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Leaving the tab and coming back resets it to the folder list.
        tabs.getTabAt(1).select();
        idle(10);
        tabs.getTabAt(2).select();
        idle(10);
        assertEquals(Arrays.asList("Airport", "Bad news", "Bank"), names(grid));
        tapCell(grid, 0);
        assertEquals(Arrays.asList("Check-in", "Security"), names(grid));

        main.onBackPressed();
        idle(10);
        assertEquals(Arrays.asList("Airport", "Bad news", "Bank"), names(grid));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void businessLinkOpensItsPage() {
        startApp();
        // The link view is looked up in the grid's parent layout; only the scheme of the opened
        // address is checked.
        tap((View) BusinessEnglishFragment.gridView.getParent(), R.id.txtLink);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://"));
    }

    @Test
    public void placeholderShowsItsSectionNumber() {
        // A bare FragmentActivity hosts the fragment; commitNow adds it at once so its view can be
        // found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MainActivity.PlaceholderFragment.newInstance(7)).commitNow();
        TextView label = host.findViewById(R.id.section_label);
        // The label must be section_format filled with the number given to newInstance.
        assertEquals(host.getString(R.string.section_format, 7), label.getText().toString());
        assertTrue(label.getText().toString().contains("7"));
    }
}
