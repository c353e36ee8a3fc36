package com.lanlevel.ellatia.util

import java.util.UUID

object DelayUtils {
    // A fresh random key for each station request.
    fun secretKey() = UUID.randomUUID().toString().replace("-", "")
}
