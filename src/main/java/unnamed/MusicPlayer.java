/*
 * Holds at most one MediaPlayer. load releases the old one, then prepares a new one from an asset
 * file descriptor. On any failure the field is left null, so play, pause, resume and release do
 * nothing. play takes no clip of its own, so load has to come first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/** Background music from the app's assets, one clip at a time. */
public class MusicPlayer {
    final Context context;
    MediaPlayer player;

    public MusicPlayer(Context context) {
        this.context = context;
    }

    /** Prepares the named asset; on failure nothing plays. */
    public void load(String name) {
        release();
        // try-with-resources closes the descriptor once prepare has returned, by which point
        // setDataSource has already taken it.
        try (AssetFileDescriptor file = context.getAssets().openFd(name)) {
            player = new MediaPlayer();
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            player.prepare();
        } catch (IOException | RuntimeException ex) {
            Log.e("MusicPlayer", "can't load " + name, ex);
            // Catching RuntimeException as well covers the state and argument exceptions that
            // MediaPlayer calls can throw. release then drops the half-built player.
            release();
        }
    }

    /** Plays the clip that load() prepared. */
    public void play(String name, float volume, boolean loop) {
        if (player != null) {
            player.setVolume(volume, volume);
            player.setLooping(loop);
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        // Starting only when not playing means a second resume has no effect.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
