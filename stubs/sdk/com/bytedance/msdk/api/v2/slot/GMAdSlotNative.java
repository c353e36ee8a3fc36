// Stand-in for the GroMore SDK (not served here).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    /**
     * Unlike the GroMore builder, every setter here ignores its argument.
     */
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative();
        }
    }
}
