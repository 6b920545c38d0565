/*
 * Shows a grid of 45 phoneme tiles. Tapping a tile plays that phoneme's raw audio clip and records
 * the chosen phoneme, with its check-quiz and write-quiz data, in static fields of MainActivity.
 * onCreateView binds the views, clears the chosen phoneme and gives each tile a listener that runs
 * the same steps: stop if either folder list is missing, search both lists for the tile's symbol,
 * then create and start a MediaPlayer that releases itself when the clip ends. Tapping the title
 * reads that shared state and either shows a toast or opens SelectedMenuActivity. The MainActivity
 * fields are the only link between tile taps and the quiz screen, so a tile has to be tapped
 * before the title can open a quiz.
 */
package parrot.com.englishspeaking;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The fragment keeps no quiz data of its own and writes every selection to MainActivity's static
 * fields. Those fields outlive this fragment's views, so after the views are rebuilt the old quiz
 * lists may still be set even though onCreateView clears the phoneme.
 */
public class PhoneticsFragment extends Fragment
{
    /**
     * Created in onCreateView only while still null, so a second onCreateView on the same fragment
     * instance reuses the existing Handler instead of building another one.
     */
    private Handler handler;

    /**
     * The public no-argument constructor lets the framework re-create the fragment by reflection,
     * for example after a configuration change, so it must stay public and take no arguments.
     */
    public PhoneticsFragment()
    {
    }

    /**
     * Factory with no arguments that sets nothing up; all binding and listener wiring happens
     * later in onCreateView.
     */
    public static PhoneticsFragment newInstance()
    {
        return new PhoneticsFragment();
    }

    /**
     * Tapping title starts the quiz flow and tapping link opens a web page. Both are bound in
     * onCreateView and stay null until it runs.
     */
    TextView title;
    TextView link;
    /**
     * One field per phoneme tile. The number in each name matches both its view id suffix and its
     * raw clip name, so image7 is imagePhoneme7 and plays a07. Adding a tile means adding a field,
     * a findViewById line and a listener block under the same number.
     */
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView image6;
    ImageView image7;
    ImageView image8;
    ImageView image9;
    ImageView image10;
    ImageView image11;
    ImageView image12;
    ImageView image13;
    ImageView image14;
    ImageView image15;
    ImageView image16;
    ImageView image17;
    ImageView image18;
    ImageView image19;
    ImageView image20;
    ImageView image21;
    ImageView image22;
    ImageView image23;
    ImageView image24;
    ImageView image25;
    ImageView image26;
    ImageView image27;
    ImageView image28;
    ImageView image29;
    ImageView image30;
    ImageView image31;
    ImageView image32;
    ImageView image33;
    ImageView image34;
    ImageView image35;
    ImageView image36;
    ImageView image37;
    ImageView image38;
    ImageView image39;
    ImageView image40;
    ImageView image41;
    ImageView image42;
    ImageView image43;
    ImageView image44;
    ImageView image45;

    /**
     * Holds only the most recently started player. Each tap overwrites it without stopping the
     * previous player. A finished player sets the field back to null only if the field still holds
     * that same player.
     */
    MediaPlayer mediaPlayer;



