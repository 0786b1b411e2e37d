/*
 * Handles loadSingleMenu's response by opening SecondActivityAcitivity with entity.result, passed
 * even when it is null. The error-view hook answers false.
 */
package app.util

import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.activity.SecondActivityAcitivity
import com.rendalio.misu.entity.SingleEntity

class SingleMenuCallback(private val hostContext: Context, context: Context) : BaseObserver<SingleEntity>(context) {
    override fun onSuccess(entity: SingleEntity?) {
        SecondActivityAcitivity.start(hostContext, entity?.result)
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }
}
