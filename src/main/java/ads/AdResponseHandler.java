/*
 * Handles a successful ad-configuration response for one ad slot, named by a string type, and
 * copies the slot's settings into persistent preferences. It first stores the app id from the
 * first partner entry, then reports the policy and partner ids to the optional callback. Last it
 * writes slot-specific keys: splash unit, timeout, ids and show interval for "1", reward video
 * unit for "2", interstitial unit for "3", and bottom-banner unit and show time for "4". Any
 * exception inside the try block is caught and printed, so keys written before the failure stay
 * stored.
 */
package ads;

import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.response.AdResp;
import com.lanlevel.ellatia.network.response.Item;
import com.lanlevel.ellatia.network.response.PartnerAppid;
import com.lanlevel.ellatia.network.response.Setting;
import com.lanlevel.ellatia.network.response.ShowTimeSetting;
import com.lanlevel.ellatia.util.AppConfig;
import com.lanlevel.ellatia.util.AppPrefs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdResponseHandler implements SuccessListener {
    /**
     * May be null; then the config callback is skipped but preferences are still written.
     */
    public final AdCallback callback;
    /**
     * Must be non-null when onSuccess runs, or the check at its start throws.
     */
    public final String type;

    @Override // com.lanlevel.ellatia.network.listener.SuccessListener
    public final void onSuccess(Object obj) {
        AdCallback adCallback = this.callback;
        String adType = this.type;
        // The cast sits outside the try block, so an argument that is not an AdResp sends
        // ClassCastException to the caller.
        AdResp adResp = (AdResp) obj;
        Intrinsics.checkNotNullParameter(adType, "$type");
        if (adResp != null) {
            try {
                // Only a code of zero or below, with both data and ad data present, is handled.
                // Otherwise nothing is written and the callback is not called.
                if (adResp.getCode() <= 0 && adResp.getData() != null && adResp.getData().getAdData() != null) {
                    List<PartnerAppid> partnerAppidList = adResp.getData().getAdData().getPartnerAppidList();
                    boolean noPartnerAppid = partnerAppidList == null || partnerAppidList.isEmpty();
                    if (!noPartnerAppid) {
                        PartnerAppid partnerAppid = adResp.getData().getAdData().getPartnerAppidList().get(0);
                        // String.valueOf on a null entry or a null id stores the text "null", not
                        // an absent value.
                        AppPrefs.putString("ad_app_id", String.valueOf(partnerAppid != null ? partnerAppid.getAndroidAppid() : null));
                    }
                    String policyId = adResp.getData().getAdData().getId();
                    String partnerId = "";
                    // Repeats the emptiness test on the local list, so partnerId stays "" when
                    // there is no partner entry.
                    if (!(partnerAppidList == null || partnerAppidList.isEmpty())) {
                        PartnerAppid partnerAppid = adResp.getData().getAdData().getPartnerAppidList().get(0);
                        partnerId = String.valueOf(partnerAppid != null ? partnerAppid.getPartnerId() : null);
                    }
                    if (adCallback != null) {
                        // Runs before any slot-specific key is written, and policyId may be null
                        // here.
                        adCallback.onAdConfig(policyId, partnerId);
                    }
                    // Switching on hashCode matches the one-character strings: "1" hashes to 49,
                    // "2" to 50, "3" to 51 and "4" to 52. The equals check in each case rejects
                    // other strings with the same hash. Any other type ends with only the app id
                    // and the callback done.
                    switch (adType.hashCode()) {
                        case 49:
                            if (adType.equals("1")) {
                                AppPrefs.putString("spash_ad_id", String.valueOf(adResp.getData().getAdData().getPartnerUnitId()));
                                Setting setting = adResp.getData().getAdData().getSetting();
                                AppPrefs.putString("spash_ad_TIME", String.valueOf(setting != null ? setting.getTimeout() : null));
                                // A null policy id leaves any earlier stored value in place.
                                if (policyId != null) {
                                    AppPrefs.putString("spash_ad_policy_id", policyId);
                                }
                                AppPrefs.putString("spash_ad_partner_id", partnerId);
                                if ((setting != null ? setting.getShowInterval() : null) != null) {
                                    // The interval is read as whole seconds and scaled to
                                    // milliseconds, so "5" becomes 5000. "0" leaves the current
                                    // AppConfig value untouched. Non-numeric text throws into the
                                    // catch, and the keys saved above remain.
                                    if (Integer.parseInt(setting != null ? setting.getShowInterval() : null) != 0) {
                                        AppConfig.splashShowIntervalMs = Integer.parseInt(adResp.getData().getAdData().getSetting().getShowInterval()) * 1000;
                                    }
                                }
                                return;
                            }
                            return;
                        case 50:
                            if (adType.equals("2")) {
                                AppPrefs.putString("reward_video_id", String.valueOf(adResp.getData().getAdData().getPartnerUnitId()));
                                return;
                            }
                            return;
                        case 51:
                            if (adType.equals("3")) {
                                AppPrefs.putString("Interstitial_ad_id", String.valueOf(adResp.getData().getAdData().getPartnerUnitId()));
                                return;
                            }
                            return;
                        case 52:
                            if (adType.equals("4")) {
                                AppPrefs.putString("bottom_banner", String.valueOf(adResp.getData().getAdData().getPartnerUnitId()));
                                Setting setting = adResp.getData().getAdData().getSetting();
                                // Only the first ShowTimeSetting and the first Item inside it are
                                // used. A null or empty list at either level skips the show time
                                // without error.
                                if ((setting != null ? setting.getShowTimeSetting() : null) != null
                                        && !adResp.getData().getAdData().getSetting().getShowTimeSetting().isEmpty()
                                        && adResp.getData().getAdData().getSetting().getShowTimeSetting().get(0) != null) {
                                    ShowTimeSetting showTimeSetting = adResp.getData().getAdData().getSetting().getShowTimeSetting().get(0);
                                    if ((showTimeSetting != null ? showTimeSetting.getItemList() : null) != null) {
                                        Integer itemCount = null;
                                        if (showTimeSetting != null) {
                                            List<Item> itemList = showTimeSetting.getItemList();
                                            if (itemList != null) {
                                                itemCount = itemList.size();
                                            }
                                        }
                                        // Cannot fail here, because the list was checked non-null
                                        // above and its size was taken.
                                        Intrinsics.checkNotNull(itemCount);
                                        if (itemCount.intValue() > 0) {
                                            if (showTimeSetting != null) {
                                                List<Item> itemList = showTimeSetting.getItemList();
                                                if (itemList != null) {
                                                    Item item = itemList.get(0);
                                                    if (item != null) {
                                                        String showTime = item.getShowTime();
                                                        if (showTime != null) {
                                                            // The show time is parsed as an int. Non-numeric
                                                            // text throws into the catch, with the banner unit
                                                            // id already stored.
                                                            AppPrefs.putInt("bottom_banner_time", Integer.parseInt(showTime), false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable means even errors are printed rather than passed back to the
                // network layer.
                e.printStackTrace();
            }
        }
    }

    public AdResponseHandler(AdCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }
}
