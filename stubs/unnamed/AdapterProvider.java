// Stand-in for the ad SDK's mediation adapter provider: ads are not rebuilt here, so it has none.
package unnamed;

public class AdapterProvider {
}
