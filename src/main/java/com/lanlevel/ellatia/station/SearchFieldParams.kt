/*
 * Search event fields: ids, the search key and the result count.
 */
package com.lanlevel.ellatia.station

data class SearchFieldParams(val ids: Int?, val searchKey: String?, val resultNum: Int?)
