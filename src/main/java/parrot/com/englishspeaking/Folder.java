/*
 * Serializable pair of a folder label and its phrase list. The everyday-English grid reads the
 * list through getPharases to fill its second level.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;
import java.util.List;

public class Folder implements Serializable{

    String value;
    List<Phrases> pharases;
     public Folder (String value, List<Phrases> pharases){
        this.value=value;
        this.pharases=pharases;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Phrases> getPharases() {
        return pharases;
    }

    public void setPharases(List<Phrases> pharases) {
        this.pharases = pharases;
    }
}
