package unnamed;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Short sound effects, preloaded into a SoundPool and played by their R.raw id. */
public class SoundManager {
    public static SoundManager instance;

    /** The effect clips that load() preloads. */
    public List<Integer> soundIds = new ArrayList<Integer>();
    public boolean enabled;
    SoundPool soundPool;
    final Map<Integer, Integer> loaded = new HashMap<Integer, Integer>();

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /** Loads each clip of soundIds and tells the listener once all of them are in. */
    public void load(Context context, final LoadListener listener) {
        if (soundPool != null) {
            soundPool.release();
        }
        loaded.clear();
        soundPool = new SoundPool.Builder().setMaxStreams(soundIds.size() + 1).build();
        final int[] pending = {soundIds.size()};
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (--pending[0] == 0) {
                    listener.onLoaded();
                }
            }
        });
        for (int resId : soundIds) {
            loaded.put(resId, soundPool.load(context, resId, 1));
        }
    }

    /** Plays a preloaded effect, when effects are enabled. */
    public void play(int resId) {
        Integer sampleId = loaded.get(resId);
        if (enabled && sampleId != null) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }

    public interface LoadListener {
        void onLoaded();
    }
}
