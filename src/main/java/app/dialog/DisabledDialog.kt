/*
 * Shows a restriction reason and platform in a dialog that the user cannot cancel, with one submit
 * button wired to DisabledConfirmListener. onCreate inflates the layout and caches three text
 * views. showDisabledInfo shows the dialog first and then fills those views.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rendalio.misu.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

class DisabledDialog(context: Context) : Dialog(context) {
    
    private var platformView: TextView? = null
    private var reasonView: TextView? = null
    private var submitView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_diasble, null)
        platformView = contentView.findViewById(R.id.tvPlatform)
        reasonView = contentView.findViewById(R.id.tvReason)
        submitView = contentView.findViewById(R.id.tvSumbit)
        submitView?.setOnClickListener(DisabledConfirmListener(this))
        setContentView(contentView)
        // Back press and outside taps do not close it, so the submit button is the only close
        // action on screen.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        // The width is five sixths of the screen, and the division runs first, so a 1080 px screen
        // gives 1080/6*5 = 900 px.
        attributes.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = attributes
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showDisabledInfo(reason:String,platform:String){
        // show() comes first because it triggers onCreate, which caches the views; before that
        // they are null and the safe calls would set nothing.
        show()
        platformView?.text = "限购平台："+platform
        reasonView?.text = reason
    }
}
