// Stand-in for the vivo SDK.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    String unitId;

    public static class Builder {
        private final InterstitialAdParams mParams = new InterstitialAdParams();

        public Builder(String unitId) {
            mParams.unitId = unitId;
        }

        public InterstitialAdParams build() {
            return mParams;
        }
    }
}
