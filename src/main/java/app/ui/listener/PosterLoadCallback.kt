/*
 * When a poster is chosen in PosterDialog, loads the image address at that index of the goods
 * entity's list as a bitmap into a SelectedPosterTarget. The target keeps this callback so it can
 * reach the activity.
 */
package app.ui.listener

import com.bumptech.glide.Glide
import com.rendalio.misu.activity.ShareGoodsActivity
import app.dialog.PosterDialog

class PosterLoadCallback(val owner: SharePosterClickListener) : PosterDialog.OnPosterSelectListener {
    override fun onPosterSelected(position: Int) {
        Glide.with(owner.activity)
            .asBitmap()
            .load(ShareGoodsActivity.getGoodsEntity(owner.activity)?.list!![position] as String)
            .into(
                SelectedPosterTarget(this)
            )
    }

}
