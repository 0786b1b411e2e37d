/*
 * Background task started by PosterCodeTarget after the code image is set; it sends a message with
 * what = 1 to the share page's handler.
 */
package app.ui.listener

import android.os.Message
import com.rendalio.misu.activity.ShareGoodsActivity

class PosterCodeMessageRunnable(private val target: PosterCodeTarget) : Runnable {
    override fun run() {
        val message = Message()
        message.what = 1
        ShareGoodsActivity.getHandler(target.activity)!!.sendMessage(message)
    }
}
