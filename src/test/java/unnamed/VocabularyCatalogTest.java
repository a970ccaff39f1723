package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.List;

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
            assertNotSame(first, second);
            assertNotSame(first.get(0), second.get(0));
            assertEquals(first.get(0).word, second.get(0).word);
            first.clear();
            assertEquals(second.size(), ((List<WordCard>) load.invoke(catalog)).size());
            topics++;
        }
        assertEquals(24, topics);
    }
}
