/*
 * Shows the free-order record for one order, whose id arrives as the "id" intent extra written by
 * start. initView wires the back button, rule link and pull-to-refresh. getIntentData stores the
 * id that requestData needs. requestData sends it to the API on an IO thread and hands the result
 * on the main thread to FreeOrderDataCallback, which gets this activity. Pulling to refresh
 * repeats the same request, and onDestroy cancels any countdown timer held in disposable.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import app.dialog.FreeOrderSuccessDialog
import com.rendalio.misu.dialog.ReceiveCashDialog
import com.rendalio.misu.entity.RequestFreeOrder
import app.net.ApiClient
import app.util.CountDownTimer2
import app.ui.listener.FreeOrderBackListener
import app.ui.listener.FreeOrderDataCallback
import app.ui.listener.FreeOrderRuleListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_free_order.*

class FreeOrderActivity : BaseActivity(),OnRefreshListener {

    // Countdown timer that onDestroy cancels; the safe call skips it while it is null.
    var disposable: CountDownTimer2? = null
    var receiveCashDialog: ReceiveCashDialog? = null
    private var orderId : String = ""
    var orderData : FreeOrderSuccessDialog? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_free_order
    }

    override fun initView() {
        hideHeader(true)
        rlReturnBack.setOnClickListener(FreeOrderBackListener(this@FreeOrderActivity))
        tvRule.setOnClickListener(FreeOrderRuleListener(this@FreeOrderActivity))
        smlayout.setOnRefreshListener(this)
    }

    override fun getIntentData() {
        super.getIntentData()
        // Reads the same "id" key that start writes; requestData depends on this value being set
        // first.
        orderId = intent.getStringExtra("id")
    }

    override fun requestData() {
        super.requestData()
        // Runs the request on an IO thread and observes on the main thread, so the callback can
        // touch views.
        ApiClient.getInstance().getApiService().getFreeOrderRecord(RequestFreeOrder(orderId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeOrderDataCallback(this@FreeOrderActivity,this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh re-runs the request with the unchanged orderId.
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.cancel()
    }

    companion object launcher {
        fun start(context: Context,id : String) {
            // The extra key must match the one getIntentData reads.
            context.startActivity(Intent(context, FreeOrderActivity::class.java).apply {
                putExtra("id",id)
            })
        }
    }

    // Turns off the dark status-bar font, giving light icons.
    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

}
