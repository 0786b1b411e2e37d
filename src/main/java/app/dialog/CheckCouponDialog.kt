/*
 * Shows a dialog that cannot be dismissed by the back key or an outside touch and reports a
 * coupon-check result. showResult opens the dialog, animates the result amount in a
 * DancingNumberView and picks title texts by result type. onCreate inflates the layout and wires
 * the close button to CheckCouponDismissListener. show makes the window five sixths of the screen
 * width on a transparent background.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.R
import com.rendalio.misu.entity.CheckCouponEntity
import com.rendalio.misu.widget.DancingNumberView
import com.blankj.utilcode.util.ScreenUtils

class CheckCouponDialog(context: Context): Dialog(context) {

    fun showResult(bean: CheckCouponEntity){
        // Showing first matters: a Dialog runs onCreate and sets its content on its first show, so
        // before that these null-safe lookups would find nothing and silently do nothing.
        show()
        findViewById<DancingNumberView>(R.id.tvMoney)?.setText(bean.result.amount)
        // The format and duration are set before start so the animation uses them.
        findViewById<DancingNumberView>(R.id.tvMoney)?.format = "%.2f"
        findViewById<DancingNumberView>(R.id.tvMoney)?.setDuration(1000)
        findViewById<DancingNumberView>(R.id.tvMoney)?.start()

        // Any other type leaves both titles as the layout defines them.
        when(bean.result.type){
            "first_check" -> {
                findViewById<TextView>(R.id.tvTitle1)?.text = "亲您首次查券"
                findViewById<TextView>(R.id.tvTitle2)?.text = "小蜜补贴您一个随机红包"
            }
            "goods_link" ->{
                findViewById<TextView>(R.id.tvTitle1)?.text = "亲，没为您找到该商品"
                findViewById<TextView>(R.id.tvTitle2)?.text = "小蜜补贴您一个随机红包"
            }
        }
    }

    lateinit var tvClose: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with the topmost activity, not the dialog's own context.
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_clipborad_redpage, null)
        tvClose = view.findViewById(R.id.tvClose)
        view.findViewById<View>(R.id.tvClose).setOnClickListener(CheckCouponDismissListener(this))
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        val layoutParams = window!!.attributes
        // Integer division happens first: a width of 1080 gives 180 * 5 = 900, and 1000 gives 166
        // * 5 = 830.
        layoutParams.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = layoutParams

        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Shows the dialog again without changing the amount or titles already set.
     */
    fun reshow() {
        show()
    }

}
