/*
 * Acts as a factory: each invoke creates a new PreLoadRecyclerOnScrollListener whose onLoadMore
 * calls the fragment's requestData.
 */
package app.ui.callback

import com.rendalio.misu.fragment.SecondActivityFragment
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener
import kotlin.jvm.functions.Function0

class ScrollListenerProvider(val fragment: SecondActivityFragment) :
    () -> PreLoadRecyclerOnScrollListener {

    override fun invoke(): PreLoadRecyclerOnScrollListener {
        return object : PreLoadRecyclerOnScrollListener() {
            override fun onLoadMore() {
                fragment.requestData()
            }
        }
    }
}
