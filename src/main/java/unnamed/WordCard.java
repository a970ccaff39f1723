package unnamed;

/**
 * One word of a chapter: its Arabic text, its picture (R.drawable) and its spoken clip (R.raw).
 */
public class WordCard {
    public final String word;
    public final int imageId;
    public final int soundId;

    /** Text, then image id, then clip id. */
    public WordCard(String word, int imageId, int soundId) {
        this.word = word;
        this.imageId = imageId;
        this.soundId = soundId;
    }

    /**
     * English word, Latin-letter spelling, Arabic word, clip id, image id, trailing string. Only
     * the Arabic word, the picture and the clip are asked in a level.
     */
    public WordCard(String english, String latin, String arabic, int soundId, int imageId, String trailing) {
        this(arabic, imageId, soundId);
    }
}
