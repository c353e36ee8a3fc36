package com.lanlevel.ellatia.network.request

// The reply of the station report; nothing in it is read.
class StationDataReq
