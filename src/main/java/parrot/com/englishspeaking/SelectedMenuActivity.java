/*
 * Presents two tiles in portrait with no action bar. Tapping a tile swaps the matching quiz
 * fragment into the central frame.
 */
package parrot.com.englishspeaking;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public class SelectedMenuActivity extends AppCompatActivity {

    RelativeLayout rlWordQuiz,rlWriteQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_selectedmenu);
        Objects.requireNonNull(getSupportActionBar()).hide();
        rlWordQuiz = findViewById(R.id.rlWordQuiz);
        rlWriteQuiz = findViewById(R.id.rlWriteQuiz);

        rlWordQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordQuizFragment wordQuizFragment=new WordQuizFragment();
                // Each tap creates a new fragment that replaces whatever occupies central_frame.
                // Adding it to the back stack lets back undo the swap and show the previous
                // content instead of leaving the activity.
                getSupportFragmentManager().beginTransaction().replace(R.id.central_frame,wordQuizFragment).addToBackStack("word").commit();
            }
        });

        rlWriteQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteQuizFragment writeQuizFragment=new WriteQuizFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.central_frame,writeQuizFragment).addToBackStack("write").commit();
            }
        });

    }
}
