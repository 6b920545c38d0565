/*
 * Shows four text links built from HTML string resources, in portrait with the action bar hidden,
 * and closes when the back icon is tapped. Each TextView gets LinkMovementMethod so anchors in its
 * HTML respond to taps.
 */
package parrot.com.englishspeaking;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

public class MoreActivity extends AppCompatActivity {

    ImageView back;
    TextView txtlink1,txtlink2,txtlink3,txtlink4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_more);
        // requireNonNull throws at once if the theme provides no action bar, instead of failing
        // later on hide().
        Objects.requireNonNull(getSupportActionBar()).hide();
        back= findViewById(R.id.imageBack);
        txtlink1= findViewById(R.id.text2);
        txtlink2= findViewById(R.id.text4);
        txtlink3= findViewById(R.id.text6);
        txtlink4= findViewById(R.id.text8);
        // The movement method makes link spans in the text clickable. Without it the links render
        // but do nothing on tap.
        txtlink1.setMovementMethod(LinkMovementMethod.getInstance());

        // From API 24 (N) fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY keeps the older
        // parsing; earlier versions use the one-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtlink1.setText(Html.fromHtml(getString(R.string.link_1) , Html.FROM_HTML_MODE_LEGACY));
        }else{
            txtlink1.setText(Html.fromHtml(getString(R.string.link_1)));
        }

        txtlink2.setMovementMethod(LinkMovementMethod.getInstance());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtlink2.setText(Html.fromHtml(getString(R.string.link_2) , Html.FROM_HTML_MODE_LEGACY));
        }else{
            txtlink2.setText(Html.fromHtml(getString(R.string.link_2)));
        }

        txtlink3.setMovementMethod(LinkMovementMethod.getInstance());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtlink3.setText(Html.fromHtml(getString(R.string.link_3) , Html.FROM_HTML_MODE_LEGACY));
        }else{
            txtlink3.setText(Html.fromHtml(getString(R.string.link_3)));
        }

        txtlink4.setMovementMethod(LinkMovementMethod.getInstance());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtlink4.setText(Html.fromHtml(getString(R.string.link_4) , Html.FROM_HTML_MODE_LEGACY));
        }else{
            txtlink4.setText(Html.fromHtml(getString(R.string.link_4)));
        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen and returns to whatever started it.
                finish();
            }
        });

    }
}
