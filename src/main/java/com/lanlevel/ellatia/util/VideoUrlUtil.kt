/*
 * Adds an asset id to video URLs.
 */
package com.lanlevel.ellatia.util

object VideoUrlUtil {
    // 有资源 id 时带在地址后面
    fun buildUrl(url: String?, assetId: String): String {
        if (url == null) return ""
        // The literal text "null" is treated like an empty id.
        if (assetId.isEmpty() || assetId == "null") return url
        // Example: "v.mp4?a=1" and "7" give "v.mp4?a=1&asset_id=7".
        return url + (if (url.contains('?')) "&" else "?") + "asset_id=" + assetId
    }
}
