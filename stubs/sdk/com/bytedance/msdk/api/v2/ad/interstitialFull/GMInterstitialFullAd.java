// Stand-in for the GroMore SDK (not served here): every load answers no fill.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInterstitialLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
    }

    public void destroy() {
    }
}
