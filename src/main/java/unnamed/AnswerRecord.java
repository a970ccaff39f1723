/*
 * Carries one answered question across the Intent: the word asked, a picture id, the word's clip
 * and whether the pick was right. writeToParcel and CREATOR must keep the same order (word,
 * imageId, soundId, then the flag), because the parcel is read back by position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One answer of a level, handed to EndingActivity in the "data" extra. */
public class AnswerRecord implements Parcelable {
    public final String word;
    public final int imageId;
    public final int soundId;
    public final boolean correct;

    public AnswerRecord(String word, int imageId, int soundId, boolean correct) {
        this.word = word;
        this.imageId = imageId;
        this.soundId = soundId;
        this.correct = correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(word);
        out.writeInt(imageId);
        out.writeInt(soundId);
        // The flag travels as an int, 1 for true and 0 for false. createFromParcel reads anything
        // other than 1 as false.
        out.writeInt(correct ? 1 : 0);
    }

    public static final Creator<AnswerRecord> CREATOR = new Creator<AnswerRecord>() {
        @Override
        public AnswerRecord createFromParcel(Parcel in) {
            return new AnswerRecord(in.readString(), in.readInt(), in.readInt(), in.readInt() == 1);
        }

        @Override
        public AnswerRecord[] newArray(int size) {
            return new AnswerRecord[size];
        }
    };
}
