// Stand-in for the ad SDK's banner request: ads are not rebuilt here, so it carries nothing.
package unnamed;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
