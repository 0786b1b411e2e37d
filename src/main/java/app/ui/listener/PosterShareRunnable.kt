/*
 * Sends an empty Message with what set to 3 to the share activity's handler. The activity is
 * reached through target, then callback, then owner.
 */
package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.ShareGoodsActivity

class PosterShareRunnable(private val target: SelectedPosterTarget) : Runnable {
    override fun run() {
        val message = Message()
        message.what = 3
        ShareGoodsActivity.getHandler(target.callback.owner.activity)!!
            .sendMessage(message)
    }

}
