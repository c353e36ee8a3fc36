// Stand-in for the GroMore SDK (not served here).
package com.bytedance.msdk.api.v2.slot;

import android.widget.FrameLayout;

public class GMAdOptionUtil {
    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getAdmobNativeAdOptions() {
        return new Option();
    }

    // Network option and its builder in one.
    public static class Option {
        public Option setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            return this;
        }

        public Option build() {
            return this;
        }
    }
}
