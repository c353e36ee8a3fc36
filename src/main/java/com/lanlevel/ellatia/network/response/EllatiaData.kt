/*
 * Wraps the one drama of a pushed-drama reply; ellatiaData may be null.
 */
package com.lanlevel.ellatia.network.response

import com.google.gson.annotations.SerializedName

data class EllatiaData(
    @SerializedName("ellatia_data")
    var ellatiaData: Ellatia?
)
