package unnamed;

import java.util.List;

/** A helper for building word lists. */
public class WordListHelper {
    /** Adds a three-argument card (text, image id, clip id) to the list. */
    public static void addCard(String word, int imageId, int soundId, List<WordCard> list) {
        list.add(new WordCard(word, imageId, soundId));
    }
}
