/*
 * Keeps the current confirm dialog and its action callback together in one nullable holder.
 */
package dialog

import androidx.fragment.app.DialogFragment
import callback.ActionCallback

/**
 * 持有当前显示的确认弹窗，页面暂停时关闭
 */
class DialogController {
    var dialogHolder: DialogHolder? = null

    class DialogHolder {
        var dialogFragment: DialogFragment? = null
        var listener: ActionCallback? = null
    }
}
