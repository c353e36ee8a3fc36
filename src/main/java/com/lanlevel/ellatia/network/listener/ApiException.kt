package com.lanlevel.ellatia.network.listener

/**
 * An API-level failure: the reply came back but reported no success.
 */
class ApiException(val result: Boolean, val errMsg: String?, val errCode: String) : Exception(errMsg)
