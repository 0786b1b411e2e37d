/*
 * Shows feedback history as two FeedbackHistoryFragment pages (type 1 and type 2) in a ViewPager
 * linked to a tab layout, with a header icon that opens customer service through a listener. Every
 * starter puts an "id" extra and an "index" extra, and getIntentData reads them. An id other than
 * "0" triggers a request for that feedback item, and its result goes to FeedbackHistoryCallback on
 * the main thread. Index 2 opens the screen on the second tab. refresh forwards to both fragments.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import app.dialog.CustomerServicePopup
import com.rendalio.misu.entity.RequestFeedbackInfo
import com.rendalio.misu.fragment.FeedbackHistoryFragment
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter
import app.net.ApiClient
import app.ui.listener.FeedbackHistoryCallback
import app.ui.listener.FeedbackPopupClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_feedback_history.*

/**
 * 历史记录
 *
 */
class FeedbackHistoryActivity : BaseActivity() {
    var orderFragmentAdapter: ViewpagerFragmentAdapter? = null
    var customerDialog: CustomerServicePopup? = null
    // Only the value 2 changes the starting tab; 0, 1 or any other value leaves the first tab
    // selected.
    private var index = 0
    // The two pages are kept as fields so refresh can reach the same instances that were added to
    // the pager.
    private val historyFragment = FeedbackHistoryFragment()
    private val feedbackFragment = FeedbackHistoryFragment()
    // "0" means no single item; startWithId replaces it with a real message id.
    private var id = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackHistoryActivity::class.java)
            // An id of "0" tells getIntentData not to request any single item.
            intent.putExtra("id", "0")
            intent.putExtra("index", 0)
            context.startActivity(intent)
        }

        fun startWithId(context: Context, messageId: String) {
            val intent = Intent(context, FeedbackHistoryActivity::class.java)
            intent.putExtra("id", messageId)
            intent.putExtra("index", 0)
            context.startActivity(intent)
        }

        /**
         * In initView only index 2 has an effect; other values open the first tab.
         */
        fun startWithIndex(context: Context, index: Int) {
            val intent = Intent(context, FeedbackHistoryActivity::class.java)
            intent.putExtra("id", "0")
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_feedback_history

    override fun getIntentData() {
        super.getIntentData()
        // Each companion starter puts "id", so this read relies on the screen being launched
        // through them.
        id = intent.getStringExtra("id")
        index = intent.getIntExtra("index", 0)
        // Example: startWithId(ctx, "42") sets id "42" and sends a RequestFeedbackInfo for it.
        // start and startWithIndex pass "0" and skip the call.
        if (id != "0") {
            //调接口
            requestFeedbackInfo(id)
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //设置非全面屏布局的占位条颜色，"white"为白色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) //true为深色的字体和图标，false为白色的字体和图标，
                .init()
    }

    fun refresh() {
        historyFragment.refresh()
        feedbackFragment.refresh()
    }

    // The network call runs on the RxJava io scheduler and the result arrives on the Android main
    // thread, so the callback can update views. The callback receives this activity for both of
    // its constructor arguments.
    fun requestFeedbackInfo(id: String) {
        ApiClient.getInstance().apiService.requestFeedbackInfo(RequestFeedbackInfo(id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackHistoryCallback(this, this))
    }

    override fun initView() {
        setHeaderTitle("历史记录")
        setHeaderRightIcon(R.mipmap.icon_customer_feedback)
        setHeaderBarBackgroundResource(R.color.white)
        setHeaderTitleColor(R.color.black)
        setLeftIconColor(R.color.black)
        findViewById<ImageView>(R.id.ivHeaderRight).setOnClickListener(FeedbackPopupClickListener(this))
        val mDataList: MutableList<String> = ArrayList()
        val mFragmentList: MutableList<Fragment> = ArrayList()
        val bundle1 = Bundle()
        // 问题留言
        bundle1.putInt("type", 1)
        historyFragment.arguments = bundle1
        mFragmentList.add(historyFragment)
        val bundle2 = Bundle()
        // 意见反馈
        bundle2.putInt("type", 2)
        feedbackFragment.arguments = bundle2
        mFragmentList.add(feedbackFragment)
        mDataList.add("问题留言")
        mDataList.add("意见反馈")
        //适配器
        orderFragmentAdapter = ViewpagerFragmentAdapter(
                supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                this, mDataList, mFragmentList
        )
        // A limit of 2 keeps both fragments attached while the user switches tabs.
        vpOrder.offscreenPageLimit = mFragmentList.size
        vpOrder.adapter = orderFragmentAdapter
        tab_layout.setViewPager(vpOrder)

        // The tab layout and the pager are both moved without animation, so the screen opens
        // straight on the second tab. For example, startWithIndex(ctx, 2) selects the feedback
        // page.
        if (index == 2) {
            tab_layout.setCurrentTab(1, false)
            vpOrder.setCurrentItem(1, false)
        }
    }
}
