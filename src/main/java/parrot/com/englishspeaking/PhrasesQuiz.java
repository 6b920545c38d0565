/*
 * Holds one quiz phrase's name with its list of word entries, serializable as a unit.
 */
package parrot.com.englishspeaking;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list and its WordsQuiz items are
 * serializable too.
 */
public class PhrasesQuiz implements Serializable {
    String name;
    List<WordsQuiz> wordsQuiz;

    public PhrasesQuiz(String s, List<WordsQuiz> myWordsList) {
        name=s;
        wordsQuiz=myWordsList;
    }
}
