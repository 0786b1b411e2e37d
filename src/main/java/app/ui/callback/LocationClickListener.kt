/*
 * On click, requests coarse and fine location permission through RxPermissions.
 * LocationPermissionConsumer receives the result and then either loads categories or shows a
 * toast.
 */
package app.ui.callback

import android.Manifest
import android.view.View
import com.rendalio.misu.fragment.LifeFragment
import com.tbruyelle.rxpermissions2.RxPermissions

class LocationClickListener(val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The activity is null when the fragment is detached, so the non-null assertion then
        // throws.
        val rxPermissions: RxPermissions = RxPermissions(fragment.activity!!)
        rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .subscribe(LocationPermissionConsumer<Any?>(this))
    }
}
