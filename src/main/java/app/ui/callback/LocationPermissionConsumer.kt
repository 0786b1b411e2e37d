package app.ui.callback

import f.b.a.b.pb
import g.a.f.g_2

class LocationPermissionConsumer<T>(val listener: LocationClickListener) : g_2<Any?> {
    override fun accept(o: Any?) {
        // The emitted value must be a Boolean, or this cast throws ClassCastException.
        accept(o as Boolean)
    }

    /**
     * true loads categories; false only shows a message.
     */
    fun accept(o: Boolean) {
        if (o) {
            listener.fragment.requestCategories()
        } else {
            pb.b("请允许定位权限")
        }
    }
}
