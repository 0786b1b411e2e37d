package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader2
import com.blankj.utilcode.util.ScreenUtils
import com.rendalio.misu.R
import com.rendalio.misu.entity.SettingResultEntity

/**
 * Reminds the user of a free order in progress: the goods picture, name and price, a button that
 * opens the order (FreeOrderRecordClickListener) and a close icon.
 */
class FreeOrderDialog(private val activity: Activity) : Dialog(activity) {

    private var contentView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView = View.inflate(activity, R.layout.dialog_free_order_record, null)
        contentView!!.findViewById<View>(R.id.ivClose).setOnClickListener(FreeOrderDialogDismissListener(this))
        setContentView(contentView!!)
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        attributes.width = ScreenUtils.getScreenWidth() / 6 * 5
        window!!.attributes = attributes
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showFreeOrder(popup: SettingResultEntity.FreeOrderRecordPopup?) {
        if (popup == null) {
            return
        }
        // show() comes first: the content view is set in onCreate, which the first show runs.
        show()
        val view = contentView!!
        ImageLoader2.loadRoundedImageSmall(activity, popup.product_img_url, view.findViewById<ImageView>(R.id.ivPic))
        view.findViewById<TextView>(R.id.tvTitle).text = popup.product_name
        view.findViewById<TextView>(R.id.tvContent).text = "免单金额 ¥" + popup.price
        val openOrder = FreeOrderRecordClickListener(popup)
        view.findViewById<View>(R.id.tvBtn).setOnClickListener {
            openOrder.onClick(it)
            dismiss()
        }
    }
}
