package com.lanlevel.ellatia.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

//  注册广播，点击按钮消除通知
class NotificationButtonListener : BroadcastReceiver() {
    /**
     * Any exception from cancelAll is dropped, so a button tap never crashes the receiver.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            NotificationHelper.cancelAll()
        } catch ( e:Exception) {
        }
    }
}
