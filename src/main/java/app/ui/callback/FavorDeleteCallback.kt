/*
 * Finishes deleting one favourite. The entity held by the callback is removed from the fragment's
 * list and the adapter is refreshed. The empty view appears once the list is empty, and a toast
 * confirms the deletion. Loading, the error view and the base observer's empty-data check are all
 * off.
 */
package app.ui.callback

import android.content.Context
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.MyFavorFragment

class FavorDeleteCallback(
    val fragment: MyFavorFragment,
    context: Context,
    f: BaseFragment,
    val entity: SearchGoodEntity
) : BaseObserver<BaseResponse<Any?>>(context, f) {
    override fun shouldShowLoading(): Boolean {
        return false
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }

    override fun onSuccess(response: BaseResponse<Any?>?) {
        fragment.goodList.remove(entity)
        fragment.adapter.notifyDataSetChanged()
        if (fragment.goodList.isEmpty()) fragment.showEmptyView()
        ToastUtils.showLong("删除成功")
    }
}
