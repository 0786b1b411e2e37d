/*
 * Receives the help-request response and switches the result dialog's views to show the outcome.
 * onSuccess checks the response code. For code "0" it shows the success block with the returned
 * avatar and makes tvFalse close the dialog. Otherwise it hides the first block and shows the
 * message. handleBusinessError shows only the message, hiding both the success and start blocks.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.entity.HelpFreeOrderEntity
import app.net.BaseObserver
import com.blankj.utilcode.util.ActivityUtils
import app.util.ImageLoader2

/**
 * Des：0成功，其他失败就行
 */
class FreeOrderResultCallback(val resultDialog: FreeOrderResultDialog, context: Context) :
        BaseObserver<HelpFreeOrderEntity>(context) {
    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun onSuccess(entity: HelpFreeOrderEntity?) {
        // A null entity or null code makes this comparison false, so the failure branch runs with
        // a null message.
        if (entity?.code.equals("0")) {
            resultDialog.findViewById<LinearLayout>(R.id.llSuccess).visibility = View.VISIBLE
            resultDialog.findViewById<LinearLayout>(R.id.llStart).visibility = View.GONE
            resultDialog.findViewById<TextView>(R.id.tvFailure).visibility = View.GONE
            // The avatar loads into ivFalse, and tvFalse becomes the close button for the success
            // state.
            ImageLoader2.loadImage(ActivityUtils.getTopActivity(), entity?.result?.avatar, resultDialog.findViewById<ImageView>(R.id.ivFalse))
            resultDialog.findViewById<TextView>(R.id.tvFalse).setOnClickListener(FreeOrderSuccessDismissListener(this))

        } else {
            // This branch hides rlFirst but leaves llSuccess and llStart as they were.
            resultDialog.findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
            resultDialog.findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
            resultDialog.findViewById<TextView>(R.id.tvFailure).text = entity?.message
        }
    }


    override fun handleBusinessError(entity: HelpFreeOrderEntity?) {
        resultDialog.findViewById<LinearLayout>(R.id.llSuccess).visibility = View.GONE
        resultDialog.findViewById<LinearLayout>(R.id.llStart).visibility = View.GONE
        resultDialog.findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
        resultDialog.findViewById<TextView>(R.id.tvFailure).text = entity?.message
    }
}
