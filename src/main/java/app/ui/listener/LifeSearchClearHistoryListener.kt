/*
 * Clears the search history in three places: the in-memory list, the adapter that displays it, and
 * the stored preferences. It then confirms with a long toast.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.LifeSearchActivity
import com.blankj.utilcode.util.ToastUtils

/**
 * 清除历史按钮：清历史列表 + adapter + SP 移除 + toast。
 */
class LifeSearchClearHistoryListener(private val activity: LifeSearchActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.historyList.clear()
        activity.historyAdapter!!.setList(activity.historyList)
        // The editor and the adapter must already be set, or the !! operators throw. commit writes
        // the removal of the key synchronously.
        activity.editor!!.remove("LifeSearchHistory")
        activity.editor!!.commit()
        activity.historyAdapter!!.notifyDataSetChanged()
        ToastUtils.showLong("历史搜索记录清除成功!")
    }
}
