/*
 * Base dialog fragment that inflates its ViewBinding by reflection, builds a themed full-window
 * Dialog and then runs subclass setup. Android calls the steps in this order: onCreate can dismiss
 * at once when shouldShow is false, onCreateView fills binding, onCreateDialog sizes the window,
 * and onViewCreated runs initData then initView. Showing goes through replaceDialog, which first
 * dismisses any dialog already holding the same tag. onDismiss forwards every dismissal to the
 * optional dismissListener.
 */
package com.zh.gamecenter.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.module.home.dec.pop.PlaylatDecDialog
import com.lanlevel.ellatia.module.dialog.UnlockVideoDialog
import com.lanlevel.ellatia.updateself.view.DownloadRetentionDialog
import java.lang.reflect.ParameterizedType

/**
 * Dialog 基类 VB布局
 *
 *
 */
abstract class BaseVBDialogFragment<VB : ViewBinding> : DialogFragment() {

    open fun isCanceledOnTouchOutside(): Boolean {
        // Only DownloadRetentionDialog stays open on a tap outside.
        return this !is DownloadRetentionDialog
    }

    open fun isCancelableDialog(): Boolean {
        // Applied to isCancelable in onCreateDialog, so only UnlockVideoDialog ignores back-press
        // and outside cancel.
        return this !is UnlockVideoDialog
    }

    // 弹窗主题样式资源
    open fun getThemeResId(): Int {
        return R.style.BaseDialogTheme
    }


    // 获取dialog对齐方式 默认底部
    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 是否弹出当前dialog
     * eg：当需要检查一些条件满足后才能弹出当前弹窗的话，可在该方法内实现。
     */
    open fun shouldShow(): Boolean {
        return true
    }

    /**
     * Assigned only in onCreateView; reading it before then, or after inflation failed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldShow()) {
            dismiss()
            return
        }
        shouldShow()
    }

    // 反射获取VB的顶层view
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the first type argument of the direct superclass, so a subclass must extend this
        // class with a concrete binding type. This line sits outside the try, so a bad cast here
        // throws instead of returning null.
        val aClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return try {
            val getDefaultViewBindingMethod =
                aClass.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java
                )

            // The generated inflate method is static, hence the null receiver; it uses the
            // fragment's own layoutInflater, not the parameter.
            binding =
                getDefaultViewBindingMethod.invoke(null, layoutInflater) as VB
            binding.root
        } catch (e: Throwable) {
            // Any failure leaves the dialog without a content view and binding unset.
            null
        }
    }

    // 弹窗全屏显示 相关设置
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getThemeResId())
        isCancelable = isCancelableDialog()
        val window = dialog.window
        if (window != null) {
            window.setGravity(getGravity())
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Color 0 is fully transparent, so only the bound layout is visible.
            window.setBackgroundDrawable(ColorDrawable(0))
            if (this is PlaylatDecDialog) {
                // Removes the decor view's default padding so this dialog's content reaches the
                // window edges.
                window.decorView.setPadding(0, 0, 0, 0)
            }
            val wl = window.attributes
            // Overrides the MATCH_PARENT layout: a 1080x2400 display gives a 1080x1200 window,
            // which the default bottom gravity places in the lower half.
            wl.width = window.windowManager.defaultDisplay.width
            wl.height = window.windowManager.defaultDisplay.height / 2
            window.attributes = wl
        }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        return dialog
    }

    // dismiss 回调监听
    var dismissListener: DismissListener? = null

    companion object {
        /**
         * 显示Dialog
         * 此方法支持弹出前检测条件，条件满足为true方可弹出
         */
        @JvmStatic
        fun showDialog(dialog: BaseVBDialogFragment<*>, activity: FragmentActivity) {
            // The tag is the class name, so showing a second instance of the same class replaces
            // the first.
            dialog.replaceDialog(activity, dialog.javaClass.name)
        }
    }

    /**
     * 在初始化ViewBinding之后，可在此添加关联试图的代码
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any Throwable from either setup step closes the dialog instead of crashing the app.
            initData()
            initView()
        } catch (e: Throwable) {
            dismiss()
        }
    }

    /**
     *  dismiss 监听 用于callBack
     *
     * @param dialog
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }

    abstract fun initData()
    abstract fun initView()

    fun replaceDialog(activity: FragmentActivity, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        // A fragment under this tag that is not a DialogFragment stays in place, and this dialog
        // is still added under the same tag.
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
        show(fragmentManager, tag)
    }

    //open dialog
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().run {
            add(this@BaseVBDialogFragment, tag)
            // Allows showing after the activity saved its state, at the risk of the transaction
            // being lost on restore.
            commitAllowingStateLoss()
        }
    }

}
