/*
 * On click, opens a confirm popup with the dialog_confirm layout that asks whether to clear the
 * footprints. Confirming runs FootRecordClearConfirmListener, which clears the fragment's records.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.R
import com.rendalio.misu.fragment.MyFootRecordFragment
import com.lxj.xpopup.XPopup

class FootRecordClearClickListener(val fragment: MyFootRecordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(fragment.requireContext())
            .asConfirm(
                "您确定要清空足迹吗",
                null,
                null,
                null,
                FootRecordClearConfirmListener(this),
                null,
                false,
                R.layout.dialog_confirm
            ).show()
    }
}
