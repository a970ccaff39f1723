/*
 * Checks VocabularyCatalog on the plain JVM by reflection: each declared method is invoked with no
 * arguments as a topic loader that returns a List of WordCard. Because getDeclaredMethods lists
 * every declared method, any method taking arguments or returning something else would fail these
 * tests, and the count of 24 pins how many topics there are.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VocabularyCatalogTest {
    @Test
    @SuppressWarnings("unchecked")
    public void eachLoadBuildsAFreshListOfCards() throws Exception {
        VocabularyCatalog catalog = new VocabularyCatalog();
        int topics = 0;
        for (Method load : VocabularyCatalog.class.getDeclaredMethods()) {
            List<WordCard> first = (List<WordCard>) load.invoke(catalog);
            List<WordCard> second = (List<WordCard>) load.invoke(catalog);
            assertFalse(load.getName(), first.isEmpty());
            // Two loads must give different lists and different card objects with the same words,
            // and clearing one list must not shrink a later load.
            assertNotSame(first, second);
            assertNotSame(first.get(0), second.get(0));
            assertEquals(first.get(0).word, second.get(0).word);
            first.clear();
            assertEquals(second.size(), ((List<WordCard>) load.invoke(catalog)).size());
            topics++;
        }
        assertEquals(24, topics);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCardTeachesAnArabicWordWithItsOwnPictureAndClip() throws Exception {
        VocabularyCatalog catalog = new VocabularyCatalog();
        for (Method load : VocabularyCatalog.class.getDeclaredMethods()) {
            Set<Integer> images = new HashSet<Integer>();
            Set<Integer> clips = new HashSet<Integer>();
            for (WordCard card : (List<WordCard>) load.invoke(catalog)) {
                // Only characters from the Arabic block, whitespace and ASCII punctuation may
                // appear.
                assertTrue(load.getName() + " " + card.word, card.word.matches("[\\p{InArabic}\\s\\p{Punct}]+"));
                // Set.add returns false on a repeat, so two cards sharing an image or a clip
                // within one topic fail.
                assertTrue(load.getName() + " " + card.word, images.add(card.imageId));
                assertTrue(load.getName() + " " + card.word, clips.add(card.soundId));
            }
        }
        // Other lists hold synonyms that share a word; no letter or vehicle does.
        for (List<WordCard> list : Arrays.asList(catalog.loadAlphabet(), catalog.loadTransport())) {
            Set<String> words = new HashSet<String>();
            for (WordCard card : list) {
                assertTrue(card.word, words.add(card.word));
            }
        }
    }
}
