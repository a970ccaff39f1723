// Stand-in for the ad SDK's banner request: ads are not rebuilt here, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
