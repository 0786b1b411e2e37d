/*
 * Handles the red packet response by hiding the dialog's first panel. A code of "0" shows the
 * success panel with the amount. Any other code, and handleBusinessError, instead show the failure
 * text with the server message. The empty check and error view of BaseObserver are turned off.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.entity.RedBagEntity
import app.net.BaseObserver

internal class RedBagCallback(private val dialog: RedPageDialog, context: Context) : BaseObserver<RedBagEntity>(context) {

    override fun onSuccess(entity: RedBagEntity?) {
        // A null entity fails this check and takes the else branch, where the failure text is set
        // to null.
        if(entity?.code =="0"){
            dialog.findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.llSuccess).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tvMoney).text = entity?.result?.amount
        }else{
            dialog.findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tvFailure).text = entity?.message
        }
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    /**
     * Gives the same failure display as the non-zero branch of onSuccess.
     */
    override fun handleBusinessError(entity: RedBagEntity?) {
        dialog.findViewById<RelativeLayout>(R.id.rlFirst).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tvFailure).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tvFailure).text = entity?.message
    }

}
