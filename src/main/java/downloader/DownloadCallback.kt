package downloader

// 下载状态变化回调 (状态值见 ForceUpdateDialog.downloadStatus)
interface DownloadCallback {
    fun onStatusChanged(status: Int?)
}
