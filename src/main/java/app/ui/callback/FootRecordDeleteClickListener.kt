/*
 * Starts deletion of the selected footprint records. When none are selected, it only shows a toast
 * asking the user to choose records first.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.fragment.MyFootRecordFragment
import com.blankj.utilcode.util.ToastUtils

class FootRecordDeleteClickListener(val fragment: MyFootRecordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.selectedRecords.size != 0) {
            fragment.deleteSelectedRecords()
        } else {
            ToastUtils.showLong("请选择您要删除的记录")
        }
    }
}
