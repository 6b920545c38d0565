/*
 * Opens the More screen through the settings screen and checks its four link text views. Each must
 * use LinkMovementMethod so its URL spans respond to taps, and the spans' targets, gathered in
 * view order text2, text4, text6, text8, must match one expected list. Back then finishes the
 * screen.
 */
package parrot.com.englishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MoreActivityTest extends AppTestBase {

    @Test
    public void moreShowsFourTappableLinksAndBackCloses() {
        startApp();
        tap(main, R.id.imageSetting);
        ConfigurationActivity settings = next(main, ConfigurationActivity.class);
        tap(settings, R.id.rlMore);
        MoreActivity more = next(settings, MoreActivity.class);

        // One list across all four views makes the single assertEquals check the number of links
        // and their order as well as their targets.
        List<String> urls = new ArrayList<>();
        for (int id : new int[] {R.id.text2, R.id.text4, R.id.text6, R.id.text8}) {
            TextView link = more.findViewById(id);
            assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
            Spanned text = (Spanned) link.getText();
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                urls.add(span.getURL());
            }
        }
        assertEquals(Arrays.asList("https://study-partner.example/", "https://language-school.example/",
                "https://www.phonetics-course.example/", "https://english-podcasts.example/"), urls);

        tap(more, R.id.imageBack);
        assertTrue(more.isFinishing());
    }
}
