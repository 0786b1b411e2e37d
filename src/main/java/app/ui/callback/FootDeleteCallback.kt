/*
 * Handles the server reply to deleting browsing records on the footprint screen. A success hides
 * the delete bar, empties the fragment's list and adapter, clears the selection, shows the empty
 * view, resets the host activity's delete button and refreshes edit mode. No loading indicator or
 * error view is shown for this request.
 */
package app.ui.callback

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.entity.BrowserRecordEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFootRecordFragment
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import java.util.ArrayList

class FootDeleteCallback(
    val fragment: MyFootRecordFragment,
    context: Context,
    fragment1: BaseFragment
) : BaseObserver<BaseResponse<Any>>(context, fragment1) {
    override fun onSuccess(response: BaseResponse<Any>?) {
        fragment.requireView().findViewById<LinearLayout>(R.id.llDeleteRecord).visibility = View.GONE
        fragment.dataList.clear();
        fragment.adapter.setAfterDataChange()
        // The adapter is given a fresh empty list rather than dataList.
        fragment.adapter.setList(ArrayList<BrowserRecordEntity>())
        ToastUtils.showLong("删除成功");
        fragment.selectedRecords.clear();
        fragment.showEmptyView()
        (fragment.activity as BrowserRecordActivity).resetDeleteButton()
        fragment.refreshEditMode()
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }
}
