/*
 * Three nullable integer event fields: isFirst, id and showPosition.
 */
package com.lanlevel.ellatia.station

data class OpenShowParams(val isFirst: Int?, val id: Int?, val showPosition: Int?)
