package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.TakeFoodActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

/** 列表项点击：已登录时按条目请求，未登录时跳转登录。 */
class TakeFoodItemClickListener(
    private val activity: TakeFoodActivity,
) : OnItemClickListener {

    /**
     * Position must be a valid index into the adapter's data list; both fields come from that one
     * entry.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (MisuApplication.isLoggedIn()) {
            activity.geturl(
                activity.mTakeFoodAdapter.data[position].search_type,
                activity.mTakeFoodAdapter.data[position].active_id,
            )
        } else {
            // Not logged in: no request is sent, only the login screen opens.
            LoginActivity.startActivity(activity)
        }
    }
}
