/*
 * One group of show-time items inside an ad slot's setting.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class ShowTimeSetting(
    @SerializedName("item_list")
    var itemList: List<Item>?
)
