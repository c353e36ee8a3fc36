/*
 * Shared slot for the current unified native ad; cleared when a load fails.
 */
package gromore

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd

class NativeHolder {
    var unifiedNativeAd: GMUnifiedNativeAd? = null
}
