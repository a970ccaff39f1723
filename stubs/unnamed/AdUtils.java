// Stand-in for the ad SDK's ad-removal check: it answers as an install that has paid for nothing,
// so ads show.
package unnamed;

import android.content.Context;

public class AdUtils {
    public static boolean shouldShowAds(Context context) {
        return true;
    }
}
