package app.ui.callback

import f.q.b.e.c_2

class FootRecordClearConfirmListener(val listener: FootRecordClearClickListener) : c_2 {
    /**
     * Clears all records, whatever the current selection.
     */
    override fun onConfirm() {
        listener.fragment.clearAllRecords()
    }
}
