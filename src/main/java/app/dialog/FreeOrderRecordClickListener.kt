/*
 * Opens the free-order screen for the popup's platform_order_id. It starts from whichever activity
 * is on top at click time, not from the clicked view.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.entity.SettingResultEntity
import com.blankj.utilcode.util.ActivityUtils

class FreeOrderRecordClickListener(private val popup: SettingResultEntity.FreeOrderRecordPopup) : View.OnClickListener {

    override fun onClick(v: View) {
        FreeOrderActivity.launcher.start(ActivityUtils.getTopActivity(), popup.platform_order_id)
    }
}
