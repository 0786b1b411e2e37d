package app.ui.callback

import f.b.a.b.pb

import g.a.f.g_2

class LocationPermissionCallback<T>(private val parentListener: LocationPermissionClickListener): g_2<Boolean> {

    /**
     * The city picker opens only when the permission result is true.
     */
    override fun accept(success: Boolean) {
        if (success) {
            parentListener.parent.fragment.showCityPicker()
        } else {
            pb.b("请允许定位权限")
        }
    }
}
