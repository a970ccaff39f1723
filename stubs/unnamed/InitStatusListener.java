// Stand-in for the ad SDK's start-up status listener: ads are not rebuilt here.
package unnamed;

public class InitStatusListener {
    final AdInitManager manager;

    public InitStatusListener(AdInitManager manager) {
        this.manager = manager;
    }
}
