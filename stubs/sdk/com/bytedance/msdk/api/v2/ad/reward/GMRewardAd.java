// Stand-in for the GroMore SDK (not served here): answers no fill unless a test sets fill.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class GMRewardAd {
    // Test switch: loads fill, and a shown ad is watched to the end and rewarded.
    public static boolean fill = false;
    private GMRewardAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMRewardAdListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener == null) return;
            if (!fill) {
                this.listener.onRewardVideoLoadFail();
                return;
            }
            ready = true;
            this.listener.onRewardVideoAdLoad();
            this.listener.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        listener.onRewardedAdShow();
        listener.onRewardVerify();
        listener.onVideoComplete();
        listener.onRewardedAdClosed();
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
