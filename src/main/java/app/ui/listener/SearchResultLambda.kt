/*
 * Holds a search response so that calling invoke later hands exactly that response to the
 * callback's handleSearchResult.
 */
package app.ui.listener

import com.rendalio.misu.entity.SearchResultV2Entity

class SearchResultLambda(
    private val callback: PlatformRecommendCallback,
    private val response: SearchResultV2Entity
) : Function0<Unit> {

    override fun invoke() {

        callback.handleSearchResult(response)
    }

}
