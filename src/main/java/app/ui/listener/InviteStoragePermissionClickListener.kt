package app.ui.listener

import android.Manifest
import android.view.View
import app.util.AnalyticsTracker
import f.z.a.n_2

class InviteStoragePermissionClickListener(val holder: InviteCallback) :
    View.OnClickListener {
    /**
     * Records the save event, then passes the storage write permission to n_2 and hands the result
     * to InvitePermissionConsumer.
     */
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationSavePicture()
        n_2(holder.activity)
          .d(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .j(InvitePermissionConsumer(this))
    }
}
