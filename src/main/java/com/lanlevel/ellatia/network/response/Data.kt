/*
 * A response type with no fields or members of its own.
 */
package com.lanlevel.ellatia.network.response

class Data
