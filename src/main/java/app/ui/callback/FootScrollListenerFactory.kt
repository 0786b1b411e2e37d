/*
 * Each invoke builds a new PreLoadRecyclerOnScrollListener whose onLoadMore calls the footprint
 * fragment's requestData, so callers get a fresh listener per call.
 */
package app.ui.callback

import com.rendalio.misu.fragment.MyFootRecordFragment
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener

class FootScrollListenerFactory(private val fragment: MyFootRecordFragment) : () -> PreLoadRecyclerOnScrollListener {
    override fun invoke(): PreLoadRecyclerOnScrollListener {
        return object : PreLoadRecyclerOnScrollListener() {
            override fun onLoadMore() {
                fragment.requestData()
            }
        }
    }
}
