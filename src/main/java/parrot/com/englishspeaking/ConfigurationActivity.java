/*
 * Runs the settings screen for speech pitch, speed ("frequency") and language. It reads three
 * labels from a private preferences file, using the first option of each list when a key is
 * missing. It shows them in three spinners inside a popup. The spinner listeners only record
 * positions: OK turns each position back into its label, commits it and updates the in-memory
 * field, while Cancel just closes the popup. Opening the popup first re-selects the spinners from
 * those fields, so choices dropped with Cancel do not come back. The other rows open an email
 * chooser, the market page or other activities.
 */
package parrot.com.englishspeaking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfigurationActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; being public and static, other classes can reach it once this activity
     * has been created.
     */
    static public SharedPreferences sharedpreferences;
    RelativeLayout rlInstructions, rlMore, rlContact, rlPrivacy, rlRate, rlTell, rlSettings;
    ImageView back;
    View contentView;
    Button popupButtonCancel, popupButtonOk;
    PopupWindow popupWindow;
    /**
     * The labels currently saved. The popup re-syncs its spinners from these, and they change only
     * when OK is pressed.
     */
    String pitch, frequency, language;
    Spinner spinnerFrequency, spinnerPitch, spinnerLanguage;
    /**
     * Last positions reported by each spinner's listener: 0 to 3 for pitch and frequency, 0 or 1
     * for language. The OK handler reads only these values, never the spinners themselves.
     */
    int spinnerPitchSelection, spinnerFrequencySelection, spinnerLanguageSelection;
    String speech;
    /**
     * Created once in onCreate and reused by every save in the OK handler.
     */
    private SharedPreferences.Editor editor;


    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Preference keys under which the three labels are stored as plain strings.
     */
    private static final String pitchset = "pitchKey";
    private static final String frequencyset = "frequencyKey";
    private static final String languageset = "languageKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // PORTRAIT

        setContentView(R.layout.activity_configuration);
        // requireNonNull throws a NullPointerException if the current theme provides no action
        // bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        rlInstructions = findViewById(R.id.rlInstructions);
        rlSettings = findViewById(R.id.rlSettings);
        rlMore = findViewById(R.id.rlMore);
        rlContact = findViewById(R.id.rlContact);
        rlRate = findViewById(R.id.rlRate);
        rlTell = findViewById(R.id.rlTell);
        rlPrivacy = findViewById(R.id.rlPrivacy);

        back = findViewById(R.id.imageBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //loading saved settings
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // Each field is given its default before the lookup. Because getString also falls back to
        // the same default, a missing key leaves "Normal" or "American English".
        pitch = "Normal";
        if (sharedpreferences.contains(pitchset)) {
            pitch = sharedpreferences.getString(pitchset, "Normal");
        }
        frequency = "Normal";
        if (sharedpreferences.contains(frequencyset)) {
            frequency = sharedpreferences.getString(frequencyset, "Normal");
        }
        language = "American English";
        if (sharedpreferences.contains(languageset)) {
            language = sharedpreferences.getString(languageset, "American English");
        }

        contentView = getLayoutInflater().inflate(R.layout.popup_settings, null, false);
        // Inflated with no parent and sized to wrap its content. The focusable flag lets the popup
        // take input focus, and a white background drawable is set on it.
        popupWindow = new PopupWindow(contentView, ListPopupWindow.WRAP_CONTENT, ListPopupWindow.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setElevation(10);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch go on to the popup's normal handling.
                return false;
            }
        });

        popupButtonCancel = contentView.findViewById(R.id.buttonCancel);
        popupButtonOk = contentView.findViewById(R.id.buttonOK);
        spinnerFrequency = contentView.findViewById(R.id.spinnerFrequecy);
        spinnerPitch = contentView.findViewById(R.id.spinnerPitch);
        spinnerLanguage = contentView.findViewById(R.id.spinnerLanguage);

        // The order of this list fixes the index mapping used in three places: the initial
        // selection below, the OK switch and the re-sync in the settings row. Reordering the list
        // means updating all three.
        List<String> listPitch = new ArrayList<String>();
        listPitch.add("Normal");
        listPitch.add("Tone 2");
        listPitch.add("Tone 3");
        listPitch.add("Tone 4");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.textstyle, listPitch);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_customer_dropdown_item);
        // attaching data adapter to spinner
        spinnerPitch.setAdapter(dataAdapter);

        // Selecting 0 first means a stored label that matches no option falls back to the first
        // item. The comparison ignores case, so a stored "tone 2" selects index 1.
        spinnerPitch.setSelection(0);
        if (pitch.equalsIgnoreCase("Normal")) {
            spinnerPitch.setSelection(0);
        } else if (pitch.equalsIgnoreCase("Tone 2")) {
            spinnerPitch.setSelection(1);
        } else if (pitch.equalsIgnoreCase("Tone 3")) {
            spinnerPitch.setSelection(2);
        } else if (pitch.equalsIgnoreCase("Tone 4")) {
            spinnerPitch.setSelection(3);
        }

        spinnerPitch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only records the position; nothing is saved until OK is pressed.
                spinnerPitchSelection = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Index mapping: Normal is 0, Slow is 1, Medium is 2 and Fast is 3.
        List<String> listFrequency = new ArrayList<String>();
        listFrequency.add("Normal");
        listFrequency.add("Slow");
        listFrequency.add("Medium");
        listFrequency.add("Fast");

        ArrayAdapter<String> dataAdapterFrequency = new ArrayAdapter<String>(this, R.layout.textstyle, listFrequency);
        // Drop down layout style
        dataAdapterFrequency.setDropDownViewResource(R.layout.spinner_customer_dropdown_item);
        // attaching data adapter to spinner
        spinnerFrequency.setAdapter(dataAdapterFrequency);
        spinnerFrequency.setSelection(0);

        if (frequency.equalsIgnoreCase("Normal")) {
            spinnerFrequency.setSelection(0);
        } else if (frequency.equalsIgnoreCase("Slow")) {
            spinnerFrequency.setSelection(1);
        } else if (frequency.equalsIgnoreCase("Medium")) {
            spinnerFrequency.setSelection(2);
        } else if (frequency.equalsIgnoreCase("Fast")) {
            spinnerFrequency.setSelection(3);
        }

        spinnerFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerFrequencySelection = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only two options, so the language switch in the OK handler handles positions 0 and 1.
        List<String> listLanguage = new ArrayList<String>();
        listLanguage.add("American English");
        listLanguage.add("British English");


        ArrayAdapter<String> dataAdapterLanguage = new ArrayAdapter<String>(this, R.layout.textstyle, listLanguage);
        // Drop down layout style
        dataAdapterLanguage.setDropDownViewResource(R.layout.spinner_customer_dropdown_item);
        // attaching data adapter to spinner
        spinnerLanguage.setAdapter(dataAdapterLanguage);
        spinnerLanguage.setSelection(0);

        if (language.equalsIgnoreCase("American English")) {
            spinnerLanguage.setSelection(0);
        } else if (language.equalsIgnoreCase("British English")) {
            spinnerLanguage.setSelection(1);
        }

        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerLanguageSelection = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        popupButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses without saving, so the fields keep the saved labels and the next
                // opening shows those values again.
                popupWindow.dismiss();
            }
        });
        popupButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {


                // Each switch maps a position back to its label, updates the field and commits it
                // synchronously. For example, pitch position 2 becomes "Tone 3" stored under
                // pitchKey. A position with no matching case leaves both the field and the stored
                // value unchanged.
                switch (spinnerPitchSelection) {
                    case 0:
                        pitch = "Normal";

                        editor.putString(pitchset, pitch);
                        editor.commit();

                        break;
                    case 1:

                        pitch = "Tone 2";

                        editor.putString(pitchset, pitch);
                        editor.commit();

                        break;
                    case 2:
                        pitch = "Tone 3";

                        editor.putString(pitchset, pitch);
                        editor.commit();

                        break;
                    case 3:
                        pitch = "Tone 4";

                        editor.putString(pitchset, pitch);
                        editor.commit();

                        break;
                }

                // Same pattern for speed: position 3 stores "Fast" under frequencyKey.
                switch (spinnerFrequencySelection) {
                    case 0:
                        frequency = "Normal";

                        editor.putString(frequencyset, frequency);
                        editor.commit();

                        break;
                    case 1:
                        frequency = "Slow";

                        editor.putString(frequencyset, frequency);
                        editor.commit();

                        break;
                    case 2:

                        frequency = "Medium";

                        editor.putString(frequencyset, frequency);
                        editor.commit();
                        break;
                    case 3:
                        frequency = "Fast";

                        editor.putString(frequencyset, frequency);
                        editor.commit();
                        break;

                }

                // Language position 1 stores "British English" under languageKey.
                switch (spinnerLanguageSelection) {
                    case 0:
                        language = "American English";

                        editor.putString(languageset, language);
                        editor.commit();

                        break;
                    case 1:
                        language = "British English";

                        editor.putString(languageset, language);
                        editor.commit();

                        break;
                }
                // Dismissed only after all three switches have run.
                popupWindow.dismiss();
            }
        });

        rlSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-selects the spinners from the saved fields before showing the popup, so a
                // choice abandoned with Cancel does not reappear.
                if (frequency.equalsIgnoreCase("Normal")) {
                    spinnerFrequency.setSelection(0);
                } else if (frequency.equalsIgnoreCase("Slow")) {
                    spinnerFrequency.setSelection(1);
                } else if (frequency.equalsIgnoreCase("Medium")) {
                    spinnerFrequency.setSelection(2);
                } else if (frequency.equalsIgnoreCase("Fast")) {
                    spinnerFrequency.setSelection(3);
                }

                if (pitch.equalsIgnoreCase("Normal")) {
                    spinnerPitch.setSelection(0);
                } else if (pitch.equalsIgnoreCase("Tone 2")) {
                    spinnerPitch.setSelection(1);
                } else if (pitch.equalsIgnoreCase("Tone 3")) {
                    spinnerPitch.setSelection(2);
                } else if (pitch.equalsIgnoreCase("Tone 4")) {
                    spinnerPitch.setSelection(3);
                }

                if (language.equalsIgnoreCase("American English")) {
                    spinnerLanguage.setSelection(0);
                } else if (language.equalsIgnoreCase("British English")) {
                    spinnerLanguage.setSelection(1);
                }

                // Shows the popup centred, with no offset.
                popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

            }
        });

        rlContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A send intent with an HTML MIME type, a fixed recipient, and a fixed subject and
                // body. The chooser lets the user pick the app that sends it.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
// The intent does not have a URI, so declare the MIME type
                emailIntent.setType("text/html");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@language-school.example"}); // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "text");
                startActivity(Intent.createChooser(emailIntent, "Send email"));
            }
        });

        rlTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same send intent, but the subject and body carry the app's store listing link
                // for sharing.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The intent does not have a URI, so declare the MIME type
                emailIntent.setType("text/html");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@language-school.example"}); // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check this get app out - Parrot Checker");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=parrot.com.englishspeaking&hl=en");
                startActivity(Intent.createChooser(emailIntent, "Send email"));
            }
        });

        rlRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market URI is built from this app's package name. If no installed app can
                // handle it, startActivity throws ActivityNotFoundException, which is caught and
                // shown as a toast.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Each intent is built once and reused on every tap of its row.
        final Intent intentInstr = new Intent(this, InstructionsActivity.class);
        rlInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(intentInstr);
            }
        });

        final Intent intentMore = new Intent(this, MoreActivity.class);
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(intentMore);
            }
        });

        final Intent intentPrivacy = new Intent(this, PrivacyActivity.class);
        rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(intentPrivacy);
            }
        });
    }
}
