/*
 * Shows a centred popup for a searched text that offers a coupon-reward check for a link and a
 * search for that link on four shopping platforms. bindSearchResult shows the dialog before it
 * looks up any views. It stores the link that checkCoupon later sends and hands the same link to
 * each platform row's listener. Touching outside doesn't close the dialog; the close view,
 * checkCoupon and checkAndDismiss do.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.entity.RequestCheckCoupon
import com.rendalio.misu.entity.SearchGoodEntity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ActivityUtils
import app.net.ApiClient
import app.util.AnalyticsTracker
import app.util.ClipboardUtils

class SearchResultDialog(context: Context) : Dialog(context) {
    var link: String? = null

    // Stores the current clipboard text under "clipText"
    private fun copyToClipboard() {
        SPUtils.getInstance().put("clipText", ClipboardUtils.getClipText().toString())
    }

    private fun checkCoupon() {
        // Copies the field into a local so the request below uses one value; the !! throws if
        // bindSearchResult never set it.
        val link = link
        copyToClipboard()
        // Logged-out users get no request, but the clipboard text is saved and the dialog is
        // dismissed either way.
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().apiService.checkCouponReward(RequestCheckCoupon(link!!))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CouponCheckCallbackAlt(this, context))
        }
        // Runs right after the request is subscribed, not when it answers, so the dialog is
        // already gone when CouponCheckCallbackAlt receives a result.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_textclipborad, null)
        val tvKeyWord = parent.findViewById<TextView>(R.id.tvKeyWord)
        parent.findViewById<View>(R.id.checkReward).setOnClickListener { checkCoupon() }
        parent.findViewById<View>(R.id.close).setOnClickListener(CloseClickListener(this))
        setContentView(parent)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The window attributes are applied only after super.show(). Width is ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(60f),
     * and the dialog is centred with a transparent background.
     */
    override fun show() {
        val attributes = window!!.attributes
        // On a 1080px-wide screen at density 3, 60dp is 180px, giving a width of 900px.
        super.show()
        attributes.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)
        window!!.attributes = attributes
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes2 = window?.attributes
        // With centre gravity, a negative y lifts the window 50dp above the screen centre, which
        // is 150px at density 3.
        attributes2?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = attributes2
    }

    fun bindSearchResult(searchText: String, searchGoodEntity: SearchGoodEntity?, link: String) {
        // This call must come first because Dialog runs onCreate on the first show, and until then
        // the findViewById calls below find no content view.
        show()
        // Only an exact match of this fixed text swaps the top image and hides llNothing; any
        // other text shows llNothing and leaves the image as it is.
        if (TextUtils.equals(searchText, "您期望购买的商品暂无优惠信息")) {
            (findViewById<View>(R.id.ivTips) as ImageView).setImageResource(R.mipmap.bg_textclipborad_top)
            (findViewById<View>(R.id.llNothing) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.llNothing) as LinearLayout).visibility = View.VISIBLE
        }
        // checkCoupon reads link with !!, so it must be set here before it is tapped; the platform
        // rows search for the link.
        this.link = link
        AnalyticsTracker.trackTitlePopup(link)
        findViewById<TextView>(R.id.tvInfo)?.text = searchText
        findViewById<LinearLayout>(R.id.llTaobao).setOnClickListener(TaobaoSearchClickListener(this, link, link))
        findViewById<LinearLayout>(R.id.llJingdong).setOnClickListener(JdSearchClickListener(this, link, link))
        findViewById<LinearLayout>(R.id.llPinduoduo).setOnClickListener(PddSearchClickListener(this, link, link))
        findViewById<LinearLayout>(R.id.llWeipinhui).setOnClickListener(VipshopSearchClickListener(this, link, link))
    }

    // Dismisses only while the dialog is still showing.
    fun checkAndDismiss() {
        if (isShowing) dismiss()
    }

    companion object {
        fun checkAndDismiss(dialog: SearchResultDialog) = dialog.checkAndDismiss()
    }
}
