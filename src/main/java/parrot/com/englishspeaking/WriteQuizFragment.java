/*
 * Runs a phonetic-spelling quiz over MainActivity.currentWriteQuiz. It shows one entry's word at a
 * time and lets the user build an answer by tapping 45 symbol buttons, each of which appends its
 * symbol to testo and plays a matching raw sound. A check compares that answer, ignoring case,
 * with the entry's value. Navigation moves position through the list and calls settings(), which
 * redraws the entry and clears the typed answer, so position and testo are the state every handler
 * shares. Asking for the answer reveals the value and speaks the word through MySpeech, which
 * synthesises it to a file that TtsUtteranceListener plays when synthesis is done.
 */
package parrot.com.englishspeaking;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class WriteQuizFragment extends Fragment {


    /**
     * Entry count of MainActivity.currentWriteQuiz, read once in onCreateView and 0 when the list
     * is null. Next wraps position against this snapshot, and settings() takes its empty path when
     * it is 0.
     */
    int lenght;
    /**
     * Index of the entry on screen, from 0 to lenght-1 while the list is non-empty. settings(),
     * the check handler and the answer handler all read the entry at this index.
     */
    int position;
    /**
     * Symbol buttons: imageN appends one phonetic symbol to testo and plays the raw sound whose
     * name is a followed by N padded to two digits. For example, image7 plays a07 and image45
     * plays a45.
     */
    ImageView image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12,image13,image14,image15,image16,image17,image18;
    ImageView image19,image20,image21,image22,image23,image24,image25,image26,image27,image28,image29,image30,image31,image32,image33,image34,image35,image36;
    ImageView image37,image38,image39,image40,image41,image42,image43,image44,image45,back;
    /**
     * imageOKorKO shows check_ok or check_ko after a check and is hidden again by settings().
     * imageCancel removes the last typed char.
     */
    ImageView imageNext,imagePrevious,imageOKorKO,imageCancel;
    /**
     * textWord shows the entry's word, textPhoneme the symbols typed so far, and textAnswer the
     * expected value, which stays invisible until the answer is requested.
     */
    TextView textNumber, textWord,textPhoneme, textAnswer;
    /**
     * Both are Buttons that settings() disables when the list is empty: textCheck compares the
     * typed answer, and textReqAnswer reveals and speaks it.
     */
    Button textCheck,textReqAnswer;
    private SharedPreferences.Editor editor;
    /**
     * Preference strings read in onCreateView and passed to the engine in onInit. pitch and
     * frequency default to "Normal".
     */
    String pitch; String frequency; String language;
    /**
     * Engine of the latest answer request. MySpeech shuts down the previous one before replacing
     * it, and onDestroy shuts down the last one.
     */
    TextToSpeech mTts;
    /**
     * mediaPlayer plays the symbol sounds and is set to null by its completion listener.
     * mMediaPlayer plays the synthesised word file from onDone.
     */
    MediaPlayer mediaPlayer; MediaPlayer mMediaPlayer;
    /**
     * Static, so each onCreateView reassigns it for every instance of this fragment at once.
     */
    public static SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file. The three keys below hold the language, speed and pitch
     * settings.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Its value is compared with "American English" and "British English" in onInit; any other
     * value leaves the engine's language as it is.
     */
    private static final String languageset = "languageKey";
    private static final String frequencyset = "frequencyKey";
    private static final String pitchset = "pitchKey";
    String speech;
    /**
     * Target of the latest synthesis, set by getOutputMediaFile inside onInit.
     */
    File myFile;
    /**
     * Answer typed so far; null means nothing has been typed since settings() last ran. The symbol
     * handlers append to it and backspace trims it, while the check reads the TextView, which
     * every handler keeps equal to this field.
     */
    String testo=null;
    /**
     * Application context whose private files directory holds the synthesised audio.
     */
    Context context;
    /**
     * Static URI of the synthesis file. getOutputMediaFile writes it before synthesizeToFile
     * starts, and onDone reads it to build the player.
     */
    static Uri uri;
    /**
     * Set to "ENGLISH" or "UK" in onInit when the matching locale is applied; otherwise it keeps
     * its earlier value.
     */
    private String local="ENGLISH";


    /**
     * Inflates the layout, binds every view, reads the speech settings and the list size, draws
     * the first entry, and then wires all click handlers. settings() must run after lenght is set,
     * because it picks its empty path from lenght.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.writequiz_fragment, container, false);
        textNumber = rootView.findViewById(R.id.textNumber);
        textWord = rootView.findViewById(R.id.textWord);
        textPhoneme = rootView.findViewById(R.id.textPhoneme);

        imageNext = rootView.findViewById(R.id.imageNext);
        imagePrevious = rootView.findViewById(R.id.imagePreviouos);
        imageOKorKO = rootView.findViewById(R.id.imageOKorKO);

        textCheck = rootView.findViewById(R.id.textCheck);
        textAnswer = rootView.findViewById(R.id.textAnswer);

        textReqAnswer = rootView.findViewById(R.id.textReqAnswer);
        imageCancel = rootView.findViewById(R.id.imageBackspace);
        image1 = rootView.findViewById(R.id.imagePhoneme1);
        image2 = rootView.findViewById(R.id.imagePhoneme2);
        image3 = rootView.findViewById(R.id.imagePhoneme3);
        image4 = rootView.findViewById(R.id.imagePhoneme4);
        image5 = rootView.findViewById(R.id.imagePhoneme5);
        image6 = rootView.findViewById(R.id.imagePhoneme6);
        image7 = rootView.findViewById(R.id.imagePhoneme7);
        image8 = rootView.findViewById(R.id.imagePhoneme8);
        image9 = rootView.findViewById(R.id.imagePhoneme9);
        image10 = rootView.findViewById(R.id.imagePhoneme10);
        image11 = rootView.findViewById(R.id.imagePhoneme11);
        image12 = rootView.findViewById(R.id.imagePhoneme12);
        image13 = rootView.findViewById(R.id.imagePhoneme13);
        image14 = rootView.findViewById(R.id.imagePhoneme14);
        image15 = rootView.findViewById(R.id.imagePhoneme15);
        image16 = rootView.findViewById(R.id.imagePhoneme16);
        image17 = rootView.findViewById(R.id.imagePhoneme17);
        image18 = rootView.findViewById(R.id.imagePhoneme18);
        image19 = rootView.findViewById(R.id.imagePhoneme19);
        image20 = rootView.findViewById(R.id.imagePhoneme20);
        image21 = rootView.findViewById(R.id.imagePhoneme21);
        image22 = rootView.findViewById(R.id.imagePhoneme22);
        image23 = rootView.findViewById(R.id.imagePhoneme23);
        image24 = rootView.findViewById(R.id.imagePhoneme24);
        image25 = rootView.findViewById(R.id.imagePhoneme25);
        image26 = rootView.findViewById(R.id.imagePhoneme26);
        image27 = rootView.findViewById(R.id.imagePhoneme27);
        image28 = rootView.findViewById(R.id.imagePhoneme28);
        image29 = rootView.findViewById(R.id.imagePhoneme29);
        image30 = rootView.findViewById(R.id.imagePhoneme30);
        image31 = rootView.findViewById(R.id.imagePhoneme31);
        image32 = rootView.findViewById(R.id.imagePhoneme32);
        image33 = rootView.findViewById(R.id.imagePhoneme33);
        image34 = rootView.findViewById(R.id.imagePhoneme34);
        image35 = rootView.findViewById(R.id.imagePhoneme35);
        image36 = rootView.findViewById(R.id.imagePhoneme36);
        image37 = rootView.findViewById(R.id.imagePhoneme37);
        image38 = rootView.findViewById(R.id.imagePhoneme38);
        image39 = rootView.findViewById(R.id.imagePhoneme39);
        image40 = rootView.findViewById(R.id.imagePhoneme40);
        image41 = rootView.findViewById(R.id.imagePhoneme41);
        image42 = rootView.findViewById(R.id.imagePhoneme42);
        image43 = rootView.findViewById(R.id.imagePhoneme43);
        image44 = rootView.findViewById(R.id.imagePhoneme44);
        image45 = rootView.findViewById(R.id.imagePhoneme45);


        back = rootView.findViewById(R.id.imageBack);

        // Preferences come through the static MainActivity.activity rather than this fragment's
        // host, so that field must already be set when this view is created.
        sharedpreferences = MainActivity.activity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // Kept for getOutputMediaFile, which runs later from onInit to place the audio file.
        context=MainActivity.activity.getApplicationContext();


        // Each setting starts at its default and is overwritten only when its key is stored, so a
        // missing key and a stored key behave alike for pitch and frequency.
        pitch = "Normal";
        if (sharedpreferences.contains(pitchset)) {
            pitch=sharedpreferences.getString(pitchset, "Normal");
        }
        frequency = "Normal";
        if (sharedpreferences.contains(frequencyset)) {
            frequency=sharedpreferences.getString(frequencyset, "Normal");
        }
        // An absent language key leaves "American English", as the settings screen shows. The
        // getString fallback below only matters when the key exists.
        language = "American English";
        if (sharedpreferences.contains(languageset)) {
            language=sharedpreferences.getString(languageset, "American English");
        }

        // Each new view starts at the first entry, and a null list is treated as empty. Example: a
        // list of 5 entries gives lenght 5, and the counter then shows 1/5.
        position=0;
        if (MainActivity.currentWriteQuiz!=null) {
            lenght = MainActivity.currentWriteQuiz.size();}
        else {lenght=0;}
        // Draws entry 0, or the blank, disabled state when lenght is 0.
        settings();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, then sends a back key-down to the activity and
                // calls onBackPressed to leave the screen.
                getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
                getActivity().onBackPressed();
            }
        });

        imageNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Next wraps around. With lenght 3, a press at position 2 gives 3, which is >= 3,
                // so position returns to 0. settings() then clears whatever was typed.
                position++;
                if (position>=lenght) {position=0;}
                settings();
            }
        });

        imagePrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Previous stops at the first entry instead of wrapping: at position 0 it computes
                // -1 and clamps back to 0, and settings() redraws entry 0 and discards the typed
                // answer. settings() never disables this button, so with an empty list position
                // stays 0 and settings() takes its empty path.
                position--;
                if (position<0) {position=0;}
                settings();
            }
        });

        imageCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When nothing has been typed, null and empty both just blank the field and leave
                // testo as it was.
                if (testo==null) {textPhoneme.setText(""); return;}
                if (testo.length()==0) {textPhoneme.setText(""); return;}
                // Removes one char, not one symbol. After the button that appends "tʃ", one press
                // leaves "t" and a second leaves "", after which further presses take the empty
                // branch above.
                testo=testo.substring(0,testo.length()-1);
                textPhoneme.setText(testo);
            }
        });

        textCheck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The result image is made visible on every check, including an empty one.
                imageOKorKO.setVisibility(View.VISIBLE);
                String controllo=textPhoneme.getText().toString();
                // An empty answer counts as wrong without reading the list.
                if(controllo.length()==0) {imageOKorKO.setImageResource(R.drawable.check_ko);return;}
                // Whole-string match ignoring case. Tapping b, e and d gives "bed", which matches
                // a value of "bed" or "BED" but not "bed " with a trailing space. This runs only
                // while lenght > 0, because settings() disables the button otherwise.
                if(controllo.equalsIgnoreCase(MainActivity.currentWriteQuiz.get(position).value)) {
                    imageOKorKO.setImageResource(R.drawable.check_ok);}
                else {imageOKorKO.setImageResource(R.drawable.check_ko);}
            }
        });

        textReqAnswer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reveals the expected value. The speech that follows uses the displayed word, not
                // this value.
                textAnswer.setText(MainActivity.currentWriteQuiz.get(position).value);
                textAnswer.setVisibility(View.VISIBLE);

                // Each press builds a new MySpeech, whose constructor shuts down the previous
                // engine, so only the latest request's engine stays open. The object is not stored
                // here; the engine holds it as its init listener.
                new MySpeech(textWord.getText().toString());
            }
        });

        // Same pattern as every symbol button below. The symbol is appended and shown first, then
        // the sound is played. The completion listener stops and releases the finished player and
        // clears the field.
        image1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts testo with the symbol when nothing is typed, otherwise appends to it.
                // This symbol is one char, so one backspace removes it.
                if (testo==null) {testo="\u0259";} else {testo=testo+"\u0259";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                // getIdentifier looks the raw resource up by name at run time and returns 0 when
                // no resource has that name.
                int id = getContext().getResources().getIdentifier("a01", "raw", getContext().getPackageName());
                // MediaPlayer.create returns an already prepared player, so start() can follow at
                // once.
                mediaPlayer = MediaPlayer.create(getContext(), id );
                // Routes the sound to the music stream, so the media volume controls it.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });

            }
        });

        image2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (testo==null) {testo="\u00E6";} else {testo=testo+"\u00E6";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a02", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (testo==null) {testo="\u028A";} else {testo=testo+"\u028A";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a03", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (testo==null) {testo="\u0252";} else {testo=testo+"\u0252";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a04", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (testo==null) {testo="\u026A";} else {testo=testo+"\u026A";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a05", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A plain ASCII letter with sound a06. equalsIgnoreCase lets a stored "I" match
                // it.
                if (testo==null) {testo="i";} else {testo=testo+"i";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a06", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "e" with sound a07. It is also the first char that image7's neighbours
                // image14 and image19 append.
                if (testo==null) {testo="e";} else {testo=testo+"e";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a07", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (testo==null) {testo="\u028C";} else {testo=testo+"\u028C";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a08", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Appends two chars, the vowel and the length mark, with sound a09. A single
                // backspace afterwards leaves "ɜ", which no button appends alone.
                if (testo==null) {testo="ɜː";} else {testo=testo+"ɜː";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a09", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a10. It is the first two-digit index, so the resource name
                // needs no padding.
                if (testo==null) {testo="ɑː";} else {testo=testo+"ɑː";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a10", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars, "u" plus the length mark, with sound a11. One backspace leaves a
                // plain "u".
                if (testo==null) {testo="uː";} else {testo=testo+"uː";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a11", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a12. The typed answer must include the length mark to match
                // a value that has it.
                if (testo==null) {testo="ɔː";} else {testo=testo+"ɔː";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a12", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "iː" with sound a13. One backspace leaves "i", the same text image6 appends, so
                // the check cannot tell the two paths apart.
                if (testo==null) {testo="iː";} else {testo=testo+"iː";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a13", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a14. Its first char is the same "e" image7 appends.
                if (testo==null) {testo="eə";} else {testo=testo+"eə";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a14", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a15. Its first char is the single symbol that image5
                // appends.
                if (testo==null) {testo="ɪə";} else {testo=testo+"ɪə";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a15", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a16. Its first char is the symbol that image3 appends.
                if (testo==null) {testo="ʊə";} else {testo=testo+"ʊə";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a16", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a17. One backspace leaves "ɔ", the first char that image12
                // also appends.
                if (testo==null) {testo="ɔɪ";} else {testo=testo+"ɔɪ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a17", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars starting with ASCII "a", with sound a18. Two backspaces are needed to
                // remove it.
                if (testo==null) {testo="aɪ";} else {testo=testo+"aɪ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a18", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "eɪ" with sound a19. After one backspace the field reads "e", exactly as if
                // image7 had been tapped.
                if (testo==null) {testo="eɪ";} else {testo=testo+"eɪ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a19", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a20. Both must be present in the value for the check to
                // pass.
                if (testo==null) {testo="əʊ";} else {testo=testo+"əʊ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a20", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a21, sharing its first char with image18.
                if (testo==null) {testo="aʊ";} else {testo=testo+"aʊ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a21", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "p" with sound a22, the first of the single-letter consonants.
                if (testo==null) {testo="p";} else {testo=testo+"p";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a22", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "b" with sound a23. Tapping it twice gives "bb", which the check compares
                // char for char against the value.
                if (testo==null) {testo="b";} else {testo=testo+"b";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a23", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "f" with sound a24. It is one char.
                if (testo==null) {testo="f";} else {testo=testo+"f";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a24", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "v" with sound a25. equalsIgnoreCase also accepts "V" in the value.
                if (testo==null) {testo="v";} else {testo=testo+"v";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a25", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "t" with sound a26. Tapping it and then image36 gives "tʃ", the same text
                // image32 appends in one press, so the check treats both paths alike.
                if (testo==null) {testo="t";} else {testo=testo+"t";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a26", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "d" with sound a27. Followed by image37 it gives "dʒ", the same text
                // image33 appends.
                if (testo==null) {testo="d";} else {testo=testo+"d";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a27", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "k" with sound a28. It is one char.
                if (testo==null) {testo="k";} else {testo=testo+"k";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a28", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Escaped code point with sound a29, not the plain letter on the keyboard. A value
                // spelled with the plain letter therefore fails the check.
                if (testo==null) {testo="\u0261";} else {testo=testo+"\u0261";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a29", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "θ" with sound a30. It is a single char, so backspace removes it whole.
                if (testo==null) {testo="θ";} else {testo=testo+"θ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a30", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "ð" with sound a31. It is a single char.
                if (testo==null) {testo="ð";} else {testo=testo+"ð";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a31", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a32. One backspace leaves "t", the same text image26 gives.
                if (testo==null) {testo="tʃ";} else {testo=testo+"tʃ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a32", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Two chars with sound a33. One backspace leaves "d", the same text image27 gives.
                if (testo==null) {testo="dʒ";} else {testo=testo+"dʒ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a33", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "s" with sound a34. It is one char.
                if (testo==null) {testo="s";} else {testo=testo+"s";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a34", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "z" with sound a35. "Z" in the value also matches.
                if (testo==null) {testo="z";} else {testo=testo+"z";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a35", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "ʃ" with sound a36. It is the same char that ends "tʃ" from image32.
                if (testo==null) {testo="ʃ";} else {testo=testo+"ʃ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a36", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "ʒ" with sound a37. It is the same char that ends "dʒ" from image33.
                if (testo==null) {testo="ʒ";} else {testo=testo+"ʒ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a37", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "m" with sound a38. It is one char.
                if (testo==null) {testo="m";} else {testo=testo+"m";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a38", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "n" with sound a39. It is one char.
                if (testo==null) {testo="n";} else {testo=testo+"n";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a39", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "ŋ" with sound a40. It is a single char, distinct from "n" followed by any other
                // symbol.
                if (testo==null) {testo="ŋ";} else {testo=testo+"ŋ";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a40", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image41.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "h" with sound a41. It is one char.
                if (testo==null) {testo="h";} else {testo=testo+"h";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a41", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image42.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "l" with sound a42. "L" in the value also matches.
                if (testo==null) {testo="l";} else {testo=testo+"l";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a42", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image43.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "r" with sound a43. It is one char.
                if (testo==null) {testo="r";} else {testo=testo+"r";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a43", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "w" with sound a44. It is one char.
                if (testo==null) {testo="w";} else {testo=testo+"w";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a44", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        image45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain "j" with sound a45, the highest resource index used.
                if (testo==null) {testo="j";} else {testo=testo+"j";}
                textPhoneme.setVisibility(View.VISIBLE);
                textPhoneme.setText(testo);
                int id = getContext().getResources().getIdentifier("a45", "raw", getContext().getPackageName());
                mediaPlayer = MediaPlayer.create(getContext(), id );
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mediaPlayer = null;
                    }
                });            }
        });

        return rootView;
    }

    /** Shuts down the engine of the last press, which is not shut down anywhere else. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTts != null) {
            mTts.shutdown();
        }
    }

    /**
     * Speaks one text by synthesising it to a file and then playing that file from
     * TtsUtteranceListener.onDone. It owns the engine it creates only until the next instance
     * shuts that engine down.
     */
    class MySpeech implements TextToSpeech.OnInitListener{

        String text;

        /**
         * Stores the text before creating the engine, because onInit() reads text and may run as
         * soon as the engine is bound.
         */
        private MySpeech(String text){
            this.text=text;
            // The engine of the previous press is shut down before this one replaces it.
            if (mTts != null) {
                mTts.shutdown();
            }
            // The engine package is given explicitly, and this object is the init listener, so
            // onInit runs once the engine is bound.
            mTts = new TextToSpeech(MainActivity.myApp.getApplicationContext(), this, "com.google.android.tts");
        }


        /**
         * Sets pitch, rate and language, then synthesises text into tmpaudio.wav when the
         * default-engine test passes. Every request writes the same file name, so each synthesis
         * replaces the previous word's audio.
         */
        @Override
        public void onInit(int status) {

            // The params map carries the utterance id, and the progress listener's onDone and
            // onError are reported for utterances that have one.
            HashMap<String, String> myHashRender = new HashMap<>();

            // The text doubles as the id, so two requests for the same word share an id. The
            // listener never reads the id.
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);

            // Also sets the static uri that onDone plays, so it must run before synthesizeToFile.
            myFile=getOutputMediaFile("tmpaudio.wav");

            // Maps the stored pitch and speed names to engine values.
            TextToSpeechActivity.setPitchAndRate(mTts, pitch, frequency);

            // any non-negative result (language, country or variant match) means the locale is usable
            if (language.equalsIgnoreCase("American English"))  {
                if (mTts.isLanguageAvailable(Locale.ENGLISH)>=TextToSpeech.LANG_AVAILABLE) {mTts.setLanguage(Locale.ENGLISH); local="ENGLISH";}
                else { Toast.makeText(MainActivity.myApp.getApplicationContext(), "Language not present in the engine", Toast.LENGTH_LONG).show();}}
            else if (language.equalsIgnoreCase("British English"))  {
                if (mTts.isLanguageAvailable(Locale.UK)>=TextToSpeech.LANG_AVAILABLE) {mTts.setLanguage(Locale.UK); local="UK";}
                else { Toast.makeText(MainActivity.myApp.getApplicationContext(), "Language not present in the engine", Toast.LENGTH_LONG).show();}}

            // A failed language lookup above only shows a toast, and synthesis still proceeds with
            // the engine's current language. This check alone decides whether synthesis is
            // skipped.
            if (myFile == null) {
                MainActivity.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(MainActivity.myApp.getApplicationContext(), "Error creating file", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // The test reads the device's default engine, not the package passed to the
                // constructor. When the default engine's name lacks "google", the user gets a
                // toast and no audio is produced.
                if (mTts.getDefaultEngine().contains("google")) {
                    // Installed before synthesizeToFile, so this utterance's completion reaches
                    // onDone.
                    mTts.setOnUtteranceProgressListener(new TtsUtteranceListener());
                    // Writes the audio to myFile's path. Playback starts only later, in onDone.
                    mTts.synthesizeToFile(text, myHashRender, myFile.getAbsolutePath());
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

    /**
     * Builds a File with the given name in the app's private files directory, marks it readable
     * and writable, and as a side effect stores its file-scheme URI in uri. Example:
     * "tmpaudio.wav" gives a File at the files directory plus that name, and a URI to the same
     * path.
     */
    private File getOutputMediaFile(String filename){
        File mediaFile =new File(context.getFilesDir(), filename);
        mediaFile.setReadable(true);
        mediaFile.setWritable(true);
        uri = Uri.fromFile(mediaFile);
        return mediaFile;
    }

    /**
     * Receives progress for the synthesis started in onInit. These callbacks may arrive off the UI
     * thread, which is why toasts are posted through runOnUiThread.
     */
    private class TtsUtteranceListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            // Logs only. The utterance id is not used.
            System.out.println("Inizio");
        }

        @Override
        public void onDone(String utteranceId) {
            System.out.println("Done");
            MainActivity.activity.runOnUiThread(new Runnable() {
                public void run() {

                }
            });
            // Plays the finished file from uri through the application context. uri was set in
            // onInit before synthesis started, so it names the file just written.
            mMediaPlayer = MediaPlayer.create(MainActivity.myApp.getApplicationContext(), uri);
            // Sends the word to the music stream, the same one the symbol sounds use.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.start();
            // When playback finishes, the player stops and releases itself. The next onDone()
            // assigns a new one to mMediaPlayer.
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
            // Reports a failed synthesis with a toast. No playback is attempted, so the answer
            // stays visible but is not heard.
            System.out.println("Errore");
            MainActivity.activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.myApp.getApplicationContext(), "Error reproducing audio file", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Redraws the screen for position and clears the typed answer, so every navigation discards
     * testo. With lenght 0 it blanks all text and disables check, answer and next instead,
     * returning before any list access.
     */
    private void settings(){
        if (lenght==0) {
            textNumber.setText("");
            textWord.setText("");
            textPhoneme.setText("");
            // Disabling these keeps the check and answer handlers from calling get(position) on an
            // empty or null list.
            textCheck.setEnabled(false);
            textReqAnswer.setEnabled(false);
            textAnswer.setVisibility(View.INVISIBLE);
            imageNext.setEnabled(false);
            imageOKorKO.setVisibility(View.INVISIBLE);
            testo=null;
            return;
        }

        // The counter is 1-based: position 0 of 4 entries shows "1/4".
        textNumber.setText(String.valueOf(position+1)+"/"+String.valueOf(lenght));
        textWord.setText(MainActivity.currentWriteQuiz.get(position).word);
        // The value is loaded now but stays hidden until the answer button is pressed.
        textAnswer.setText(MainActivity.currentWriteQuiz.get(position).value);
        textPhoneme.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.INVISIBLE);
        // Blanking the field here together with testo=null below keeps the displayed text and
        // testo equal at the start of each entry.
        textPhoneme.setText("");
        textCheck.setEnabled(true);
        textReqAnswer.setEnabled(true);
        imageOKorKO.setVisibility(View.INVISIBLE);
        // Re-enables next, which the empty path disables.
        imageNext.setEnabled(true);
        testo=null;
    }

}
