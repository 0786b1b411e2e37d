/*
 * Click listener that forwards every tap on its view to the category dialog's handleClick.
 */
package app.dialog

import android.view.View
import com.rendalio.misu.dialog.CategoryShowDialog

internal class DialogClickListener constructor(private val dialog: CategoryShowDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.handleClick()
    }
}
