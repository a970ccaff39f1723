// Stand-in for the ad SDK's logger: writes to android.util.Log.
package unnamed;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
