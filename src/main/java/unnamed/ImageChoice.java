package unnamed;

/** One card of a question's grid: the word it stands for and its picture. */
public class ImageChoice {
    public final String word;
    public final int imageId;

    public ImageChoice(String word, int imageId) {
        this.word = word;
        this.imageId = imageId;
    }
}
