package com.lanlevel.ellatia.station

import g3.c_2

/**
 * wid is nullable, so readers must handle a reply that lacks it.
 */
data class Data(
    @c_2("wid")
    val wid: String?
)
