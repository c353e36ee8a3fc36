/*
 * Centered dialog that shows the version name and the app's OAID and closes when tapped anywhere.
 */
package com.lanlevel.ellatia.util

import android.view.Gravity
import com.lanlevel.ellatia.BuildConfig
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.databinding.DialogToastBinding
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment

/**
 * 关于页连续点击六次弹出：版本与设备信息，点击关闭
 */
class ToastDialog : BaseVBDialogFragment<DialogToastBinding>() {

    override fun getGravity() = Gravity.CENTER

    override fun initData() {
    }

    override fun initView() {
        // VERSION_NAME fills the version_name format string; the OAID follows on a second line.
        binding.tvMessage.text = getString(R.string.version_name, BuildConfig.VERSION_NAME) + "\nOAID：" + MyApplication.oaid
        // The root view covers the whole dialog, so any tap dismisses it.
        binding.root.setOnClickListener { dismiss() }
    }
}
