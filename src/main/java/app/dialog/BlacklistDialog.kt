package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.rendalio.misu.R

/**
 * Tells a blacklisted user why the account is restricted. Like DisabledDialog, neither back nor
 * an outside tap closes it; only the submit button does.
 */
class BlacklistDialog(context: Context) : Dialog(context) {

    private var reasonView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(context, R.layout.dialog_diasble, null)
        contentView.findViewById<View>(R.id.tvPlatform).visibility = View.GONE
        reasonView = contentView.findViewById(R.id.tvReason)
        contentView.findViewById<View>(R.id.tvSumbit).setOnClickListener { dismiss() }
        setContentView(contentView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        attributes.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = attributes
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showReason(reason: String?) {
        // show() comes first: the views are found in onCreate, which the first show runs.
        show()
        reasonView?.text = reason
    }
}
