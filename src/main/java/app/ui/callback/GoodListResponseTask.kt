/*
 * Holds a search result and, when invoked, passes it to the owner's onSuccess.
 */
package app.ui.callback

import com.rendalio.misu.entity.SearchGoodListResultEntity

class GoodListResponseTask(
    val owner: FootRecordCallback,
    val response: SearchGoodListResultEntity?
) : () -> Unit {
    override operator fun invoke() {
        owner.onSuccess(response)
    }
}
