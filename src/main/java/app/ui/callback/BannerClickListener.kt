/*
 * Sends a tapped banner to ActionRouter, using the banner item at that position.
 */
package app.ui.callback

import com.rendalio.misu.entity.BtnBean
import com.rendalio.misu.entity.LifeEntity
import com.youth.banner.listener.OnBannerListener
import app.util.ActionRouter

class BannerClickListener(val callback: LifeDataCallback, val entity: LifeEntity) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // position indexes entity.banners, the same list LifeDataCallback passes to setImages, so
        // the two must stay aligned.
        ActionRouter.handleAction(callback.fragment.activity, entity.banners.get(position) as BtnBean)
    }
}
