/*
 * Receives the location permission result. When permission is granted it opens the city picker on
 * the click listener's parent fragment, and otherwise it shows a toast.
 */
package app.ui.callback

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

class LocationPermissionCallback<T>(private val parentListener: LocationPermissionClickListener): Consumer<Boolean> {

    override fun accept(success: Boolean) {
        if (success) {
            parentListener.parent.fragment.showCityPicker()
        } else {
            ToastUtils.showLong("请允许定位权限")
        }
    }
}
