/*
 * Wraps one response so that invoking it later hands that response to the owner's handleResult.
 */
package app.ui.listener

import com.rendalio.misu.entity.SearchGoodListResultEntity

class ResponseCallbackLambda(
    private val owner: RecordCallback,
    private val response: SearchGoodListResultEntity
) : () -> Unit {
    override fun invoke() {
        owner.handleResult(response)
    }
}
