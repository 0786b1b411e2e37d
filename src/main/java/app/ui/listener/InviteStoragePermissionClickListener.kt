package app.ui.listener

import android.Manifest
import android.view.View
import app.util.AnalyticsTracker
import com.tbruyelle.rxpermissions2.RxPermissions

class InviteStoragePermissionClickListener(val holder: InviteCallback) :
    View.OnClickListener {
    /**
     * Records the save event, then passes the storage write permission to RxPermissions and hands the result
     * to InvitePermissionConsumer.
     */
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationSavePicture()
        RxPermissions(holder.activity)
          .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .subscribe(InvitePermissionConsumer(this))
    }
}
