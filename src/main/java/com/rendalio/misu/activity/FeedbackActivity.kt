/*
 * Shows the feedback entry screen, with two LeavingQuestionFragment pages in a ViewPager tied to a
 * tab layout. The first page gets argument type 1 (question messages) and the second gets type 2
 * (feedback). Opening the screen first records an analytics event, and the default header is
 * hidden. The customer service, history and back controls pass their clicks to listener objects
 * that hold this activity.
 */
package com.rendalio.misu.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import app.dialog.CustomerServicePopup
import com.rendalio.misu.fragment.LeavingQuestionFragment
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter
import app.ui.listener.FeedbackCloseClick
import app.ui.listener.FeedbackHistoryOpener
import app.ui.listener.FeedbackPopupClick
import app.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_all_feedback.*

/**
 * 意见反馈
 *
 */
class FeedbackActivity : BaseActivity() {
    private val orderFragmentAdapter: ViewpagerFragmentAdapter? = null
    // Public and left null here; nothing in this class assigns it.
    var customerDialog: CustomerServicePopup? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_all_feedback

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //设置非全面屏布局的占位条颜色，"white"为白色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) //true为深色的字体和图标，false为白色的字体和图标，
                .init()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        AnalyticsTracker.trackFeedback()
        hideHeader(true)
        val mDataList: MutableList<String> = ArrayList()
        val mFragmentList: MutableList<Fragment> = ArrayList()
        val fragment1 = LeavingQuestionFragment()
        val bundle1 = Bundle()
        // 问题留言
        bundle1.putInt("type", 1)
        fragment1.arguments = bundle1
        mFragmentList.add(fragment1)
        val fragment2 = LeavingQuestionFragment()
        val bundle2 = Bundle()
        // 意见反馈
        bundle2.putInt("type", 2)
        fragment2.arguments = bundle2
        mFragmentList.add(fragment2)
        mDataList.add("问题留言")
        mDataList.add("意见反馈")
        //适配器
        val orderFragmentAdapter = ViewpagerFragmentAdapter(
                supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                this, mDataList, mFragmentList
        )
        // With two pages the limit is 2, so neither fragment is destroyed when the user switches
        // tabs.
        vpOrder.offscreenPageLimit = mFragmentList.size
        vpOrder.adapter = orderFragmentAdapter
        // This is called after the adapter is set so the tab layout can read both titles from the
        // pager.
        tab_layout.setViewPager(vpOrder)
        //弹出客服
        rlCustomer.setOnClickListener(FeedbackPopupClick(this))
        //跳转历史记录
        rlHistory.setOnClickListener(FeedbackHistoryOpener(this))
        ivReturn.setOnClickListener(FeedbackCloseClick(this))
    }
}
