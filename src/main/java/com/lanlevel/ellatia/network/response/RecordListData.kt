/*
 * The data of a drama page reply: its list of dramas, possibly null.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class RecordListData(
    @SerializedName("ellatia_list")
    var ellatiaList: MutableList<Ellatia>?
)
