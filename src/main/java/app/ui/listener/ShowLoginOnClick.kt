/*
 * Click handler that calls initLoadingDialog on the callback's activity only when the application
 * reports no relation id.
 */
package app.ui.listener

import android.view.View
import com.rendalio.misu.MisuApplication

class ShowLoginOnClick(val item: ShakyTpwdResultCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!MisuApplication.hasRelationId()) {
            item.activity.initLoadingDialog()
        }
    }
}
