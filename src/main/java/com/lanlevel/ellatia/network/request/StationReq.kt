/*
 * Body of a station request; w_data carries the encrypted report.
 */
package com.lanlevel.ellatia.network.request

class StationReq {
    var project = 0
    var os = 0
    var secret: String? = null
    var channel: String? = null
    var w_data: String? = null
}
