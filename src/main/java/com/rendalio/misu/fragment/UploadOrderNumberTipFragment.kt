/*
 * Lets the user submit an order number. It shows a tip image named by the "tip" argument, a time
 * picker and a submit button. searchType and tip come from the arguments. The picker and both
 * click listeners are built with this fragment. bindOrderNumber sends time, searchType and the
 * entered number, and passes the result to an UploadSuccessObserver on the main thread.
 */
package com.rendalio.misu.fragment

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.net.ApiClient
import app.ui.callback.PayTimePickerClickListener
import app.ui.callback.PayTimePickerProvider
import app.ui.callback.UploadSubmitClickListener
import app.ui.callback.UploadSuccessObserver
import app.util.ImageLoader2
import com.bigkoo.pickerview.view.TimePickerView
import com.rendalio.misu.R
import com.rendalio.misu.entity.RequestBindOrder
import io.reactivex.android.schedulers.AndroidSchedulers

class UploadOrderNumberTipFragment : BaseFragment() {
    private var ivTip: ImageView? = null
    private var tip = 0
    var searchType = 0
    /**
     * Sent with every bind request; it stays 0 until something sets it.
     */
    var time = 0L
    /**
     * Created by PayTimePickerProvider on first access.
     */
    val fetchTimePickerView: TimePickerView by lazy(PayTimePickerProvider(this))

    override fun getArgumentsData() {
        // arguments!! throws when no bundle was set; a missing key leaves searchType and tip
        // holding the same drawable id.
        searchType = arguments!!.getInt("searchType", R.drawable.ic_tao_bao_upload_order)
        tip = arguments!!.getInt("tip", R.drawable.ic_tao_bao_upload_order)
    }

    /**
     * Reads time and searchType at call time, so it uses whatever values they hold when it is
     * called.
     */
    fun bindOrderNumber(orderNumber: String) {
        ApiClient.getInstance().apiService
            .bindOrder(RequestBindOrder(time, searchType, orderNumber))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadSuccessObserver(this, requireContext(), this))
    }

    override fun initView(view: View?) {
        ivTip = view?.findViewById(R.id.ivTip)
        // tip is a drawable resource id, loaded into ivTip.
        ImageLoader2.loadResourceAsBitmap(requireContext(), tip, ivTip)
        view?.findViewById<TextView>(R.id.tvBtnSubmit)?.setOnClickListener(
            UploadSubmitClickListener(
                this
            )
        )
        view?.findViewById<FrameLayout>(R.id.flChooseTime)?.setOnClickListener(
            PayTimePickerClickListener(
                this
            )
        )
    }

    /**
     * True for empty text or text made only of whitespace, such as "   ".
     */
    fun isEmptyText(text: EditText): Boolean {
        return text.text.toString().isBlank()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_order_number_tip
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
