/*
 * Privacy consent dialog marked not cancelable, with empty initData. SplashActivity sets onAgree
 * and onDisagree before showing it, and initView hands each button to its own handler with a
 * numeric code.
 */
package com.lanlevel.ellatia.module.splash

import app.ui.callbacks.ClickDispatcher
import com.lanlevel.ellatia.databinding.DialogSplashInfoBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment
import ellatia.ui.DialogClickHandler

/**
 * 首次启动的隐私同意弹窗：同意 DialogClickHandler(2)，不同意 ClickDispatcher(3)
 */
class SplashInfoDialog : BaseVBDialogFragment<DialogSplashInfoBinding>() {

    @JvmField
    var onAgree: (() -> Unit)? = null

    @JvmField
    var onDisagree: (() -> Unit)? = null

    override fun isCancelableDialog() = false

    override fun initData() {
    }

    override fun initView() {
        binding.tvAgree.setOnClickListener(DialogClickHandler(this, 2))
        binding.tvDisagree.setOnClickListener(ClickDispatcher(this, 3))
    }
}
