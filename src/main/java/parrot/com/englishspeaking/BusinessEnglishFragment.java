/*
 * Shows business phrases in a grid that has two levels: first the folders in
 * MainActivity.myFolderList, then the phrases of the chosen folder, and a phrase click hands its
 * text to TextToSpeechActivity. The navigation state lives in static fields of MainActivity
 * (levelBusiness, positionLevel2, listToShow, phrases). The grid adapter also reads these fields
 * to pick its icons. A text link under the grid opens a web page in the browser.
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

public class BusinessEnglishFragment extends Fragment {

    public static GridView gridView;
    TextView link;

    public static BusinessEnglishFragment newInstance() {
        return new BusinessEnglishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.businnes_english_fragment, container, false);
        gridView = view.findViewById(R.id.gridView);
        link = view.findViewById(R.id.txtLink);
        // Built once per view and reused by every phrase click.
        final Intent intent = new Intent(getActivity(), TextToSpeechActivity.class);

        // Level 1 lists the folders; a click there shows that folder's phrases (level 2),
        // and a click on a phrase opens it in the text-to-speech screen.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int positionLevel2, long id) {
                if (MainActivity.levelBusiness == 1) {
                    MainActivity.levelBusiness++;
                    // Saved before the redraw, because the adapter picks every level-2 icon from
                    // this folder index rather than from the cell position.
                    MainActivity.positionLevel2 = positionLevel2;
                    // listToShow is the list object the adapter holds, so it is cleared and
                    // refilled in place, not replaced.
                    MainActivity.listToShow.clear();
                    MainActivity.phrases = MainActivity.myFolderList.get(positionLevel2).getPharases();
                    for (Phrases phrase : MainActivity.phrases) {
                        MainActivity.listToShow.add(phrase.getName());
                    }
                    MainActivity.customAdapter.notifyDataSetChanged();
                } else if (MainActivity.levelBusiness == 2) {
                    // Here the position indexes MainActivity.phrases, which the level-1 click
                    // filled from the chosen folder.
                    MainActivity.phraseToShow = MainActivity.phrases.get(positionLevel2).getValues();
                    startActivity(intent);
                }
            }
        });
        // A new adapter is made on each view creation and kept in MainActivity so the click
        // handler can notify it.
        MainActivity.customAdapter = new BusinessEnglishFragmentGridAdapter(getActivity(), MainActivity.listToShow, getResources());
        gridView.setAdapter(MainActivity.customAdapter);
        MainActivity.customAdapter.notifyDataSetChanged();

        // Resets the grid to the folder list each time the view is built, whatever level was left
        // before.
        MainActivity.levelBusiness = 1;
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://study-partner.example/"));
                startActivity(browserIntent);
            }
        });
        return view;
    }
}
