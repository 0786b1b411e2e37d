/*
 * Handles a click on the clipboard-text dialog. It stores the text under "clipText" in the default
 * SPUtils store, opens SearchActivity with that text as the keyword, and then dismisses the
 * dialog.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.rendalio.misu.activity.SearchActivity
import com.blankj.utilcode.util.SPUtils

/** 写入剪贴板文本到 SP，跳转 Search，再关闭 dialog。 */
class ClipTextSearchListener(
    private val dialog: Dialog,
    private val textView: TextView,
    private val host: ClipboardGoodDialogFactory,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val pa = SPUtils.getInstance()
        pa.put("clipText", textView.text.toString())
        SearchActivity.launchWithKeyWord(host.activity, textView.text.toString())
        dialog.dismiss()
    }
}
