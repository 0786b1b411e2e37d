/*
 * Adapts a Kotlin lambda to XPopup's cancel callback and runs it on each cancel.
 */
package app.util

import com.lxj.xpopup.interfaces.OnCancelListener

/**
 * 取消动作监听器
 */
class CancelActionListener(private val cancelAction: () -> Unit) : OnCancelListener {
    override fun onCancel() {
        cancelAction()
    }
}
