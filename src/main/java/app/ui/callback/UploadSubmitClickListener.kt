/*
 * Checks the upload form before submitting an order number. Checks run in order: empty input, then
 * unset payment time (time of 0), then unset order type (searchType of 0). The first one that
 * fails shows its toast. Only when all pass is the entered text passed to bindOrderNumber.
 */
package app.ui.callback

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import com.blankj.utilcode.util.ToastUtils

class UploadSubmitClickListener(val fragment: UploadOrderNumberTipFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val editText = fragment.requireView().findViewById<View>(R.id.etInputTaoBaoOrderNumber) as EditText
        when {
            fragment.isEmptyText(editText) -> ToastUtils.showLong("请粘贴订单号")
            fragment.time == 0L -> ToastUtils.showLong("请选择您的付款时间")
            fragment.searchType == 0 -> ToastUtils.showLong("请选择订单类型")
            else -> {
                val etInputTaoBaoOrderNumber = fragment.requireView().findViewById<View>(R.id.etInputTaoBaoOrderNumber) as EditText
                fragment.bindOrderNumber(etInputTaoBaoOrderNumber.text.toString())
            }
        }
    }
}
