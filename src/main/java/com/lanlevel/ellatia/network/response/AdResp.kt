package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName
import com.lanlevel.ellatia.network.data.BaseInfo

/**
 * Ad slot config reply; code <= 0 with data.adData present is success.
 */
data class AdResp(
    @SerializedName("code")
    var code: Int,
    @SerializedName("data")
    var `data`: AdRespData?,
    @SerializedName("message")
    override var message: String?,
    @SerializedName("result")
    override var result: Boolean
) : BaseInfo

data class AdRespData(
    @SerializedName("ad_data")
    var adData: AdData?
)

/**
 * id is the policy id, partnerUnitId the slot's unit id.
 */
data class AdData(
    @SerializedName("id")
    var id: String?,
    @SerializedName("partner_unit_id")
    var partnerUnitId: String?,
    @SerializedName("partner_appid_list")
    var partnerAppidList: List<PartnerAppid>?,
    @SerializedName("setting")
    var setting: Setting?
)
