// Stand-in for the ad SDK's configuration holder: ads are not rebuilt here.
package unnamed;

public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final AdFlags flags = new AdFlags();
}
