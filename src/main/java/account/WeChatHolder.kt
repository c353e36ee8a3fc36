/*
 * Process-wide slot for one shared IWXAPI instance, null until some caller assigns it.
 */
package account

import com.tencent.mm.opensdk.openapi.IWXAPI

object WeChatHolder {
    var api: IWXAPI? = null
}
