/*
 * On click, records the share-poster event, then requests storage write permission through
 * RxPermissions. The result goes to PosterPermissionConsumer, which posts what = 2.
 */
package app.ui.listener

import android.Manifest
import android.view.View
import app.util.AnalyticsTracker
import com.tbruyelle.rxpermissions2.RxPermissions

class PosterStoragePermissionClickListener(val holder: InviteCallback) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationSharePosters()
        RxPermissions(holder.activity)
          .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .subscribe(PosterPermissionConsumer(this))
    }
}
