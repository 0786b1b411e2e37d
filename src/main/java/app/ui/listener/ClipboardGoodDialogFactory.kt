/*
 * Builds the clipboard-goods dialog from dialog_show_clopboard_good each time it is invoked. Each
 * call creates a new Dialog and view. The cancel button gets a DialogCancelListener for that
 * dialog. The tvBtnGetYouHui button gets a ClipTextSearchListener that holds the dialog, the
 * tvItemTitle view and this factory. Dismissal is routed to DialogDismissFinishListener, which
 * also holds the factory, so the listeners can reach the TaoKouLingActivity through it.
 */
package app.ui.listener

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.TaoKouLingActivity
import com.blankj.utilcode.util.ActivityUtils

class ClipboardGoodDialogFactory(val activity: TaoKouLingActivity) : () -> Dialog {

    override fun invoke(): Dialog {
        val dialog = Dialog(activity)
        // The view is inflated with ActivityUtils.getTopActivity() as context, while the Dialog itself uses the activity.
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_show_clopboard_good, null)
        view.findViewById<View>(R.id.tvBtnCancel).setOnClickListener(DialogCancelListener(dialog))
        val titleView = view.findViewById<TextView>(R.id.tvItemTitle)
        view.findViewById<View>(R.id.tvBtnGetYouHui).setOnClickListener(ClipTextSearchListener(dialog, titleView, this))
        dialog.setContentView(view)
        // Touches outside the dialog do not close it, so the dialog is closed through its buttons
        // or other dismissal paths.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(DialogDismissFinishListener(this))
        return dialog
    }
}
