/*
 * Cancels every notification this app has posted, through the application context.
 */
package com.lanlevel.ellatia.notify

import androidx.core.app.NotificationManagerCompat
import com.lanlevel.ellatia.app.MyApplication

object NotificationHelper {
    // 清除本应用发出的全部通知
    fun cancelAll() {
        NotificationManagerCompat.from(MyApplication.getContext()).cancelAll()
    }
}
