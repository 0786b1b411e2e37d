/*
 * Marks the tapped poster as selected and previews its image in the popup's ivPoster view.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ChangePosterAdapter
import com.rendalio.misu.entity.ShareGoodsEntity
import app.util.ImageLoader2

internal class PosterItemClickListener(
    private val popup: PosterPopup,
    private val adapter: ChangePosterAdapter,
    private val entity: ShareGoodsEntity
) : OnItemClickListener {

    /**
     * position indexes both the adapter and entity.list, so the two must line up. The selection is
     * stored on the constructor's ChangePosterAdapter, not on the adapter argument, and no redraw
     * is requested.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.setSelectedPosition(position)
        ImageLoader2.loadPlaceholderImage(
            ActivityUtils.getTopActivity(), entity.list[position],
            popup.findViewById<ImageView>(R.id.ivPoster)
        )
    }
}
