/*
 * Shared click handler that does nothing: onClick ignores every view it receives.
 */
package app.ui.listener

import android.view.View

/**
 * 空的点击事件（什么事都不做）
 */
object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
