/*
 * When settings hold a customer service with a non-empty qr_url, it downloads that image and saves
 * it through CommonUtils, using the topmost activity.
 */
package app.dialog

import android.util.Log
import android.view.View
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.MisuApplication

object QrSaveClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // If customerService is null or its qr_url is empty, the click does nothing.
        if (MisuApplication.settings.customerService != null) {
            if (MisuApplication.settings.customerService.qr_url.isNotEmpty()) {
                Log.e("bean", "1")
                val activity = ActivityUtils.getTopActivity()
                CommonUtils.downloadAndSaveImage(activity, MisuApplication.settings.customerService.qr_url)
            }
        }
    }
}
