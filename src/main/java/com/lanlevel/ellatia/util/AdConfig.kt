/*
 * A single in-memory flag, true until some code sets it.
 */
package com.lanlevel.ellatia.util

// 广告总开关
object AdConfig {
    var adSwitch = true
}
