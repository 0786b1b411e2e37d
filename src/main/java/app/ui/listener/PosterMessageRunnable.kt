/*
 * Background task started by FirstPosterTarget after the poster bitmap is set; it sends a message
 * with what = 2 to the share page's handler.
 */
package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.ShareGoodsActivity

class PosterMessageRunnable(private val target: FirstPosterTarget) : Runnable {
    override fun run() {
        val message = Message()
        message.what = 2
        ShareGoodsActivity.getHandler(target.activity)!!.sendMessage(message)
    }
}
