/*
 * Shows one feedback entry in a bottom popup sized to ninety percent of the app screen height.
 * onCreate fills in the question text and the formatted create_time, a five-column grid of the
 * attached images, and a list of replies. The image grid is hidden when there are no images, and
 * the reply list is left empty when there are no replies. Reply editor actions go to
 * FeedbackReplyEditorListener and the close icon goes to FeedbackCloseListener. Each listener is
 * given the dialog itself, which exposes etRecall and close() for them.
 */
package com.rendalio.misu.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.FeedbackInfoAdapter
import com.rendalio.misu.adapter.ShowStringPicAdapter
import com.rendalio.misu.entity.FeedbackHistoryEntity
import app.dialog.FeedbackCloseListener
import app.dialog.FeedbackReplyEditorListener
import app.dialog.PicClickListener
import app.util.TimeUtils
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

class FeedbackInfoDIalog(val item: FeedbackHistoryEntity.Hitory, val context: FragmentActivity, val type: String) : BottomPopupView(context) {

    private var rvPic : RecyclerView? = null
    private var rvList : RecyclerView? = null
    private var tvUserMsg: TextView? = null

    private var ivCustomer: ImageView? = null
    private var tvCustomer: TextView? = null
    /**
     * Public, unlike the other views, so code holding the dialog, such as the listener given this
     * dialog in onCreate, can read or change the reply field.
     */
    var etRecall: EditText? = null

    private var tvTime: TextView? = null
    private var ivClose: ImageView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_feedback_info

    override fun getPopupHeight(): Int {
        // Ninety percent of ScreenUtils.getAppScreenHeight(), multiplied before dividing; 2000 gives 1800.
        return ScreenUtils.getAppScreenHeight() * 9/10
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化控件
        rvPic = rootView?.findViewById(R.id.rvPic)
        rvList = rootView?.findViewById(R.id.rvList)
        tvUserMsg = rootView?.findViewById(R.id.tvUserMsg)
        ivCustomer = rootView?.findViewById(R.id.ivCustomer)
        tvCustomer = rootView?.findViewById(R.id.tvCustomer)
        etRecall = rootView?.findViewById(R.id.etRecall)
        tvTime = rootView?.findViewById(R.id.tvTime)
        ivClose = rootView?.findViewById(R.id.ivClose)

        val picAdapter = ShowStringPicAdapter()
        // Five thumbnails per row, so seven images fill one full row and two cells of the next.
        rvPic?.layoutManager = GridLayoutManager(context, 5)
        rvPic?.adapter = picAdapter
        // A null or empty imgs sets the grid to GONE so it takes no space. The adapter is still
        // attached but gets no data.
        if (item.imgs != null && item.imgs.size > 0) {
            rvPic?.visibility = View.VISIBLE
            picAdapter.setNewInstance(item.imgs)
            // The adapter is wrapped in a Ref.ObjectRef whose element is set to picAdapter, and
            // PicClickListener receives that holder together with the dialog.
            picAdapter.setOnItemClickListener(PicClickListener(this, Ref.ObjectRef<ShowStringPicAdapter>().apply { element = picAdapter }))
        } else {
            rvPic?.visibility = View.GONE
        }

        tvUserMsg?.text = item.question
        tvTime?.text = TimeUtils.formatSecondsDateTime(item.create_time)

        // With null or empty replies, rvList is given no layout manager or adapter, so it shows
        // nothing.
        if (item.replies != null && item.replies.size > 0 ){
            val adapter = FeedbackInfoAdapter()
            // The Context here is ActivityUtils.getTopActivity(), not the context the picture grid
            // uses.
            rvList?.layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
            rvList?.adapter = adapter
            adapter.setNewInstance(item.replies)
        }

        // 回复
        etRecall?.setOnEditorActionListener(FeedbackReplyEditorListener(this))
        // 关闭
        ivClose?.setOnClickListener(FeedbackCloseListener(this))
    }

    /**
     * Public dismiss entry point for the listeners, which receive the dialog rather than the popup
     * internals.
     */
    fun close() {
        dismiss()
    }

}
