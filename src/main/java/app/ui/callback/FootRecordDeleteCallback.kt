/*
 * Observer for the delete request on the footprint list. On success it hides the delete bar, drops
 * the selected records and resets the fragment and the host's delete button.
 */
package app.ui.callback

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.net.BaseObserver
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFootRecordFragment
import com.blankj.utilcode.util.ToastUtils

class FootRecordDeleteCallback(
    val fragment: MyFootRecordFragment,
    context: Context,
    f: BaseFragment
) : BaseObserver<BaseResponse<Any?>>(context, f) {
    /**
     * No loading indicator or error view is shown for this request.
     */
    override fun shouldShowLoading(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun onSuccess(response: BaseResponse<Any?>?) {
        val llDeleteRecord = fragment.requireView().findViewById<LinearLayout>(R.id.llDeleteRecord)
        llDeleteRecord.visibility = View.GONE

        // This must run before selectedRecords is cleared below, or nothing would be removed from
        // dataList.
        fragment.dataList.removeAll(fragment.selectedRecords)
        fragment.adapter.notifyDataSetChanged()
        fragment.resetState()
        ToastUtils.showLong("删除成功")
        fragment.selectedRecords.clear()
        (fragment.activity as BrowserRecordActivity).resetDeleteButton()
    }

}
