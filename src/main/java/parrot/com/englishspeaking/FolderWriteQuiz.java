/*
 * Serializable holder that pairs a label with its write-quiz items, with package-private fields
 * only.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;
import java.util.List;

public class FolderWriteQuiz implements Serializable {


    String value;
    List<WriteQuiz> writeQuiz;
    public FolderWriteQuiz (String value, List<WriteQuiz> writeQuiz){
        this.value=value;
        this.writeQuiz=writeQuiz;
    }

}
