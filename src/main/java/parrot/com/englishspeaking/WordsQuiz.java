/*
 * One quiz word with its answer flag and its phonemes, parsed from a data string.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;

public class WordsQuiz implements Serializable {

    String word;
    String value;
    String phomens;

    public  WordsQuiz(String word,String dato){
        this.word=word;

        // For "1 ab" the value is "1" and the phonemes are "ab"; the second character is skipped.
        if (dato.length() > 2){
            this.value=dato.substring(0,1);
            this.phomens=dato.substring(2,dato.length());
        }
        else{
            this.value="0";
            this.phomens="ə";
        }

    }
}
