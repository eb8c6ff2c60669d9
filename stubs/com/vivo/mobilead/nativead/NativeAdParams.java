// Stand-in for the vivo SDK.
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    String unitId;

    public static class Builder {
        private final NativeAdParams mParams = new NativeAdParams();

        public Builder(String unitId) {
            mParams.unitId = unitId;
        }

        public NativeAdParams build() {
            return mParams;
        }
    }
}
