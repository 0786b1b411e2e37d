package app.ui.listener

import android.content.DialogInterface

/** Dialog dismiss 时 finish 宿主 activity。 */
class DialogDismissFinishListener(private val host: ClipboardGoodDialogFactory) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Runs on every dismiss of its dialog, whatever caused the dismiss.
        host.activity.finish()
    }
}
