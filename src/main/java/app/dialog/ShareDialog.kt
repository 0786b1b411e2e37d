package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.rendalio.misu.R
import com.rendalio.misu.activity.GoodDetailActivity

/**
 * Share sheet of the goods detail page: share the goods link to WeChat, copy it, or cancel. The
 * link, title and picture are read from the activity when a button is tapped.
 */
class ShareDialog(private val activity: GoodDetailActivity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = ShareBoardViewFactory.invoke()
        contentView.findViewById<View>(R.id.llShareWechat).setOnClickListener(ShareDialogWeixinListener(this))
        contentView.findViewById<View>(R.id.llShareCopy).setOnClickListener(ShareDialogCopyListener(this))
        contentView.findViewById<View>(R.id.tvShareCancel).setOnClickListener(ShareDialogDismissListener(this))
        setContentView(contentView)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun getShareUrl(): String? = activity.shareUrl

    fun getShareTitle(): String? = activity.title

    fun getSharePic(): String? = activity.mainPic
}
