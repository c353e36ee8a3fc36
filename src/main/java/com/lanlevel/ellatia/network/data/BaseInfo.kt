package com.lanlevel.ellatia.network.data

/**
 * The common reply envelope; result true means success.
 */
interface BaseInfo {
    val result: Boolean
    val message: String?
}
