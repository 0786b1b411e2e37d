/*
 * Function object that builds a fresh scroll listener on each call. When that listener asks to
 * load more, it calls requestData on the newcomer activity.
 */
package app.ui.listener

import com.rendalio.misu.activity.NewComerGoodActivity
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener

class NewComerLoadMoreFactory(private val activity: NewComerGoodActivity) : () -> PreLoadRecyclerOnScrollListener {
    override fun invoke(): PreLoadRecyclerOnScrollListener {
        return object : PreLoadRecyclerOnScrollListener() {
            override fun onLoadMore() {
                activity.requestData()
            }
        }
    }
}
