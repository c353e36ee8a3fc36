package com.lanlevel.ellatia.network.response

/**
 * One drama card in a theater section.
 */
data class Block(val ellatia: Ellatia, val blockPositionId: Int?)
