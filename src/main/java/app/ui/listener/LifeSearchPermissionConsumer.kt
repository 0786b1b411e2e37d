package app.ui.listener

import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.LifeSearchActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.functions.Consumer

/**
 * When permission is granted, wires the search field and the history taps. When denied, passes a
 * location-permission message to ToastUtils.showLong and closes the activity.
 */
class LifeSearchPermissionConsumer<T>(val activity: LifeSearchActivity) : Consumer<T> {

    fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            activity.findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(SearchEditorActionListener(this))
            activity.historyAdapter!!.setOnItemClickListener(SearchHistoryItemClickListener(this))
            return
        }
        ToastUtils.showLong("请允许定位权限")
        activity.finish()
    }

    override fun accept(obj: T) {
        // The emitted value must be a Boolean, or the cast throws ClassCastException.
        handlePermissionResult(obj as Boolean)
    }
}
