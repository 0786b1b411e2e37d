/*
 * Observer for the share-count request started by ShareResultListener, which checks for code "0"
 * but takes no action on it.
 */
package app.dialog

import android.content.Context
import com.rendalio.misu.entity.BaseResponse
import app.net.BaseObserver

class ShareCountCallback(private val shareListener: ShareResultListener, context: Context) : BaseObserver<BaseResponse<Any>>(context) {


    override fun onSuccess(entity: BaseResponse<Any>?) {
        if (entity?.code == "0") {                 //分享成功
        }
    }
}
