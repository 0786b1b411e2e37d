/*
 * Opens the city picker on tap, asking for location permission first when needed.
 */
package app.ui.callback

import android.Manifest
import android.content.pm.PackageManager
import android.view.View

import androidx.core.content.ContextCompat

import com.tbruyelle.rxpermissions2.RxPermissions

class LocationPermissionClickListener(val parent: CityPickCallback): View.OnClickListener {
    override fun onClick(v: View?) {
        // Only coarse location is checked, but both coarse and fine are requested. The emitted
        // Boolean goes to LocationPermissionCallback, which opens the picker or shows a toast.
        if (ContextCompat.checkSelfPermission(parent.fragment.activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RxPermissions(parent.fragment.activity!!).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION).subscribe(LocationPermissionCallback<Any?>(this))
        } else parent.fragment.showCityPicker()
    }
}
