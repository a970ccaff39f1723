// Stand-in for the ad SDK's feature flags: ads are not rebuilt here, and every flag reads false.
package unnamed;

import android.content.Context;

public class AdFlags {
    public static final String BACKGROUND_INIT = "background_init";

    public static void load(Context context) {
    }

    public Boolean read(String flag) {
        return false;
    }
}
