package parrot.com.englishspeaking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Locale;
import java.util.Objects;

/**
 * Shows the sentences of the phrase chosen on a phrase tab (MainActivity.phraseToShow) and speaks
 * a sentence when it is tapped, with the voice saved by the settings screen.
 */
public class TextToSpeechActivity extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    private static final String languageset = "languageKey";
    private static final String frequencyset = "frequencyKey";
    private static final String pitchset = "pitchKey";
    ImageView back;
    ListView listSentences;
    TextToSpeech mTts;
    String pitch, frequency, language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_text_to_speech);
        Objects.requireNonNull(getSupportActionBar()).hide();
        back = findViewById(R.id.imageBack);
        listSentences = findViewById(R.id.listSentences);

        SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        pitch = sharedpreferences.getString(pitchset, "Normal");
        frequency = sharedpreferences.getString(frequencyset, "Normal");
        language = sharedpreferences.getString(languageset, "American English");

        mTts = new TextToSpeech(getApplicationContext(), null);
        listSentences.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, MainActivity.phraseToShow));
        listSentences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speak(MainActivity.phraseToShow.get(position));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the saved voice, as the quizzes do, with American English as Locale.ENGLISH and
     * British English as Locale.UK.
     */
    private void speak(String sentence) {
        setPitchAndRate(mTts, pitch, frequency);

        if (language.equalsIgnoreCase("American English")) {mTts.setLanguage(Locale.ENGLISH);}
        else if (language.equalsIgnoreCase("British English")) {mTts.setLanguage(Locale.UK);}

        mTts.speak(sentence, TextToSpeech.QUEUE_FLUSH, null, sentence);
    }

    /**
     * Maps the saved names, here and in both quizzes, to engine values: pitch Normal 1.0, Tone 2
     * 0.75 (lower), Tone 3 1.25, Tone 4 1.5; rate Normal 1.0, Slow 0.75, Medium 1.25, Fast 1.5. Any
     * other name leaves that value unchanged.
     */
    static void setPitchAndRate(TextToSpeech tts, String pitch, String frequency) {
        if (pitch.equalsIgnoreCase("Normal")) {tts.setPitch(1f);}
        else if (pitch.equalsIgnoreCase("Tone 2")) {tts.setPitch(0.75f);}
        else if (pitch.equalsIgnoreCase("Tone 3")) {tts.setPitch(1.25f);}
        else if (pitch.equalsIgnoreCase("Tone 4")) {tts.setPitch(1.5f);}

        if (frequency.equalsIgnoreCase("Normal")) {tts.setSpeechRate(1f);}
        else if (frequency.equalsIgnoreCase("Slow")) {tts.setSpeechRate(0.75f);}
        else if (frequency.equalsIgnoreCase("Medium")) {tts.setSpeechRate(1.25f);}
        else if (frequency.equalsIgnoreCase("Fast")) {tts.setSpeechRate(1.5f);}
    }

    @Override
    protected void onDestroy() {
        mTts.shutdown();
        super.onDestroy();
    }
}
