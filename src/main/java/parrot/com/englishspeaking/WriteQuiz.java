/*
 * Serializable pair of a quiz word and its value string, both stored as given.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;

public class WriteQuiz implements Serializable {


    String word;
    String value;


    public WriteQuiz(String word, String value){
        this.word=word;
        this.value=value;
    }

}
