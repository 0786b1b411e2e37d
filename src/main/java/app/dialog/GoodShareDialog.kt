/*
 * Shows a product popup for a link. showForSearch shows the dialog, stores the link and product,
 * and has bindContent fill the title, image, coupon, cash-back and price views. Calling show()
 * first matters because onCreate, which inflates and sets the layout, runs inside the first
 * show(). requestTpwd and checkCoupon start network calls only for logged-in users, running on the
 * io scheduler and delivering results on the main thread to TpwdShareCallback or
 * CouponCheckCallback. checkCoupon also saves the clipboard text and dismisses the dialog, and
 * goToDetail opens the detail screen before calling checkCoupon.
 */
package app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.entity.RequestCheckCoupon
import com.rendalio.misu.entity.RequestTPWD
import com.rendalio.misu.entity.SearchGoodEntity
import app.net.ApiClient
import app.util.AnalyticsTracker
import app.util.ClipboardUtils
import app.util.ImageLoader2
import app.util.PriceFormatter
import app.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SPUtils
import java.math.BigDecimal
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.content.Context

class GoodShareDialog(context: Context) : Dialog(context) {

    /**
     * Set by showForSearch; checkCoupon (when logged in) and goToDetail read it with !!, so they
     * throw if called before any link is stored.
     */
    var link: String? = null
    /**
     * bindContent asserts this is non-null, so showForSearch with a null product throws there.
     */
    var productData: SearchGoodEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with the current top activity as context, not with this dialog's
        // own context.
        val root = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_clopboard_good, null)
        val ivClose = root.findViewById<View>(R.id.ivClose)
        val tvKeyWord = root.findViewById<TextView>(R.id.tvKeyWord)
        val vClick = root.findViewById<LinearLayout>(R.id.vClick)
        val tvBuy = root.findViewById<TextView>(R.id.tvBtnGoToGoodDetail)

        ivClose.setOnClickListener(GoodsDialogCloseListener(this))

        tvBuy.setOnClickListener(GoodsDialogActionListener(this))

        vClick.setOnClickListener(GoodsDialogOpenListener(this))

        setContentView(root)
        // Only outside touches are blocked; the back key can still cancel, because setCancelable
        // is never changed.
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        val params = window!!.attributes
        super.show()
        // Width is ScreenUtils.getScreenWidth() less ConvertUtils.dp2px(60f). It is applied to the window only after super.show().
        val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)
        params.width = width
        window!!.attributes = params
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Shift the dialog upward from the screen center
        val offsetParams = window?.attributes
        // y is in pixels, so on a screen where dp2px(50f) is 150 the dialog sits 150 px above
        // center.
        offsetParams?.y = -ConvertUtils.dp2px(50f)
        window!!.attributes = offsetParams
    }

    /**
     * Must run after show(), because before setContentView these findViewById calls return null.
     */
    private fun bindContent() {
        // Throws ClassCastException if the dialog was built with a context that is not a
        // ContextThemeWrapper.
        val ctx = (context as ContextThemeWrapper).baseContext
        val product = productData!!
        ImageLoader2.loadPlaceholderImage(ctx, product.pict_url, findViewById(R.id.ivItemPng))
        val userType = product.user_type
        val res = context.resources
        // For user_type "1" this looks up ic_shop_user_type_1; getIdentifier returns 0 when no
        // such drawable exists.
        val shopType = res.getIdentifier("ic_shop_user_type_$userType", "drawable", context.packageName)
        val tvshopTitle = findViewById<TextView>(R.id.tvItemTitle)
        tvshopTitle.text = SpanUtils.buildSpanFromResource(context, product.title, shopType)

        // A null or blank coupon_amount becomes "0". Any non-numeric value makes the BigDecimal constructor
        // throw.
        val couponPrice = productData?.coupon_amount?.takeIf { it.isNotBlank() } ?: "0"
        // For example "5.00" becomes "5" and "0.00" becomes "0".
        val couponPriceTemp = BigDecimal(couponPrice).stripTrailingZeros().toPlainString()

        val couponAmount = product.coupon_amount
        // The coupon counts only if coupon_amount is non-blank and not numerically zero, so "0.00"
        // also clears hasCoupon.
        var hasCoupon = true
        if (couponAmount == null || couponAmount.isBlank()) {
            hasCoupon = false
        }
        if (couponPriceTemp == "0") {
            hasCoupon = false
        }

        val tvReturnMoney = findViewById<TextView>(R.id.tvItemReturnMoney)
        val tvCoupon = findViewById<TextView>(R.id.tvItemCoupon)
        val tvGo = findViewById<TextView>(R.id.tvBtnGoToGoodDetail)
        val click = findViewById<TextView>(R.id.tvShare)

        // An exact string match: "0.00" is not equal to "0" and takes the cash-back branch. This
        // branch leaves tvCoupon's visibility unchanged.
        if (product.cash_back == "0") {
            tvReturnMoney.visibility = View.GONE
            tvReturnMoney.text = ""
            tvGo.text = "购买"
            click.text = "分享"
        } else {
            tvReturnMoney.visibility = View.VISIBLE
            if (!hasCoupon) {
                tvCoupon.visibility = View.GONE
                val fee: String
                // Operation staff see their own cash-back instead of the user fee
                if (MisuApplication.isLoggedIn() && TextUtils.equals("1", MisuApplication.user.isOm)) {
                    fee = PriceFormatter.formatPriceTwoDecimals(product.operation_staff_cash_back)
                    tvGo.text = "购买省${fee}元"
                    click.text = "分享赚${fee}元"
                    tvReturnMoney.text = "约返${product.operation_staff_cash_back}元"
                } else {
                    fee = PriceFormatter.formatPriceTwoDecimals(product.user_fee)
                    tvGo.text = "购买省${fee}元"
                    click.text = "分享赚${fee}元"
                    tvReturnMoney.text = "约返${product.user_fee}元"
                }
            } else {
                tvCoupon.visibility = View.VISIBLE
                tvCoupon.text = "优惠券 ${product.coupon_amount}元"
                // Logged-out users always get user_fee, and isOm is read only when the user is
                // logged in.
                val fee = if (MisuApplication.isLoggedIn()) {
                    if (TextUtils.equals("1", MisuApplication.user.isOm)) {
                        PriceFormatter.formatPriceTwoDecimals(product.operation_staff_cash_back)
                    } else {
                        PriceFormatter.formatPriceTwoDecimals(product.user_fee)
                    }
                } else {
                    PriceFormatter.formatPriceTwoDecimals(product.user_fee)
                }
                // coupon_amount is non-blank here because hasCoupon is true. With a fee of 1.5 and
                // a coupon_amount of "5", count is 6.5f. Either toFloat throws if its text is not
                // numeric.
                val count = fee.toFloat() + product.coupon_amount.toFloat()
                tvGo.text = "购买省" + PriceFormatter.formatPriceTwoDecimals(count.toString()) + "元"
                click.text = "分享赚" + PriceFormatter.formatPriceTwoDecimals(fee) + "元"
                tvReturnMoney.text = "约返" + fee + "元"
            }

        }

        val originPrice = PriceFormatter.formatPriceTwoDecimals(product.price)
        val sp = SpannableString(originPrice)
        // The strikethrough covers the whole formatted original price.
        sp.setSpan(StrikethroughSpan(), 0, sp.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tvItemPriceOringal).text = sp
        val wPost9 = "¥${PriceFormatter.formatPriceTwoDecimals(product.post_coupon_price)}"
        val wPost9Sp = SpannableStringBuilder(wPost9)
        // Only the text size is set; a null family, style 0 and null colors leave the other
        // attributes unchanged.
        val stylePrice = TextAppearanceSpan(null, 0, ConvertUtils.dp2px(16f), null, null)
        // The span covers only index 0, the leading "¥", and gives it text size ConvertUtils.dp2px(16f).
        wPost9Sp.setSpan(stylePrice, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tvItemPrice).text = wPost9Sp
    }

    fun showForSearch(searchText: String, product: SearchGoodEntity?, link: String) {
        // show() must come first so onCreate has inflated the views that bindContent and the
        // listener setup look up.
        this.show()
        AnalyticsTracker.trackLinkPopup(link)
        this.link = link
        this.productData = product
        // Runs after productData is assigned, because bindContent asserts it is non-null.
        this.bindContent()
        // Each call replaces the tvTurnChain and tvShare listeners with ones bound to the new
        // link.
        findViewById<TextView>(R.id.tvTurnChain).setOnClickListener(TurnChainClickListener(this, link))
        findViewById<TextView>(R.id.tvShare).setOnClickListener(ShopLinkClickListener(this, link, product))
    }

    fun copyClipText() {
        // Passes the current clipboard text to SPUtils.getInstance().put under the key "clipText".
        SPUtils.getInstance().put("clipText", ClipboardUtils.getClipboardText().toString())
    }

    /**
     * Logged-out users are sent to LoginActivity, and no request is made.
     */
    fun requestTpwd(content: String, goodData: SearchGoodEntity) {
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance()
                .apiService
                .changeLink(RequestTPWD(content, goodData.coupon_share_url))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TpwdShareCallback(this, context))
        } else {
            LoginActivity.startActivity(ActivityUtils.getTopActivity())
        }
    }

    /**
     * The clipboard text is saved even when logged out. The link!! check runs only on the
     * logged-in path.
     */
    fun checkCoupon() {
        copyClipText()
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance()
                .apiService
                .checkCouponReward(RequestCheckCoupon(link!!))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CouponCheckCallback(this, context))
        }
        // Dismisses right away without waiting for the response, which CouponCheckCallback
        // receives later.
        this.dismiss()
    }

    fun goToDetail() {
        // Throws before the detail screen starts if no link has been stored; productData is passed
        // even if it is null.
        AnalyticsTracker.trackLinkPopupPurchaseProvince(link!!)
        GoodDetailActivity.startActivity(context, productData)
        checkCoupon()
    }

}
