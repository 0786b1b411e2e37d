package app.ui.callback

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import f.b.a.b.pb

class UploadSubmitClickListener(val fragment: UploadOrderNumberTipFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val editText = fragment.findCachedViewById(R.id.etInputTaoBaoOrderNumber) as EditText
        // Checks run in order, and only the first failing one shows its message. A time of 0 or a
        // searchType of 0 counts as not chosen.
        when {
            fragment.isEmptyText(editText) -> pb.b("请粘贴订单号")
            fragment.time == 0L -> pb.b("请选择您的付款时间")
            fragment.searchType == 0 -> pb.b("请选择订单类型")
            else -> {
                val etInputTaoBaoOrderNumber = fragment.findCachedViewById(R.id.etInputTaoBaoOrderNumber) as EditText
                fragment.bindOrderNumber(etInputTaoBaoOrderNumber.text.toString())
            }
        }
    }
}
