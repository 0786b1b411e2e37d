package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.rendalio.misu.R

/**
 * Shown over the top activity once a free order is "finished": only the "恭喜你，免单成功" part of
 * the free-order result layout; the close icon and the button dismiss it.
 */
class FreeOrderSuccessDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(activity, R.layout.dialog_freeorder_result, null)
        view.findViewById<View>(R.id.rlFirst).visibility = View.GONE
        view.findViewById<View>(R.id.llStart).visibility = View.GONE
        view.findViewById<View>(R.id.llSuccess).visibility = View.VISIBLE
        view.findViewById<View>(R.id.ivDialogClose).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tvBtn).text = "我知道了"
        view.findViewById<View>(R.id.tvBtn).setOnClickListener { dismiss() }
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    fun showDialog() {
        show()
        window!!.setLayout(ScreenUtils.getScreenWidth() / 10 * 9, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
