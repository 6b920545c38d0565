/*
 * Pairs a main folder's database key with the folders parsed beneath it.
 */
package parrot.com.englishspeaking;

import java.util.List;

public class MainFolderItem {
    String value;
    List<Folder> pharases;
}
