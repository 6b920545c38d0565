/*
 * Shows a two-level grid driven by static state kept in MainActivity. At level 1 the grid lists
 * folder names, and tapping one refills the shared list with that folder's phrase names. At level
 * 2 a tap stores the phrase's values and opens the speech activity. Every view creation builds a
 * new adapter over MainActivity.listToShowEvery and resets the level to 1. A text link opens a
 * website.
 */
package parrot.com.englishspeaking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

public class EveryDayEnglishFragment extends Fragment {

    TextView link;

    public static EveryDayEnglishFragment newInstance() {
        return new EveryDayEnglishFragment();
    }

    /**
     * Static, so it points at the grid from the most recent view creation.
     */
    public static GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.businnes_english_fragment, container, false);

        gridView = view.findViewById(R.id.gridView);
        link = view.findViewById(R.id.txtLink);

        // Built once per view and reused for every level-2 tap.
        final Intent intent = new Intent(getActivity(), TextToSpeechActivity.class);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                // A level-1 tap moves to level 2 and refills the shared list in place (clear, then
                // add), so the adapter bound to that same list shows the phrases once it is
                // notified. For example, tapping position 3 lists the names from the fourth
                // folder's phrases.
                if (MainActivity.levelEvery == 1) {
                    MainActivity.levelEvery++;


                    MainActivity.positionLevel2 = position;

                    MainActivity.listToShowEvery.clear();
                    MainActivity.phrases = MainActivity.myFolderListEvery.get(position).getPharases();
                    for (Phrases phrase : MainActivity.phrases) {
                        MainActivity.listToShowEvery.add(phrase.getName());
                    }
                    MainActivity.customEveryDayadapter.notifyDataSetChanged();
                } else if (MainActivity.levelEvery == 2) {
                    // The tapped phrase's values go into a static field before the activity
                    // starts.
                    MainActivity.phraseToShow = MainActivity.phrases.get(position).getValues();

                    startActivity(intent);


                }
            }
        });

        // Stored statically so code outside this fragment can notify it; the level goes back to 1
        // on every view creation.
        MainActivity.customEveryDayadapter = new BusinessEnglishFragmentGridAdapter(getActivity(), MainActivity.listToShowEvery, getResources());
        gridView.setAdapter(MainActivity.customEveryDayadapter);
        MainActivity.customEveryDayadapter.notifyDataSetChanged();
        MainActivity.levelEvery = 1;


        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://language-school.example/"));
                startActivity(intent);

            }
        });
        return view;
    }
}
