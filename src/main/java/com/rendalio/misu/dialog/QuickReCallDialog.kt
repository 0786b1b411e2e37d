/*
 * Shows a bottom popup with a single text field, tied to a feedback history item and sized to a
 * tenth of the app screen height. When the field fires an editor action, a listener holding this
 * dialog handles it. The item, host activity and type stay public properties it can read.
 */
package com.rendalio.misu.dialog

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.dialog.FeedbackReplyEditorActionListener
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R
import com.rendalio.misu.entity.FeedbackHistoryEntity
import com.blankj.utilcode.util.ScreenUtils

class QuickReCallDialog(val item: FeedbackHistoryEntity.Hitory, val hostActivity: FragmentActivity, val type: String) :
    BottomPopupView(hostActivity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_quick_recall
    }

    var recallInput: EditText? = null
    override fun onCreate() {
        super.onCreate()
        // Looked up through the root view in onCreate. If the layout has no such field it stays
        // null, and no listener is set.
        recallInput = getRootView()?.findViewById(R.id.etRecall)
        recallInput?.setOnEditorActionListener(FeedbackReplyEditorActionListener(this))
    }

    override fun getPopupHeight(): Int {
        val height = ScreenUtils.getAppScreenHeight()
        // Integer arithmetic truncates, so a value of 1925 from ScreenUtils.getAppScreenHeight() gives 192.
        return height * 1 / 10
    }
}
