/*
 * Serializable holder that pairs a label with its quiz phrases, with package-private fields and no
 * accessors.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;
import java.util.List;

public class FolderQuiz implements Serializable {


    String value;
    List<PhrasesQuiz> pharasesQuiz;
    public FolderQuiz (String value, List<PhrasesQuiz> pharasesQuiz){
        this.value=value;
        this.pharasesQuiz=pharasesQuiz;
    }
}
