/*
 * Click handler that closes a ReceiveCashDialog through its close() method instead of dismiss().
 */
package app.dialog

import android.view.View
import com.rendalio.misu.dialog.ReceiveCashDialog

class DismissCallbackListener(private val dialog: ReceiveCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.close()
    }
}
