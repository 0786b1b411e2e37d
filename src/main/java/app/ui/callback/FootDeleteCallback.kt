package app.ui.callback

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.BrowserRecordActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFootRecordFragment
import app.net.BaseObserver
import f.b.a.b.pb
import java.util.ArrayList

class FootDeleteCallback(
    val fragment: MyFootRecordFragment,
    context: Context,
    fragment1: BaseFragment
) : BaseObserver<BaseResponse<Any>>(context, fragment1) {
    /**
     * Success resets the screen to empty: the delete bar hides, the data, adapter and selection
     * are cleared, and the empty view shows.
     */
    override fun onSuccess(response: BaseResponse<Any>?) {
        fragment.requireView().findViewById<LinearLayout>(R.id.llDeleteRecord).visibility = View.GONE
        fragment.dataList.clear();
        fragment.adapter.O()
        fragment.adapter.c(ArrayList<SearchGoodEntity>())
        pb.b("删除成功");
        fragment.selectedList.clear();
        fragment.showEmptyView()
        (fragment.activity as BrowserRecordActivity).initHeaderLeftClick()
        fragment.updateDeleteState()
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }
}
