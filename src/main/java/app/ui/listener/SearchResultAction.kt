/*
 * Deferred action that, when invoked, passes its stored search response to the host's showResult.
 */
package app.ui.listener

import com.rendalio.misu.entity.SearchResultV2Entity

class SearchResultAction(val host:NewComerRequestObserver, val response: SearchResultV2Entity) : () -> Unit {

    override fun invoke()= loadSearchResult()

    private fun loadSearchResult() {
        host.showResult(response)
    }

}
