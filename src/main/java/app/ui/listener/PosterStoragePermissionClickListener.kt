package app.ui.listener

import android.Manifest
import android.view.View
import app.util.AnalyticsTracker
import f.z.a.n_2

class PosterStoragePermissionClickListener(val holder: InviteCallback) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackInvitationSharePosters()
        n_2(holder.activity)
          .d(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .j(PosterPermissionConsumer(this))
    }
}
