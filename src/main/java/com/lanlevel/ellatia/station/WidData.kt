package com.lanlevel.ellatia.station

import g3.c_2

/**
 * data may be null; check it before reading wid.
 */
data class WidData(
    @c_2("data")
    val data: Data?
)
