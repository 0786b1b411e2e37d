/*
 * Wraps a stored response as a no-argument function that passes it to
 * recommendCallback.applyResponse.
 */
package app.ui.callback

import com.rendalio.misu.entity.SearchResultV2Entity

internal class SearchResponseAction(val recommendCallback: RecommendCallback, val response: SearchResultV2Entity) : () -> Unit {
    override fun invoke() =
            recommendCallback.applyResponse(response)
}
