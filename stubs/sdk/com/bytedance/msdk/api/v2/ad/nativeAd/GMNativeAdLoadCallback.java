// Stand-in for the GroMore SDK (not served here).
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdLoadCallback {
    void onAdLoadedFail();
}
