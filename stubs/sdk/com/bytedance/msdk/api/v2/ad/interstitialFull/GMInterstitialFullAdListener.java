// Stand-in for the GroMore SDK (not served here).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullClosed();
}
