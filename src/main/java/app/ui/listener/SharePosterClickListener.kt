/*
 * Records the poster-sharing analytics event, then opens PosterDialog for the current goods
 * entity. The callback passed in is built from this listener, whose public activity field later
 * steps use.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.activity.ShareGoodsActivity
import app.dialog.PosterDialog
import app.util.AnalyticsTracker

class SharePosterClickListener(val activity: ShareGoodsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.trackSharingPosters()
        PosterDialog(activity, PosterLoadCallback(this)).showPosters(ShareGoodsActivity.getGoodsEntity(activity)!!)
    }

}
