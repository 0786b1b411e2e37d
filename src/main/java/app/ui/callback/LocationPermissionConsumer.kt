/*
 * Receives the permission result from LocationClickListener. A value of true calls LifeCategories
 * on the fragment, and false shows a toast asking the user to allow location.
 */
package app.ui.callback

import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

class LocationPermissionConsumer<T>(val listener: LocationClickListener) : Consumer<Any?> {
    override fun accept(o: Any?) {
        accept(o as Boolean)
    }

    fun accept(o: Boolean) {
        if (o) {
            listener.fragment.LifeCategories()
        } else {
            ToastUtils.showLong("请允许定位权限")
        }
    }
}
