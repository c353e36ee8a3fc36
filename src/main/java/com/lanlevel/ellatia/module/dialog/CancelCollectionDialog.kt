/*
 * Centred dialog configured entirely through its arguments bundle. The caller-set cancelCallback
 * is optional and, when present, runs before the dialog closes; the left button only closes.
 */
package com.lanlevel.ellatia.module.dialog

import android.view.Gravity
import com.lanlevel.ellatia.databinding.DialogCancelCollectionBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment

/**
 * Confirms an unfollow; texts and cancel behaviour come from the arguments, the right button
 * confirms.
 */
class CancelCollectionDialog : BaseVBDialogFragment<DialogCancelCollectionBinding>() {

    var cancelCallback: CancelCallback? = null

    interface CancelCallback {
        fun onConfirm()
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * The true default applies only when there are no arguments at all; a bundle lacking the key
     * yields false from getBoolean.
     */
    override fun isCancelableDialog(): Boolean = arguments?.getBoolean("dialog_cancelable") ?: true

    override fun isCanceledOnTouchOutside(): Boolean = arguments?.getBoolean("dialog_cancel_touch_outside") ?: true

    override fun initData() {
        // A missing string key leaves the text empty, since getString returns null.
        binding.tvTitle.text = arguments?.getString("dialog_title")
        binding.tvContent.text = arguments?.getString("dialog_content")
        binding.tvLeft.text = arguments?.getString("dialog_left_btn")
        binding.tvRight.text = arguments?.getString("dialog_right_btn")
    }

    override fun initView() {
        binding.tvLeft.setOnClickListener { dismiss() }
        binding.tvRight.setOnClickListener {
            cancelCallback?.onConfirm()
            dismiss()
        }
    }
}
