/*
 * Nullable theater event fields: sap, location, position, vSource and vLocation.
 */
package com.lanlevel.ellatia.station

data class TheaterFieldParams(val sap: String?, val location: Int?, val position: Int?, val vSource: Int?, val vLocation: Int?)
