/*
 * Opens the fragment's payment time picker on each click by calling show() on fetchTimePickerView.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.fragment.UploadOrderNumberTipFragment

class PayTimePickerClickListener(val fragment: UploadOrderNumberTipFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.fetchTimePickerView.show()
    }
}
