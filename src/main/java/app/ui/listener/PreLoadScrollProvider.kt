/*
 * Each call to invoke builds a new PreLoadRecyclerOnScrollListener whose onLoadMore calls the
 * activity's requestData. The scroll listener and RecommendRefreshListener therefore load through
 * the same method.
 */
package app.ui.listener

import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener

class PreLoadScrollProvider(private val activity: PlatfromRecommodActivity) :
    Function0<PreLoadRecyclerOnScrollListener> {

    override fun invoke(): PreLoadRecyclerOnScrollListener {
        return  object : PreLoadRecyclerOnScrollListener() {
            override fun onLoadMore() {
                activity.requestData()
            }
        }
    }


}
