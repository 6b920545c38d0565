/*
 * Runs a phoneme quiz. Each round shows four words taken from MainActivity.currentPhrasesQuiz at
 * index position, and the user taps a word to see whether it holds MainActivity.currentPhonem.
 * settings() copies the round's words, values and phoneme strings into fields, fills the marked
 * word buttons and the plain white word views, and resets all feedback; the four answer listeners
 * then read those fields. A speaker tap creates a MySpeech, whose engine's onInit applies the
 * pitch, rate and locale from preferences and synthesizes the word to tmpaudio.wav;
 * TtsUtteranceListener.onDone then plays that file. mTts, uri and mMediaPlayer are shared across
 * taps, so each tap replaces the state of the one before.
 */
package parrot.com.englishspeaking;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * Reads MainActivity.activity, MainActivity.myApp and MainActivity.currentPhrasesQuiz statically,
 * so MainActivity must have set them before this view is created or a speaker is tapped.
 */
public class WordQuizFragment extends Fragment {

    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Preference keys inside the MyPrefs file; the strings read under them go to
     * TextToSpeechActivity.setPitchAndRate and to the locale choice in onInit.
     */
    private static final String languageset = "languageKey";
    private static final String frequencyset = "frequencyKey";
    private static final String pitchset = "pitchKey";
    File myFile;
    /**
     * Static, but reassigned each time onCreateView runs.
     */
    public static SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * Engine of the most recent speaker tap; each MySpeech shuts down the previous one before
     * replacing it, and onDestroy shuts down the last.
     */
    TextToSpeech mTts;
    ImageView imageOKKO1, imageOKKO2, imageOKKO3, imageOKKO4, imageListen1, imageListen2, imageListen3, imageListen4, imageNext;
    TextView textWord1, textWord2, textWord3, textWord4, number, textPhonem1, textPhonem2, textPhonem3, textPhonem4, txtChoose,
                first,second,third,forth;
    MediaPlayer mMediaPlayer;
    /**
     * Static file URI written by getOutputMediaFile in onInit and read by onDone; every tap points
     * it at the same file name.
     */
    static Uri uri;
    Context context;
    /**
     * position is the zero-based index of the round on screen; lenght is the list size read once
     * in onCreateView, so later changes to the list are not seen here.
     */
    int position, lenght;
    /**
     * Holds the name of the locale last applied in onInit, "ENGLISH" or "UK".
     */
    private String local = "ENGLISH";
    /**
     * span fields hold the yellow-marked copies shown on the answer buttons; nocolor fields hold
     * the all-white copies shown in the textWord views.
     */
    SpannableString span1, span2, span3, span4;
    SpannableString nocolor1, nocolor2, nocolor3, nocolor4;
    ImageView back;
    String phonem1,phonem2,phonem3,phonem4;
    String word1,word2,word3,word4;
    /**
     * First character of each word's data; the answer listeners treat only "1", compared ignoring
     * case, as a correct pick.
     */
    String value1,value2,value3,value4;
    String language, frequency, pitch;
    String speech;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.wordquiz_fragment, container, false);

        txtChoose = rootView.findViewById(R.id.txtChoose);
        back = rootView.findViewById(R.id.imageBack);


        number = rootView.findViewById(R.id.txNumber);
        first = rootView.findViewById(R.id.first);
        second = rootView.findViewById(R.id.second);
        third = rootView.findViewById(R.id.third);
        forth = rootView.findViewById(R.id.forth);


        imageNext = rootView.findViewById(R.id.imageNext);
        imageOKKO1 = rootView.findViewById(R.id.imageOKorKO1);
        textWord1 = rootView.findViewById(R.id.textWord1);
        textPhonem1 = rootView.findViewById(R.id.textPhonem1);
        imageListen1 = rootView.findViewById(R.id.imageSound1);

        imageOKKO2 = rootView.findViewById(R.id.imageOKorKO2);
        textWord2 = rootView.findViewById(R.id.textWord2);
        textPhonem2 = rootView.findViewById(R.id.textPhonem2);
        imageListen2 = rootView.findViewById(R.id.imageSound2);

        imageOKKO3 = rootView.findViewById(R.id.imageOKorKO3);
        textWord3 = rootView.findViewById(R.id.textWord3);
        textPhonem3 = rootView.findViewById(R.id.textPhonem3);
        imageListen3 = rootView.findViewById(R.id.imageSound3);

        imageOKKO4 = rootView.findViewById(R.id.imageOKorKO4);
        textWord4 = rootView.findViewById(R.id.textWord4);
        textPhonem4 = rootView.findViewById(R.id.textPhonem4);
        imageListen4 = rootView.findViewById(R.id.imageSound4);

        sharedpreferences = MainActivity.activity.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        editor = sharedpreferences.edit();
        context = MainActivity.activity.getApplicationContext();

        // Pitch and rate default to "Normal"; all three settings are read only here, so a change
        // made elsewhere applies only once this view is created again.
        pitch = "Normal";
        if (sharedpreferences.contains(pitchset)) {
            pitch = sharedpreferences.getString(pitchset, "Normal");
        }

        frequency = "Normal";
        if (sharedpreferences.contains(frequencyset)) {
            frequency = sharedpreferences.getString(frequencyset, "Normal");
        }

        // With no stored language the default is American English, as the settings screen shows.
        language = "American English";
        if (sharedpreferences.contains(languageset)) {
            language = sharedpreferences.getString(languageset, "American English");
        }


        // For example, with currentPhonem "x" the prompt reads "Choose a word with /x/".
        String choose = "Choose a word with /" + MainActivity.currentPhonem + "/";
        txtChoose.setText(choose);
        position = 0;
        // The list must hold at least one round, each with at least four words, because settings()
        // reads get(position) and entries 0 to 3 with no size check.
        lenght = MainActivity.currentPhrasesQuiz.size();

        // Runs before any listener is attached, so the value fields are already set when an answer
        // is tapped.
        settings();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before leaving, then sends a back key-down to the
                // activity and calls onBackPressed.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                getActivity().onBackPressed();
            }
        });

        imageNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps to the first round after the last: with lenght 5, position 4 becomes 5, is
                // reset to 0, and the counter shows 1/5.
                position = position + 1;
                if (position >= lenght) {
                    position = 0;
                }
                settings();
            }
        });

        imageListen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The textWord views hold the word with its '&' marks removed, so the engine is
                // given plain letters.
                String word = textWord1.getText().toString();
                // The object is not kept; its constructor starts the engine, and the engine's init
                // callback drives synthesis and playback.
                new MySpeech(word);
            }
        });

        imageListen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = textWord2.getText().toString();
                new MySpeech(word);
            }
        });

        imageListen3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = textWord3.getText().toString();
                new MySpeech(word);
            }
        });

        imageListen4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = textWord4.getText().toString();
                new MySpeech(word);
            }
        });

        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reveals the phoneme text and a tick or cross for this word. The result stays
                // until settings() resets it for the next round, and buttons can be tapped in any
                // order and more than once.
                imageOKKO1.setVisibility(View.VISIBLE);
                textPhonem1.setVisibility(View.VISIBLE);

                // Only "1" gives green and check_ok; any other value, including the "0" that
                // WordsQuiz assigns to short data, gives red and check_ko.
                if (value1.equalsIgnoreCase("1")) {
                    first.setBackground(getResources().getDrawable(R.drawable.mybackgreen));
                    imageOKKO1.setImageResource(R.drawable.check_ok);
                } else {
                    first.setBackground(getResources().getDrawable(R.drawable.mybackred));
                    imageOKKO1.setImageResource(R.drawable.check_ko);
                }
            }
        });

        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageOKKO2.setVisibility(View.VISIBLE);
                textPhonem2.setVisibility(View.VISIBLE);

                // Same check as the first button, using the second word's value.
                if (value2.equalsIgnoreCase("1")){
                    second.setBackground(getResources().getDrawable(R.drawable.mybackgreen));
                    imageOKKO2.setImageResource(R.drawable.check_ok);
                }
                else{
                    second.setBackground(getResources().getDrawable(R.drawable.mybackred));
                    imageOKKO2.setImageResource(R.drawable.check_ko);
                }
            }
        });

        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageOKKO3.setVisibility(View.VISIBLE);
                textPhonem3.setVisibility(View.VISIBLE);

                // Same check as the first button, using the third word's value.
                if (value3.equalsIgnoreCase("1")){
                    imageOKKO3.setImageResource(R.drawable.check_ok);
                    third.setBackground(getResources().getDrawable(R.drawable.mybackgreen));
                }
                else{
                    third.setBackground(getResources().getDrawable(R.drawable.mybackred));

                    imageOKKO3.setImageResource(R.drawable.check_ko);
                }
            }
        });

        forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageOKKO4.setVisibility(View.VISIBLE);
                textPhonem4.setVisibility(View.VISIBLE);

                // Same check as the first button, using the fourth word's value.
                if (value4.equalsIgnoreCase("1")){
                    imageOKKO4.setImageResource(R.drawable.check_ok);
                    forth.setBackground(getResources().getDrawable(R.drawable.mybackgreen));

                }
                else{
                    forth.setBackground(getResources().getDrawable(R.drawable.mybackred));
                    imageOKKO4.setImageResource(R.drawable.check_ko);
                }
            }
        });
        return rootView;
    }

    /** Shuts down the engine of the last tap, which is not shut down anywhere else. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTts != null) {
            mTts.shutdown();
        }
    }


    /**
     * Loads the round at position into the fields and views. Entries past index 3 of wordsQuiz are
     * ignored. Every button goes back to grey and every tick and phoneme is hidden, so feedback
     * from the previous round never carries over.
     */
    private void settings() {

        // The counter is one-based: position 2 of 10 shows 3/10.
        String counter = String.valueOf(position + 1) + "/" + String.valueOf(lenght);
        number.setText(counter);
        word1 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(0).word;
        word2 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(1).word;
        word3 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(2).word;
        word4 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(3).word;

        value1 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(0).value;
        value2 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(1).value;
        value3 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(2).value;
        value4 = MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(3).value;

        phonem1= MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(0).phomens;
        phonem2= MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(1).phomens;
        phonem3= MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(2).phomens;
        phonem4= MainActivity.currentPhrasesQuiz.get(position).wordsQuiz.get(3).phomens;

        // The same marked word feeds both sets of views: the buttons get the yellow-highlighted
        // copy, and the textWord views get the white copy without marks.
        span1 = changeWordColor(word1);
        span2 = changeWordColor(word2);
        span3 = changeWordColor(word3);
        span4 = changeWordColor(word4);

        nocolor1 = createWordNoColor(word1);
        nocolor2 = createWordNoColor(word2);
        nocolor3 = createWordNoColor(word3);
        nocolor4 = createWordNoColor(word4);

        textWord1.setText(nocolor1);
        textWord2.setText(nocolor2);
        textWord3.setText(nocolor3);
        textWord4.setText(nocolor4);

        first.setText(span1);
        second.setText(span2);
        third.setText(span3);
        forth.setText(span4);

        // The phoneme string is wrapped in slashes, so "ab" shows as /ab/.
        textPhonem1.setText("/" + phonem1 + "/");
        textPhonem2.setText("/" + phonem2 + "/");
        textPhonem3.setText("/" + phonem3 + "/");
        textPhonem4.setText("/" + phonem4 + "/");

        first.setBackground(getResources().getDrawable(R.drawable.mybackgrey));
        second.setBackground(getResources().getDrawable(R.drawable.mybackgrey));
        third.setBackground(getResources().getDrawable(R.drawable.mybackgrey));
        forth.setBackground(getResources().getDrawable(R.drawable.mybackgrey));

        imageOKKO1.setVisibility(View.INVISIBLE);
        imageOKKO2.setVisibility(View.INVISIBLE);
        imageOKKO3.setVisibility(View.INVISIBLE);
        imageOKKO4.setVisibility(View.INVISIBLE);
        textPhonem1.setVisibility(View.INVISIBLE);
        textPhonem2.setVisibility(View.INVISIBLE);
        textPhonem3.setVisibility(View.INVISIBLE);
        textPhonem4.setVisibility(View.INVISIBLE);
    }



    // The part of the word between the two '&' marks is highlighted in yellow, the rest is black
    private SpannableString changeWordColor(String word) {
        String s1 = "";
        String s2 = "";
        String s3 = "";

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Worked example: "c&a&t" gives x = 1, s1 = "c" in black, s2 = "a&t", y = 1, s4 = "a" in
        // yellow, and because 1 < 2, s3 = "t" in black; the text reads "cat". The word needs two
        // '&' marks: with none, x is -1 and substring(0, -1) throws, and with one, y is -1 and the
        // second substring throws.
        int x = word.indexOf("&");
        // A word that starts with '&' has x = 0 and gets no leading black part.
        if (x != 0) {
            s1 = word.substring(0, x);
            SpannableString startSpannable = new SpannableString(s1);
            startSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s1.length(), 0);
            builder.append(startSpannable);
        }

        s2 = word.substring(x + 1, word.length());
        int y = s2.indexOf("&");
        String s4 = s2.substring(0, y);
        SpannableString markedSpannable = new SpannableString(s4);
        markedSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 0, s4.length(), 0);
        builder.append(markedSpannable);

        // When the second '&' is the last character, y equals s2.length() - 1 and no trailing part
        // is added; "c&at&" yields "c" in black and "at" in yellow.
        if (y < s2.length() - 1) {
            s3 = s2.substring(y + 1, s2.length());
            SpannableString endSpannable = new SpannableString(s3);
            endSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s3.length(), 0);
            builder.append(endSpannable);
        }
        return SpannableString.valueOf(builder);
    }

    // Removes the '&' marks and shows the whole word in white
    private SpannableString createWordNoColor(String word) {
        String s1 = "";
        String s2 = "";
        String s3 = "";

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Splits the word exactly as changeWordColor does and needs the same two '&' marks, but
        // paints all three pieces white, so "c&a&t" becomes a plain white "cat".
        int x = word.indexOf("&");
        if (x != 0) {
            s1 = word.substring(0, x);
            SpannableString startSpannable = new SpannableString(s1);
            startSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s1.length(), 0);
            builder.append(startSpannable);
        }

        s2 = word.substring(x + 1, word.length());
        int y = s2.indexOf("&");
        String s4 = s2.substring(0, y);
        SpannableString markedSpannable = new SpannableString(s4);
        markedSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s4.length(), 0);
        builder.append(markedSpannable);

        if (y < s2.length() - 1) {
            s3 = s2.substring(y + 1, s2.length());
            SpannableString endSpannable = new SpannableString(s3);
            endSpannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s3.length(), 0);
            builder.append(endSpannable);
        }
        return SpannableString.valueOf(builder);
    }

    /**
     * Progress callbacks for the synthesis started in MySpeech.onInit. They may arrive on a thread
     * other than the UI thread, which is why the error toast is posted through runOnUiThread.
     */
    private class TtsUtteranceListener extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            System.out.println("Inizio");
        }

        @Override
        public void onDone(String utteranceId) {


            System.out.println("Done");

            MainActivity.activity.runOnUiThread(new Runnable() {
                public void run() {

                }
            });

            // Play the synthesized file
            // uri was set by getOutputMediaFile before synthesis started. It points at the shared
            // tmpaudio.wav file.
            mMediaPlayer = MediaPlayer.create(MainActivity.myApp.getApplicationContext(), uri);
            // Plays on the music stream, so the media volume controls loudness.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.start();
            // The listener is attached after start(). It stops and releases its own player, which
            // a later word may already have replaced in mMediaPlayer.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });


        }

        @Override
        public void onError(String utteranceId) {
            System.out.println("Errore");
            // The toast is posted to the UI thread because this callback may run on the synthesis
            // thread.
            MainActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.myApp.getApplicationContext(), "Error reproducing audio file", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * Names a file in the app's internal files directory and stores its file URI in the static uri
     * for onDone to play. Every tap passes the same name, so each synthesis overwrites the file
     * written by the previous one.
     */
    private File getOutputMediaFile(String filename) {

        // context is the application context set in onCreateView, so this must run after the view
        // has been created.
        File mediaFile = new File(context.getFilesDir(), filename);

        mediaFile.setReadable(true);
        mediaFile.setWritable(true);
        uri = Uri.fromFile(mediaFile);
        return mediaFile;
    }

    /**
     * One object per speaker tap. The constructor swaps in a new engine with this object as its
     * init listener, and onInit configures that engine and writes this.text to the shared file.
     */
    class MySpeech implements TextToSpeech.OnInitListener {
        String text;

        private MySpeech(String text) {
            this.text = text;
            // The engine of the previous tap is shut down before this one replaces it.
            if (mTts != null) {
                mTts.shutdown();
            }
            // Engine construction is asynchronous; onInit is called once the engine bound here has
            // finished initializing.
            mTts = new TextToSpeech(MainActivity.myApp.getApplicationContext(), this, "com.google.android.tts");
        }

        @Override
        public void onInit(int status) {
            HashMap<String, String> myHashRender = new HashMap<String, String>();
            // The word itself serves as the utterance ID, which is passed back to each listener
            // callback.
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, this.text);
            myFile = getOutputMediaFile("tmpaudio.wav");

            // Pitch and rate must be applied before synthesizeToFile, since they affect the audio
            // written to the file.
            TextToSpeechActivity.setPitchAndRate(mTts, pitch, frequency);

             // Only these two names change the locale; any other stored name keeps the engine's
             // current language. A locale the engine lacks shows a toast, and synthesis still goes
             // ahead.
             if (language.equalsIgnoreCase("American English")) {
                 // isLanguageAvailable returns LANG_AVAILABLE or a higher country or variant code
                 // when the locale is supported; negative codes mean missing data or no support.
                 if (mTts.isLanguageAvailable(Locale.ENGLISH) >= TextToSpeech.LANG_AVAILABLE) {
                     mTts.setLanguage(Locale.ENGLISH);
                     local = "ENGLISH";
                 } else {
                     Toast.makeText(MainActivity.myApp.getApplicationContext(), "Language not present in the engine", Toast.LENGTH_LONG).show();
                 }
             } else if (language.equalsIgnoreCase("British English")) {
                 if (mTts.isLanguageAvailable(Locale.UK) >= TextToSpeech.LANG_AVAILABLE) {
                     mTts.setLanguage(Locale.UK);
                     local = "UK";
                 } else {
                     Toast.makeText(MainActivity.myApp.getApplicationContext(), "Language not present in the engine", Toast.LENGTH_LONG).show();
                 }
             }


            if (myFile == null) {
                MainActivity.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(MainActivity.myApp.getApplicationContext(), "Error creating file", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // The test uses getDefaultEngine, the system-wide default, so a user whose default
                // engine name lacks "google" gets the toast instead of hearing the word.
                if (mTts.getDefaultEngine().contains("google")) {
                    // The listener is attached before synthesis starts so that onDone for this
                    // utterance cannot be missed.
                    mTts.setOnUtteranceProgressListener(new TtsUtteranceListener());

                    // With this HashMap form, progress callbacks fire only when the params contain
                    // an utterance ID, which myHashRender supplies.
                    mTts.synthesizeToFile(this.text, myHashRender, myFile.getAbsolutePath());
                } else {
                    MainActivity.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(MainActivity.myApp.getApplicationContext(), "Please activate the Google Text To Speech engine in Android settings", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    }
}
