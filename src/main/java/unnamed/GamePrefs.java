package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The game's saved progress and settings, in the english_pop_quiz preferences. */
public class GamePrefs {
    /** Whether the level runs against the clock; GameActivity sets it from isDisTime. */
    public static boolean timeChallenge;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE);
    }

    /** The saved value, or 0 when the key is missing. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
