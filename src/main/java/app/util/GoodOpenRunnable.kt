/*
 * Opens GoodDetailActivity for the given good, using ShareGoodCallback's context4 as the launching
 * context.
 */
package app.util

import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.SearchGoodEntity

class GoodOpenRunnable(val entity: SearchGoodEntity, val owner: ShareGoodCallback) : Runnable {
    override fun run() {
        GoodDetailActivity.startActivity(owner.context4, entity)
    }
}
