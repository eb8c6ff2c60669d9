// Stand-in for the vivo SDK.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    String unitId;

    public static class Builder {
        private final SplashAdParams mParams = new SplashAdParams();

        public Builder(String unitId) {
            mParams.unitId = unitId;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return mParams;
        }
    }
}
