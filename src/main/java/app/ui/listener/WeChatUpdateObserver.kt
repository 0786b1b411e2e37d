package app.ui.listener

import android.content.Context
import app.event.UserInfoUpdatedEvent
import app.net.BaseObserver
import com.rendalio.misu.entity.BaseResponse

/**
 * Handles the profile update result. A non-null response posts a UserInfoUpdatedEvent on the
 * default EventBus and then closes the editing screen. A null response does nothing, and business
 * errors are left to the base observer.
 */
class WeChatUpdateObserver(
    private val listener: WeChatSaveListener,
    context: Context
) : BaseObserver<BaseResponse<Any>>(context) {

    override fun onSuccess(t: BaseResponse<Any>?) {
        if(t!=null){
            org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoUpdatedEvent())
            listener.activity.finish()
        }
    }

    override fun handleBusinessError(t: BaseResponse<Any>?) {
        super.handleBusinessError(t)
    }

}
