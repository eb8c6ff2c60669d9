// Stand-in for the vivo SDK.
package com.vivo.mobilead.video;

public class VideoAdParams {
    String unitId;

    public static class Builder {
        private final VideoAdParams mParams = new VideoAdParams();

        public Builder(String unitId) {
            mParams.unitId = unitId;
        }

        public VideoAdParams build() {
            return mParams;
        }
    }
}
