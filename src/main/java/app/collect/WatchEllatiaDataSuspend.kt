/*
 * Suspends while the shared API service fetches watch data using the request's data and sign
 * fields.
 */
package app.collect

import com.lanlevel.ellatia.network.request.WatchEllatiaDataReq
import com.lanlevel.ellatia.network.response.WatchEllatiaResp
import api.ApiClient

suspend fun watchEllatiaDataSuspend(req: WatchEllatiaDataReq): WatchEllatiaResp {
    return ApiClient.apiService.getWatchEllatiaData(req.data,req.sign)
}
