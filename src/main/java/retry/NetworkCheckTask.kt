/*
 * Suspend function object that a coroutine scope invokes with the update dialog it holds; a
 * network type of -1 from NetworkUtils keeps it waiting.
 */
package retry

import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.updateself.view.ForceUpdateDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import netstate.NetworkUtils
import kotlin.coroutines.Continuation

/**
 * 等待网络恢复 (每秒检查一次，弹窗关闭即停止)，恢复后开始下载：状态 2，按钮显示暂停
 */
class NetworkCheckTask(private val dialog: ForceUpdateDialog, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (NetworkUtils.getNetworkType(dialog.context) == -1) {
            if (!dialog.isAdded) return
            delay(1000)
        }
        // Any status other than 1 ends the task without changing the button or notifying the
        // callback.
        if (dialog.downloadStatus != 1) return
        dialog.downloadStatus = 2
        dialog.binding.updateButton.setText(R.string.update_pause)
        dialog.downloadCallback?.onStatusChanged(2)
    }
}
