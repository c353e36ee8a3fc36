/*
 * Two-button dialog that closes itself first and then reports the choice to an optional
 * OnUnlockListener: the confirm button calls onConfirm and the cancel button calls onCancel.
 */
package com.lanlevel.ellatia.module.dialog

import com.lanlevel.ellatia.databinding.DialogUnlockVideoBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment

/**
 * 看广告解锁弹窗
 */
class UnlockVideoDialog : BaseVBDialogFragment<DialogUnlockVideoBinding>() {
    /**
     * When left null, either button just closes the dialog.
     */
    var listener: OnUnlockListener? = null

    interface OnUnlockListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun initData() {
    }

    override fun initView() {
        binding.confirmButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }
}
