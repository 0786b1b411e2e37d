/*
 * Click handler that shows the owner activity's receiveCashDialog. It does nothing while that
 * dialog is null.
 */
package app.ui.listener

import android.view.View

class PopupDismissClickListener(val owner: FreeOrderDataCallback) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.activity.receiveCashDialog?.show()
    }
}
