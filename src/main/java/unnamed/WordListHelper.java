package unnamed;

import java.util.List;

/** Small helpers for building word lists and preference keys. */
public class WordListHelper {
    /** Adds a three-argument card (text, image id, clip id) to the list. */
    public static void addCard(String word, int imageId, int soundId, List<WordCard> list) {
        list.add(new WordCard(word, imageId, soundId));
    }

    /** A StringBuilder that starts with the given text, for keys such as lvN_star. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
