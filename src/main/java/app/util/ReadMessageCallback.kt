/*
 * On a successful mark-read response, posts a MessageReadEvent to the default EventBus and ignores
 * the response body.
 */
package app.util

import android.content.Context
import app.event.MessageReadEvent
import app.net.BaseObserver
import com.rendalio.misu.entity.BaseResponse
import org.greenrobot.eventbus.EventBus

class ReadMessageCallback(private val hostContext: Context, context: Context) : BaseObserver<BaseResponse<*>>(context) {
    override fun onSuccess(response: BaseResponse<*>?) {
        EventBus.getDefault().post(MessageReadEvent())
    }

    override fun shouldShowErrorView(): Boolean {
        return false
    }
}
