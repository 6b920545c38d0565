/*
 * Shows one string resource full screen in portrait with the action bar hidden. onCreate asks
 * textId for the text after the layout is set, so a subclass changes the text only by overriding
 * textId, and tapping the back image finishes the activity.
 */
package parrot.com.englishspeaking;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

/**
 * Tells how the app is used. Back closes the screen.
 */
public class InstructionsActivity extends AppCompatActivity {

    ImageView back;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_text);
        // requireNonNull throws if the theme gives no support action bar, so this screen needs a
        // theme that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();
        back = findViewById(R.id.imageBack);
        text = findViewById(R.id.textContent);
        text.setText(textId());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The string resource that this screen shows.
     */
    int textId() {
        return R.string.instructions_text;
    }
}