    /**
     * Inflates the layout, binds the title, the link and the 45 tiles, resets the chosen phoneme
     * and attaches every click listener. Nothing plays and no quiz state changes until a tile is
     * tapped.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself. Passing true would return the container instead of the inflated layout.
        View view = inflater.inflate(R.layout.phonetics_fragment, container, false);

        // Each lookup here needs its id to exist in phonetics_fragment. If an id is missing, the
        // field stays null and the setOnClickListener call on it below throws.
        link = view.findViewById(R.id.txtLink);
        image1 = view.findViewById(R.id.imagePhoneme1);
        image2 = view.findViewById(R.id.imagePhoneme2);
        image3 = view.findViewById(R.id.imagePhoneme3);
        image4 = view.findViewById(R.id.imagePhoneme4);
        image5 = view.findViewById(R.id.imagePhoneme5);
        image6 = view.findViewById(R.id.imagePhoneme6);
        image7 = view.findViewById(R.id.imagePhoneme7);
        image8 = view.findViewById(R.id.imagePhoneme8);
        image9 = view.findViewById(R.id.imagePhoneme9);
        image10 = view.findViewById(R.id.imagePhoneme10);
        image11 = view.findViewById(R.id.imagePhoneme11);
        image12 = view.findViewById(R.id.imagePhoneme12);
        image13= view.findViewById(R.id.imagePhoneme13);
        image14 = view.findViewById(R.id.imagePhoneme14);
        image15 = view.findViewById(R.id.imagePhoneme15);
        image16= view.findViewById(R.id.imagePhoneme16);
        image17 = view.findViewById(R.id.imagePhoneme17);
        image18 = view.findViewById(R.id.imagePhoneme18);
        image19 = view.findViewById(R.id.imagePhoneme19);
        image20 = view.findViewById(R.id.imagePhoneme20);
        image21= view.findViewById(R.id.imagePhoneme21);
        image22 = view.findViewById(R.id.imagePhoneme22);
        image23= view.findViewById(R.id.imagePhoneme23);
        image24= view.findViewById(R.id.imagePhoneme24);
        image25= view.findViewById(R.id.imagePhoneme25);
        image26= view.findViewById(R.id.imagePhoneme26);
        image27= view.findViewById(R.id.imagePhoneme27);
        image28= view.findViewById(R.id.imagePhoneme28);
        image29= view.findViewById(R.id.imagePhoneme29);
        image30= view.findViewById(R.id.imagePhoneme30);
        image31= view.findViewById(R.id.imagePhoneme31);
        image32= view.findViewById(R.id.imagePhoneme32);
        image33= view.findViewById(R.id.imagePhoneme33);
        image34= view.findViewById(R.id.imagePhoneme34);
        image35= view.findViewById(R.id.imagePhoneme35);
        image36= view.findViewById(R.id.imagePhoneme36);
        image37= view.findViewById(R.id.imagePhoneme37);
        image38= view.findViewById(R.id.imagePhoneme38);
        image39= view.findViewById(R.id.imagePhoneme39);
        image40= view.findViewById(R.id.imagePhoneme40);
        image41= view.findViewById(R.id.imagePhoneme41);
        image42 = view.findViewById(R.id.imagePhoneme42);
        image43 = view.findViewById(R.id.imagePhoneme43);
        image44 = view.findViewById(R.id.imagePhoneme44);
        image45 = view.findViewById(R.id.imagePhoneme45);

        // Bound after the tiles, and before any listener is attached, which is the only ordering
        // these lookups need.
        title = view.findViewById(R.id.Title);

        if (handler == null)
            handler = new Handler();

        // Cleared each time the view is created, so the title's first check sees no phoneme and
        // asks the user to choose one. Example: currentPhrasesQuiz still holds a list from an
        // earlier visit and the user taps the title at once. The empty-phoneme toast appears,
        // because that check runs first.
        MainActivity.currentPhonem = "";

        // Opens the course page with an ACTION_VIEW intent, so whichever installed app handles web
        // URIs, usually a browser, displays it.
        link.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uri.parse only builds the URI object. Nothing is loaded until the receiving app
                // opens it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.phonetics-course.example/"));
                startActivity(browserIntent);
            }
        });

        // Built once per view and captured by the title listener. It is declared final so the
        // anonymous class can use it, and the same intent is reused on every title tap.
        final Intent intentMain = new Intent(getActivity(), SelectedMenuActivity.class);
        // The quiz screen opens only when a phoneme is chosen and a phrase quiz was found for it.
        title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks run in order. With no phoneme chosen, the first toast appears. With a
                // phoneme but no phrase quiz, the second toast appears. Otherwise the activity
                // starts. currentWriteQuiz is never checked here, so a phoneme found only in the
                // check folders still opens the quiz. A phoneme found only in the write folders
                // sets currentPhonem but leaves currentPhrasesQuiz null, so it gets the second
                // toast.
                if(MainActivity.currentPhonem.isEmpty())
                    Toast.makeText(getContext(), "You have to choose a phoneme to take a quiz", Toast.LENGTH_LONG).show();
                else if(MainActivity.currentPhrasesQuiz == null)
                    Toast.makeText(getContext(), "Sorry, no example for this phoneme", Toast.LENGTH_LONG).show();
                else
                    startActivity(intentMain);


            }
        });
        // Tile 1 plays raw clip a01 and selects ə. Tiles 2 to 45 repeat this listener with only
        // the clip name and the symbol changed, so any change to these steps must be made in every
        // block.
        image1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both folder lists must be loaded before a tap does anything. If either is null,
                // the tap is ignored: no sound plays and the previous selection stays as it was.
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                // Looks the clip up by name when the tile is tapped rather than through a compiled
                // R.raw constant, so the tile-to-clip mapping exists only in this string.
                int id = getContext().getResources().getIdentifier("a01", "raw", getContext().getPackageName());
                // Cleared before the search so that, when no check folder matches, the title tap
                // reports that there is no example instead of reusing the quiz from the previous
                // tile.
                MainActivity.currentPhrasesQuiz = null;
                // The loop never breaks, so every entry is compared and, if two entries match the
                // symbol, the later entry's quiz is kept. equalsIgnoreCase compares whole strings,
                // so a longer value such as əʊ (tile 20) does not match ə.
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    if(f.value.equalsIgnoreCase( "ə")) {
                        // currentPhonem changes only when a match is found. If neither list holds
                        // the symbol, it keeps whatever the last successful tap stored, which may
                        // still be the empty string.
                        MainActivity.currentPhonem = "ə";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                // Cleared for the same reason as the phrase quiz and searched on its own, so a
                // phoneme can have a write quiz, a phrase quiz, both or neither.
                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ə")) {
                        MainActivity.currentPhonem = "ə";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }


                // A new player is created on every tap and stored over the field without stopping
                // the old one. Tapping two tiles quickly lets both clips play together until each
                // one finishes.
                mediaPlayer = MediaPlayer.create(getContext(), id);

                // The stream type is set before start, so the clip plays on the media stream and
                // follows the media volume.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                // The player is stopped and released inside this callback once its clip finishes.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each clip stops and releases its own player, so a quick second tap
                        // neither cuts off the newer clip nor leaves this one unreleased.
                        mp.stop();
                        mp.release();
                        // The field is cleared only when it still holds this player, so that no
                        // released player stays referenced from this fragment.
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 2 plays a02 and selects æ. Both quiz fields are nulled before the searches, so
        // nothing from an earlier tile carries into this selection.
        image2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a02", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Example: check folders valued Æ and æ, in that order. equalsIgnoreCase
                    // matches both, and currentPhrasesQuiz ends up holding the second entry's quiz
                    // because the loop does not stop at the first match.
                    if(f.value.equalsIgnoreCase("æ")) {
                        MainActivity.currentPhonem = "æ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    // A write-folder match also sets currentPhonem, so æ becomes the chosen
                    // phoneme even when only a write quiz exists. A title tap then shows the
                    // no-example toast, because currentPhrasesQuiz stayed null.
                    if(w.value.equalsIgnoreCase("æ")) {
                        MainActivity.currentPhonem = "æ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The previous tile's player, if it is still playing, is dropped from the field
                // here. Its own completion callback still releases it later.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 3 plays a03 and selects ʊ.
        image3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a03", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // A folder valued ʊə, tile 16's symbol, is two characters long against one
                    // here and never matches, so the two tiles select separate entries.
                    if(f.value.equalsIgnoreCase( "ʊ")) {
                        MainActivity.currentPhonem = "ʊ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ʊ")) {
                        MainActivity.currentPhonem = "ʊ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // MediaPlayer.create builds the player and prepares it from the resource id in one
                // call, so start can follow without a separate prepare step.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 4 plays a04 and selects ɒ.
        image4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same guard as every other tile: until MainActivity has filled both folder
                // lists, tapping ɒ neither plays a04 nor changes the selection.
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a04", "raw", getContext().getPackageName());
                // Reset first, then search. If no check folder is valued ɒ, currentPhrasesQuiz
                // ends null and currentPhonem keeps whatever an earlier tap set.
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    if(f.value.equalsIgnoreCase( "ɒ")) {
                        MainActivity.currentPhonem = "ɒ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ɒ")) {
                        MainActivity.currentPhonem = "ɒ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Overwrites the shared field. If another tile's clip is still playing, it keeps
                // playing and releases itself later through its own callback.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 5 plays a05 and selects ɪ.
        image5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a05", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches ɪ alone. The value ɪə, tile 15's symbol, is one character longer and
                    // fails the comparison here.
                    if(f.value.equalsIgnoreCase( "ɪ")) {
                        MainActivity.currentPhonem = "ɪ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    // The write folders are searched with the same symbol string as the check
                    // folders. Keeping the two strings identical is what lets one tap select both
                    // quizzes for one phoneme.
                    if(w.value.equalsIgnoreCase( "ɪ")) {
                        MainActivity.currentPhonem = "ɪ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The clip is started after both searches, so the shared selection is already
                // updated while it plays.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 6 plays a06 and selects the single letter i.
        image6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a06", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    if(f.value.equalsIgnoreCase( "i")) {
                        MainActivity.currentPhonem = "i";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    // Example: the check folders hold no i but the write folders hold one. Then
                    // currentPhrasesQuiz stays null, currentWriteQuiz is set, currentPhonem
                    // becomes i, and a title tap shows the no-example toast.
                    if(w.value.equalsIgnoreCase( "i")) {
                        MainActivity.currentPhonem = "i";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Playback starts whether or not any folder matched, so the clip plays even for a
                // phoneme that has no quizzes.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 7 plays a07 and selects e.
        image7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a07", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches only e or E. The two-character symbols eə (tile 14) and eɪ (tile 19)
                    // begin with e but fail on length inside equalsIgnoreCase.
                    if(f.value.equalsIgnoreCase( "e")) {
                        MainActivity.currentPhonem = "e";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "e")) {
                        MainActivity.currentPhonem = "e";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // A new player is made on each tap, and a07 is looked up again each time, so
                // nothing is cached between taps of this tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 8 plays a08 and selects ʌ.
        image8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a08", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                // The whole check list is walked on every tap. Work grows with the number of
                // folders, and among duplicates the last match wins.
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    if(f.value.equalsIgnoreCase( "ʌ")) {
                        MainActivity.currentPhonem = "ʌ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                // Because the field is nulled before the search, moving from a phoneme that had a
                // write quiz to ʌ, which may have none, does not carry the old write quiz over.
                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "ʌ")) {
                        MainActivity.currentPhonem = "ʌ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Stored in the field so the completion callback can compare the finishing player
                // against it.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 9 plays a09 and selects ɜː, a two-character string made of the vowel followed by
        // the length mark.
        image9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a09", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // The length mark is its own character. A folder value written with an ASCII
                    // colon instead has the same length but a different second character, so it
                    // does not match.
                    if(f.value.equalsIgnoreCase( "ɜː")) {
                        MainActivity.currentPhonem = "ɜː";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "ɜː")) {
                        MainActivity.currentPhonem = "ɜː";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The stream type and start follow creation directly, as on every tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 10 plays a10 and selects ɑː.
        image10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a10", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // As on tile 9, both characters must match. A folder holding only ɑ is shorter
                    // and is skipped.
                    if(f.value.equalsIgnoreCase( "ɑː")) {
                        MainActivity.currentPhonem = "ɑː";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ɑː")) {
                        MainActivity.currentPhonem = "ɑː";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The player is created after both searches, so the quiz fields are final for this
                // tap before any sound starts.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 11 plays a11 and selects uː.
        image11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a11", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Case is ignored, so a folder valued Uː also matches: u and U compare equal
                    // and the length mark compares equal to itself.
                    if(f.value.equalsIgnoreCase( "uː")) {
                        MainActivity.currentPhonem = "uː";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "uː")) {
                        MainActivity.currentPhonem = "uː";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Creates a fresh player, leaving any earlier one to finish and release itself.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 12 plays a12 and selects ɔː.
        image12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a12", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Compared against ɔː, not against tile 17's ɔɪ. Both are two characters long
                    // and they differ in the second character.
                    if(f.value.equalsIgnoreCase( "ɔː")) {
                        MainActivity.currentPhonem = "ɔː";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                // The write search for ɔː runs even when the check search found nothing, so the
                // two results do not depend on each other.
                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ɔː")) {
                        MainActivity.currentPhonem = "ɔː";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Setting this field only records the player; it never stops the one it replaces.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 13 plays a13 and selects iː, the longer form of tile 6's i.
        image13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a13", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Tile 6's value i is one character and fails here. If tile 6 was tapped first
                    // and no folder is valued iː, both quiz fields end null while currentPhonem
                    // stays i.
                    if(f.value.equalsIgnoreCase( "iː")) {
                        MainActivity.currentPhonem = "iː";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "iː")) {
                        MainActivity.currentPhonem = "iː";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // a13 is resolved and played even when both searches came up empty.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 14 plays a14 and selects eə.
        image14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a14", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // eə shares its first letter with e (tile 7) and eɪ (tile 19). Only an exact
                    // two-character match, ignoring case, selects it.
                    if(f.value.equalsIgnoreCase( "eə")) {
                        MainActivity.currentPhonem = "eə";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("eə")) {
                        MainActivity.currentPhonem = "eə";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The player is prepared by create, so start can run straight away.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 15 plays a15 and selects ɪə.
        image15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a15", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Example: folders valued ɪ and ɪə both exist. This search picks only ɪə, and
                    // tile 5 picks only ɪ.
                    if(f.value.equalsIgnoreCase( "ɪə")) {
                        MainActivity.currentPhonem = "ɪə";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ɪə")) {
                        MainActivity.currentPhonem = "ɪə";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Another independent player; overlapping taps give overlapping clips.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 16 plays a16 and selects ʊə.
        image16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a16", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Needs both characters. A folder valued ʊ belongs to tile 3 and is skipped
                    // here.
                    if(f.value.equalsIgnoreCase( "ʊə")) {
                        MainActivity.currentPhonem = "ʊə";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ʊə")) {
                        MainActivity.currentPhonem = "ʊə";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The field now points at this player until it finishes or another tile replaces
                // it.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 17 plays a17 and selects ɔɪ.
        image17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a17", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // The second character ɪ separates this symbol from tile 12's ɔː, which has
                    // the same length.
                    if(f.value.equalsIgnoreCase( "ɔɪ")) {
                        MainActivity.currentPhonem = "ɔɪ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ɔɪ")) {
                        MainActivity.currentPhonem = "ɔɪ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The clip plays on the media stream, as set on the next line.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 18 plays a18 and selects aɪ.
        image18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a18", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Case is ignored on the first letter, so Aɪ matches as well as aɪ.
                    if(f.value.equalsIgnoreCase( "aɪ")) {
                        MainActivity.currentPhonem = "aɪ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("aɪ")) {
                        MainActivity.currentPhonem = "aɪ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // If the check list holds aɪ twice, the later quiz has already been kept by this
                // point.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 19 plays a19 and selects eɪ.
        image19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a19", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // The second character ɪ separates this symbol from eə of tile 14, and its
                    // length separates it from e of tile 7.
                    if(f.value.equalsIgnoreCase( "eɪ")) {
                        MainActivity.currentPhonem = "eɪ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("eɪ")) {
                        MainActivity.currentPhonem = "eɪ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Playback does not wait for the title to be tapped; it starts on this tap.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 20 plays a20 and selects əʊ.
        image20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a20", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Tile 1 searches for ə alone, so a folder valued əʊ can only be selected from
                    // this tile.
                    if(f.value.equalsIgnoreCase( "əʊ")) {
                        MainActivity.currentPhonem = "əʊ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("əʊ")) {
                        MainActivity.currentPhonem = "əʊ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Created after both quiz fields are settled for əʊ.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 21 plays a21 and selects aʊ.
        image21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a21", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // aʊ and aɪ (tile 18) share their first letter, so the second character
                    // decides which tile a folder belongs to.
                    if(f.value.equalsIgnoreCase( "aʊ")) {
                        MainActivity.currentPhonem = "aʊ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("aʊ")) {
                        MainActivity.currentPhonem = "aʊ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The field is overwritten here; the completion callback's identity check keeps a
                // later tap's player referenced.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 22 plays a22 and selects p, the first of the consonant tiles that follow.
        image22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a22", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // With a Latin letter, ignoring case matters: folders valued P and p both
                    // match, and if both exist the later one's quiz is kept.
                    if(f.value.equalsIgnoreCase( "p")) {
                        MainActivity.currentPhonem = "p";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                // The write quiz is reset and searched even when the phrase quiz was found, so a
                // stale write quiz from another tile cannot remain.
                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "p")) {
                        MainActivity.currentPhonem = "p";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The player is created after the shared state is set, whatever the search
                // results.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 23 plays a23 and selects b.
        image23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a23", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches b or B. Any other value leaves currentPhrasesQuiz as the null set
                    // just above.
                    if(f.value.equalsIgnoreCase( "b")) {
                        MainActivity.currentPhonem = "b";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("b")) {
                        MainActivity.currentPhonem = "b";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The id from a23 goes straight into create.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 24 plays a24 and selects f.
        image24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a24", "raw", getContext().getPackageName());
                // Clearing the phrase quiz here means a title tap after choosing f cannot open the
                // previous phoneme's quiz.
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // A folder valued F also matches, because the comparison ignores case.
                    if(f.value.equalsIgnoreCase( "f")) {
                        MainActivity.currentPhonem = "f";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "f")) {
                        MainActivity.currentPhonem = "f";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Each tap adds a playing player until its clip completes.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 25 plays a25 and selects v.
        image25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a25", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches v or V; the loop still runs to the end after a match.
                    if(f.value.equalsIgnoreCase( "v")) {
                        MainActivity.currentPhonem = "v";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("v")) {
                        MainActivity.currentPhonem = "v";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The field holds this player until it completes or another tap replaces it.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 26 plays a26 and selects t.
        image26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a26", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Only the single letter t matches. tʃ of tile 32 is two characters and is
                    // left to that tile.
                    if(f.value.equalsIgnoreCase( "t")) {
                        MainActivity.currentPhonem = "t";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("t")) {
                        MainActivity.currentPhonem = "t";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Playing starts even if t was found in neither folder list.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 27 plays a27 and selects d.
        image27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a27", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // dʒ (tile 33) is longer and never matches d here.
                    if(f.value.equalsIgnoreCase( "d")) {
                        MainActivity.currentPhonem = "d";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "d")) {
                        MainActivity.currentPhonem = "d";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The clip is resolved by name on every tap of this tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });
        // Tile 28 plays a28 and selects k.
        image28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a28", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // k and K both match. With duplicate entries, the last one's phrase quiz is
                    // kept.
                    if(f.value.equalsIgnoreCase( "k")) {
                        MainActivity.currentPhonem = "k";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("k")) {
                        MainActivity.currentPhonem = "k";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // A new player, independent of any still playing.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 29 plays a29 and selects g.
        image29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a29", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches g or G across the whole check list.
                    if(f.value.equalsIgnoreCase( "g")) {
                        MainActivity.currentPhonem = "g";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("g")) {
                        MainActivity.currentPhonem = "g";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }


                // Created after both searches, like every tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 30 plays a30 and selects θ.
        image30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a30", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // equalsIgnoreCase also treats the capital Θ as equal to θ, so a folder
                    // written with the capital still matches.
                    if(f.value.equalsIgnoreCase( "θ")) {
                        MainActivity.currentPhonem = "θ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("θ")) {
                        MainActivity.currentPhonem = "θ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The stream type and start follow on the next lines.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 31 plays a31 and selects ð.
        image31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a31", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // ð has the capital form Ð, which equalsIgnoreCase also accepts.
                    if(f.value.equalsIgnoreCase( "ð")) {
                        MainActivity.currentPhonem = "ð";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "ð")) {
                        MainActivity.currentPhonem = "ð";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // This player releases itself when a31 finishes.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 32 plays a32 and selects tʃ.
        image32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a32", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Both t and ʃ must match, so folders valued t (tile 26) or ʃ (tile 36) are
                    // skipped here.
                    if(f.value.equalsIgnoreCase( "tʃ")) {
                        MainActivity.currentPhonem = "tʃ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("tʃ")) {
                        MainActivity.currentPhonem = "tʃ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Playback begins only after currentPhonem may have become tʃ.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 33 plays a33 and selects dʒ.
        image33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a33", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Both characters must match, so folders valued d (tile 27) or ʒ (tile 37) are
                    // skipped.
                    if(f.value.equalsIgnoreCase( "dʒ")) {
                        MainActivity.currentPhonem = "dʒ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("dʒ")) {
                        MainActivity.currentPhonem = "dʒ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // A separate player per tap, as on every tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 34 plays a34 and selects s.
        image34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a34", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                // Matches s or S. Without a match, currentPhonem keeps its previous value while
                // currentPhrasesQuiz stays null.
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    if(f.value.equalsIgnoreCase( "s")) {
                        MainActivity.currentPhonem = "s";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "s")) {
                        MainActivity.currentPhonem = "s";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Overwrites the field; any clip still playing goes on until it completes.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 35 plays a35 and selects z.
        image35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a35", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches z or Z, keeping the last matching entry.
                    if(f.value.equalsIgnoreCase( "z")) {
                        MainActivity.currentPhonem = "z";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "z")) {
                        MainActivity.currentPhonem = "z";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The clip plays regardless of whether z had quizzes.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 36 plays a36 and selects ʃ.
        image36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a36", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches ʃ alone. tʃ of tile 32 is longer and is skipped.
                    if(f.value.equalsIgnoreCase( "ʃ")) {
                        MainActivity.currentPhonem = "ʃ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ʃ")) {
                        MainActivity.currentPhonem = "ʃ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }


                // Created after both searches settle the quiz fields for ʃ.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 37 plays a37 and selects ʒ.
        image37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a37", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches ʒ alone. dʒ of tile 33 is longer and does not match.
                    if(f.value.equalsIgnoreCase( "ʒ")) {
                        MainActivity.currentPhonem = "ʒ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "ʒ")) {
                        MainActivity.currentPhonem = "ʒ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The player for a37 is stored in the field until it completes or another tap
                // replaces it.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 38 plays a38 and selects m.
        image38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a38", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches m or M over the full check list.
                    if(f.value.equalsIgnoreCase( "m")) {
                        MainActivity.currentPhonem = "m";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;

                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "m")) {
                        MainActivity.currentPhonem = "m";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // A new player; the previous tile's clip is not cut off.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 39 plays a39 and selects n.
        image39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a39", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // n and ŋ (tile 40) are different letters that do not match even with case
                    // ignored, so each has its own search.
                    if(f.value.equalsIgnoreCase( "n")) {
                        MainActivity.currentPhonem = "n";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("n")) {
                        MainActivity.currentPhonem = "n";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Starts a39 once the selection is recorded.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 40 plays a40 and selects ŋ.
        image40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a40", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // The capital Ŋ would also match ŋ, because case is ignored.
                    if(f.value.equalsIgnoreCase( "ŋ")) {
                        MainActivity.currentPhonem = "ŋ";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase("ŋ")) {
                        MainActivity.currentPhonem = "ŋ";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Plays a40 on the media stream set just after creation.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 41 plays a41 and selects h.
        image41.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a41", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches h or H, keeping the last match.
                    if(f.value.equalsIgnoreCase( "h")) {
                        MainActivity.currentPhonem = "h";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "h")) {
                        MainActivity.currentPhonem = "h";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Created whether or not h was found in the folders.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 42 plays a42 and selects l.
        image42.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a42", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches l or L. If none exists, currentPhrasesQuiz stays null and the title
                    // reports no example.
                    if(f.value.equalsIgnoreCase( "l")) {
                        MainActivity.currentPhonem = "l";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "l")) {
                        MainActivity.currentPhonem = "l";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Independent player for a42.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 43 plays a43 and selects r.
        image43.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a43", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches r or R across every check folder.
                    if(f.value.equalsIgnoreCase( "r")) {
                        MainActivity.currentPhonem = "r";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "r")) {
                        MainActivity.currentPhonem = "r";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The field is overwritten; any earlier player releases itself on completion.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 44 plays a44 and selects w.
        image44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                int id =  getContext().getResources().getIdentifier("a44", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches w or W, keeping the last matching entry.
                    if(f.value.equalsIgnoreCase( "w")) {
                        MainActivity.currentPhonem = "w";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "w")) {
                        MainActivity.currentPhonem = "w";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // Playback follows the two searches, as on every tile.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Tile 45, the last tile, plays a45 and selects j.
        image45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(MainActivity.quizCheckFolder == null || MainActivity.quizWriteFolder == null)
                    return;

                // a45 is the highest clip name used. The tiles use clips a01 to a45 in order, with
                // no gaps.
                int id =  getContext().getResources().getIdentifier("a45", "raw", getContext().getPackageName());
                MainActivity.currentPhrasesQuiz = null;
                for(FolderQuiz f: MainActivity.quizCheckFolder){
                    // Matches j or J. As everywhere, the loop does not stop at the first match.
                    if(f.value.equalsIgnoreCase( "j")) {
                        MainActivity.currentPhonem = "j";
                        MainActivity.currentPhrasesQuiz = f.pharasesQuiz;
                    }
                }

                MainActivity.currentWriteQuiz = null;
                for(FolderWriteQuiz w: MainActivity.quizWriteFolder){
                    if(w.value.equalsIgnoreCase( "j")) {
                        MainActivity.currentPhonem = "j";
                        MainActivity.currentWriteQuiz = w.writeQuiz;
                    }
                }

                // The final tile's player follows the same create, stream, start and self-release
                // sequence.
                mediaPlayer = MediaPlayer.create(getContext(), id);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        if(mediaPlayer == mp) {
                            mediaPlayer = null;
                        }
                    }
                });

            }
        });

        // Returned with every listener attached; the fields above keep references to its child
        // views.
        return view;
    }
}
