// Stand-in for the GroMore SDK (not served here).
package com.bytedance.msdk.api.v2.ad.reward;

public interface GMRewardAdListener {
    void onRewardVideoLoadFail();

    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardedAdShow();

    void onRewardVerify();

    void onVideoComplete();

    void onRewardedAdClosed();
}
