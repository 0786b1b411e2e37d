/*
 * Centered guide dialog that shows one goods card: a title with an icon span, a struck-through
 * original price and a current price. onCreate inflates the layout and wires two click handlers,
 * and both of them go to MainActivity. show() sizes and positions the window, and bindContent()
 * opens the dialog and then fills its views.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import app.util.PriceFormatter
import app.util.SpanUtils

class GuideDialog(context: Context) : Dialog(context) {

    /**
     * show() is called first because, on the first call, Dialog.show() runs onCreate, which sets
     * the content view. Without it the findViewById lookups below would have no views to find.
     */
    fun bindContent() {
        this.show()
        val title = "西遇老爹鞋女款ins潮2022新款鞋子显脚小百搭厚底..."

        // getIdentifier yields 0 when the drawable name is not found, and the elvis falls back to
        // 0 when context is null.
        val typeIcon = context?.resources?.getIdentifier("ic_shop_user_type_1", "drawable", context?.packageName
                ?: "")
                ?: 0
        val builder1 = SpanUtils.buildSpanFromResource(context!!, title, typeIcon)
        val tvTitle = findViewById<TextView>(R.id.tvItemTitle)
        tvTitle.text = builder1

        val tvOringal = findViewById<TextView>(R.id.tvItemPriceOringal)
        val oringalPrice = "¥" + PriceFormatter.formatPriceTwoDecimals("299")
        val spannableString = SpannableString(oringalPrice)
        spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvOringal.text = spannableString


        val tvPrice = findViewById<TextView>(R.id.tvItemPrice)
        val promotionPrice = "¥" + PriceFormatter.formatPriceTwoDecimals("299")
        val spannableString2 = SpannableStringBuilder(promotionPrice)
        // Only the first character, the "¥" prefix, gets the 16dp size. dp2px converts it to
        // pixels, which is what TextAppearanceSpan expects.
        spannableString2.setSpan(TextAppearanceSpan(null, Typeface.NORMAL, ConvertUtils.dp2px(16f), null, null), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tvPrice.text = spannableString2


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(ActivityUtils.getTopActivity(), R.layout.dialog_guide, null)
        view.findViewById<View>(R.id.ivTips).setOnClickListener(GuideTipsClickListener(this))
        view.findViewById<View>(R.id.rlMain).setOnClickListener(GuideMainClickListener(this))
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        val window = getWindow()!!
        val layoutParams = window.attributes
        super.show()
        //属性值
        layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)
        window.attributes = layoutParams
        //位置
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = getWindow()?.attributes
        attributes?.y = -ConvertUtils.dp2px(50f);
        window.attributes = attributes
    }
}
