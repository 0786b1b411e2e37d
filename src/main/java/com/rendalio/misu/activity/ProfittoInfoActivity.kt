/*
 * Lists income records for one source chosen by the "type" extra. getIntentData reads the type,
 * initView uses it for the header title and to build a ProfittoInfoAdapter, and requestData sends
 * it to getPlatformIncome. The network call runs on the IO scheduler and its result is delivered
 * on the main thread to ProfittoInfoCallback, which is given the activity twice. Pull-to-refresh
 * goes through ProfittoInfoRefreshListener, which also receives the activity.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.adapter.ProfittoInfoAdapter
import com.rendalio.misu.entity.RequestPlatformIncome
import app.net.ApiClient
import app.ui.listener.ProfittoInfoCallback
import app.ui.listener.ProfittoInfoRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfittoInfoActivity : BaseActivity() {

    companion object {

        /**
         * The type must be one of "1" to "7" to get a header title in initView; any other string
         * still opens the screen but sets no title.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, ProfittoInfoActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The default "1" is always overwritten by getIntentData.
     */
    var type: String = "1"

    override fun getIntentData() {
        super.getIntentData()
        // The !! throws a NullPointerException if the extra is missing, so the screen has to be
        // opened through startActivity with a type.
        type = intent.getStringExtra("type")!!
    }

    override fun requestData() {
        super.requestData()
        // Observing on the main thread lets the callback touch views directly.
        ApiClient.getInstance().apiService
            .getPlatformIncome(RequestPlatformIncome(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfittoInfoCallback(this, this))
    }

    override fun initView() {
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        // Example: type "3" sets 拼多多收益; an unknown type matches no branch and no setHeaderTitle
        // call is made.
        when (type) {
            "1" -> {
                setHeaderTitle("淘宝收益")
            }
            "2" -> {
                setHeaderTitle("京东收益")
            }
            "3" -> {
                setHeaderTitle("拼多多收益")
            }
            "4" -> {
                setHeaderTitle("唯品会收益")
            }
            "5" -> {
                setHeaderTitle("美团收益")
            }
            "6" -> {
                setHeaderTitle("饿了么收益")
            }
            "7" -> {
                setHeaderTitle("其他收益详情")
            }
        }
        mTvEmptyDataTip?.text = "暂无数据"
        findViewById<RecyclerView>(R.id.rvPlatformReward).layoutManager = LinearLayoutManager(this)
        // The adapter gets the same type string as the request, so list rows and request refer to
        // one source.
        mProfittoInfoAdapter = ProfittoInfoAdapter(type)
        findViewById<RecyclerView>(R.id.rvPlatformReward).adapter = mProfittoInfoAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(ProfittoInfoRefreshListener(this))
    }

    /**
     * Null until initView assigns it.
     */
    var mProfittoInfoAdapter: ProfittoInfoAdapter? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_platform_reward
    }
}
