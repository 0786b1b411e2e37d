package app.ui.callback

import android.view.View
import com.rendalio.misu.R
import com.rendalio.misu.fragment.MyFootRecordFragment
import f.q.b.d_2

class FootRecordClearClickListener(val fragment: MyFootRecordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click itself clears nothing. clearAllRecords runs from
        // FootRecordClearConfirmListener's onConfirm, inside a dialog_confirm layout.
        d_2.a_2(fragment.requireContext())
            .a(
                "您确定要清空足迹吗",
                null,
                null,
                null,
                FootRecordClearConfirmListener(this),
                null,
                false,
                R.layout.dialog_confirm
            ).w()
    }
}
