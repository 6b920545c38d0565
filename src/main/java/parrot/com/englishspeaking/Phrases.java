package parrot.com.englishspeaking;

import java.io.Serializable;
import java.util.List;

/**
 * A phrase of a folder: its name and the sentences that the phrase screen shows and speaks.
 */
public class Phrases implements Serializable {

    String name;
    List<String> values;

    public Phrases(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<String> getValues() {
        return values;
    }
}
