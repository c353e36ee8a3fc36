/*
 * Pairs a partner id with the Android app id used for that partner.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class PartnerAppid(
    @SerializedName("android_appid")
    var androidAppid: String?,
    @SerializedName("partner_id")
    var partnerId: String?
)
