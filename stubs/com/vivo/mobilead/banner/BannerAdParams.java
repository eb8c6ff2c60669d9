// Stand-in for the vivo SDK.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    String unitId;

    public static class Builder {
        private final BannerAdParams mParams = new BannerAdParams();

        public Builder(String unitId) {
            mParams.unitId = unitId;
        }

        /**
         * Ignored here; the SDK sets banner refresh.
         */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return mParams;
        }
    }
}
