package app.collect

import com.lanlevel.ellatia.network.request.WatchEllatiaDataReq
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import service.PlayletService

/**
 * Suspends on the service call and forwards only the request's data and sign.
 */
suspend fun watchEllatiaDataSuspend(req: WatchEllatiaDataReq): WatchEllatiaResp {
    return PlayletService.api.getWatchEllatiaData(req.data,req.sign)
}
