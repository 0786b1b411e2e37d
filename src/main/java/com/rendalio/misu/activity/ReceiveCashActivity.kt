/*
 * Runs the cash-claim screen. requestData posts an empty SignInfo to startCashActivity and hands
 * the result, on the main thread, to ReceiveCashPresenter, which receives the activity;
 * pull-to-refresh calls requestData again through onRefresh. The companion object reads and writes
 * the activity's private timer, dialogs, hot-word runnable and counter, so code holding the
 * activity can reach this state. onPause and onResume flip the pause flag, and onDestroy cancels
 * whatever timer is stored at that moment.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ReceiveCashAdapter
import com.rendalio.misu.dialog.ReceiveCashDialog
import app.dialog.ReceiveSuccessDialog
import com.rendalio.misu.entity.SignInfo
import app.net.ApiClient
import app.ui.listener.ReceiveCashPresenter
import app.ui.listener.ReceiveCashRuleListener
import app.util.CountDownTimer2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 领现金
 */
class ReceiveCashActivity : BaseActivity(), OnRefreshListener {

    /**
     * Written only through setCountDownTimer; setting a new timer just replaces the reference and
     * does not cancel one already held.
     */
    private var countDownTimer: CountDownTimer2? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ReceiveCashActivity::class.java))
        }

        /**
         * The companion functions take the activity as a parameter because the fields they reach
         * are private to each instance.
         */
        fun getCountDownTimer(activity: ReceiveCashActivity) = activity.countDownTimer

        fun setCountDownTimer(activity: ReceiveCashActivity, timer: CountDownTimer2?) {
            activity.countDownTimer = timer
        }

        fun getReceiveCashAdapter(activity: ReceiveCashActivity) = activity.receivecashadapter

        fun getReceiveCashDialog(activity: ReceiveCashActivity) = activity.receivecashdialog

        fun setReceiveCashDialog(activity: ReceiveCashActivity, dialog: ReceiveCashDialog?) {
            activity.receivecashdialog = dialog
        }

        fun getReceiveSuccessDialog(activity: ReceiveCashActivity) = activity.mReceiveSuccessDialog

        fun setReceiveSuccessDialog(activity: ReceiveCashActivity, dialog: ReceiveSuccessDialog?) {
            activity.mReceiveSuccessDialog = dialog
        }

        fun getHotWordsRunnable(activity: ReceiveCashActivity) = activity.mRunnableHotWords

        fun setHotWordsRunnable(activity: ReceiveCashActivity, runnable: Runnable?) {
            activity.mRunnableHotWords = runnable
        }

        fun getHotSellCounts(activity: ReceiveCashActivity) = activity.mHotSellCounts

        fun setHotSellCounts(activity: ReceiveCashActivity, counts: Int) {
            activity.mHotSellCounts = counts
        }

        /**
         * Read-only from outside; only onPause and onResume write this flag.
         */
        fun isPauseScrollHotWords(activity: ReceiveCashActivity) = activity.pauseScrollHotWords
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_e93b31)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Called on first load and again by each pull-to-refresh, sending the same empty SignInfo each
     * time.
     */
    override fun requestData() {
        super.requestData()
        ApiClient.getInstance()
            .apiService
            .startCashActivity(SignInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReceiveCashPresenter(this, this))
    }

    override fun initView() {
        setHeaderTitle("领现金")
        // Sets the header's right-hand text 规则 with ReceiveCashRuleListener, passing it the
        // activity.
        setRightText2("规则", ReceiveCashRuleListener(this))
        setRightTitleTextColor(R.color.white)
        setHeaderBarBackgroundResource(R.color.color_e93b31)
        findViewById<RecyclerView>(R.id.rvReceiveUser)?.layoutManager = LinearLayoutManager(this)
        // The adapter attached here is the one built with the activity, so getReceiveCashAdapter
        // returns this same instance before and after initView.
        findViewById<RecyclerView>(R.id.rvReceiveUser)?.adapter = receivecashadapter
        val smartRefreshLayout: SmartRefreshLayout = findViewById(R.id.smartRreshlayout)
        smartRefreshLayout.setOnRefreshListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null timer is skipped.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // True while the screen is paused, false again on resume.
        pauseScrollHotWords = true
    }

    override fun onResume() {
        super.onResume()
        pauseScrollHotWords = false
    }

    /**
     * Created once with the activity and never replaced.
     */
    private val receivecashadapter = ReceiveCashAdapter()

    /**
     * Stays 0 until setHotSellCounts changes it.
     */
    private var mHotSellCounts: Int = 0

    private var mRunnableHotWords: Runnable? = null

    private var pauseScrollHotWords = false

    // 领取成功弹框
    private var mReceiveSuccessDialog: ReceiveSuccessDialog? = null

    private var receivecashdialog: ReceiveCashDialog? = null

    /**
     * Reruns requestData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_receive_cash
    }

}
