/*
 * On confirm, calls clearAllRecords on the fragment held by the click listener that opened the
 * popup.
 */
package app.ui.callback

import com.lxj.xpopup.interfaces.OnConfirmListener

class FootRecordClearConfirmListener(val listener: FootRecordClearClickListener) : OnConfirmListener {
    override fun onConfirm() {
        listener.fragment.clearAllRecords()
    }
}
