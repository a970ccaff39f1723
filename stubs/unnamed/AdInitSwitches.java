// Stand-in for the ad SDK's start-up switches: ads are not rebuilt here, and both switches are
// off, so the SDK starts on the calling thread.
package unnamed;

public class AdInitSwitches {
    public static final AdInitSwitches backgroundThread = new AdInitSwitches();
    public static final AdInitSwitches executorThread = new AdInitSwitches();

    public Boolean value() {
        return false;
    }
}
