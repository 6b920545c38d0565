package parrot.com.englishspeaking;

/**
 * Tells what the app keeps and uses, on the instructions screen's layout. Back closes the screen.
 */
public class PrivacyActivity extends InstructionsActivity {

    @Override
    int textId() {
        return R.string.privacy_text;
    }
}
