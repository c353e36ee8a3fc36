/*
 * Centered force-update dialog. initData keeps the context, then initView sends the update and
 * close button clicks to click handlers built with this dialog and the codes 3 and 4. @JvmField
 * exposes the three fields as plain Java fields.
 */
package com.lanlevel.ellatia.updateself.view

import android.content.Context
import android.view.Gravity
import app.ui.callbacks.ClickDispatcher
import com.lanlevel.ellatia.databinding.ZyDialogForceUpdateBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import downloader.DownloadCallback
import ellatia.ui.DialogClickHandler

/**
 * 强制更新弹窗；downloadStatus 0 未开始，1 等待网络，2 下载中，3 已暂停，4 已完成
 */
class ForceUpdateDialog : BaseVBDialogFragment<ZyDialogForceUpdateBinding>() {
    @JvmField
    var context: Context? = null
    @JvmField
    var downloadStatus: Int? = 0
    @JvmField
    var downloadCallback: DownloadCallback? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initData() {
        // requireContext throws if the dialog is not attached, so this runs only after attachment.
        context = requireContext()
    }

    override fun initView() {
        // Both handlers get this dialog, so they can read downloadStatus and downloadCallback.
        binding.updateButton.setOnClickListener(DialogClickHandler(this, 3))
        binding.closeButton.setOnClickListener(ClickDispatcher(this, 4))
    }
}
