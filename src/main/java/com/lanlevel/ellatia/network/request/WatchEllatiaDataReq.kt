package com.lanlevel.ellatia.network.request

/**
 * A watch record: data is its JSON text, sign the md5 over it and the secret.
 */
data class WatchEllatiaDataReq(val data: String?, val sign: String?)
