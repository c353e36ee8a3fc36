/*
 * Dialog on the force-update layout; both setup hooks are empty, so it adds no data or listeners.
 */
package com.lanlevel.ellatia.updateself.view

import com.lanlevel.ellatia.databinding.ZyDialogForceUpdateBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment

/**
 * 下载挽留弹窗；点击外部不关闭 (BaseVBDialogFragment 只对它做类型判断)
 */
class DownloadRetentionDialog : BaseVBDialogFragment<ZyDialogForceUpdateBinding>() {
    override fun initData() {}
    override fun initView() {}
}
