/*
 * Builds a four-tab pager for uploading order numbers, one tab per marketplace, with a
 * MagicIndicator tab strip bound to the same ViewPager. The fragments, type ids 1–4, tab titles
 * and icons are parallel lists handed to the fragment adapter, and the titles and fragments also
 * go to the navigator adapter. The starting tab comes from the "index" extra read in
 * getIntentData, which must run before initView for the selection to apply. The companion start
 * overloads convert a 1-based tab number into that 0-based index.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.UploadOrderNumberTipFragment
import com.rendalio.misu.fragmentAdapter.UploadOrderNumberFragmentAdapter
import app.util.AnalyticsTracker
import app.ui.listener.TabNavigatorAdapter

import net.lucode.hackware.magicindicator.ViewPagerHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SubmitOrderActivity : BaseActivity() {
    private var index = 0

    /**
     * 重置状态栏颜色
     * 如果需要切换单独此方法即可
     */
    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
    }

    override fun initView() {
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        AnalyticsTracker.trackUpOrderNum()
        setHeaderTitle("上传单号")
        // The lists match by position: entry i of types, titles, fragments and images all describe
        // the same tab, so their lengths and order must stay equal.
        val typeList: MutableList<Int> = mutableListOf(1, 2, 3, 4)
        val mTabList: MutableList<String> = ArrayList()
        mTabList.add("淘宝")
        mTabList.add("京东")
        mTabList.add("拼多多")
        mTabList.add("唯品会")
        val tipFragmentList: MutableList<BaseFragment> = ArrayList()
        tipFragmentList.add(UploadOrderNumberTipFragment())
        tipFragmentList.add(UploadOrderNumberTipFragment())
        tipFragmentList.add(UploadOrderNumberTipFragment())
        tipFragmentList.add(UploadOrderNumberTipFragment())
        val imageList: MutableList<Int> = mutableListOf(
            R.drawable.ic_tao_bao_upload_order,
            R.drawable.ic_jd_upload_order,
            R.drawable.ic_pin_duo_duo_upload_order,
            R.drawable.ic_wei_pin_hui_upload_order
        )
        // Only the visible page is resumed; the other pages stop at STARTED.
        val adapter = UploadOrderNumberFragmentAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tipFragmentList, typeList, mTabList, imageList)
        findViewById<ViewPager>(R.id.vpUploadOrder).setAdapter(adapter)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(TabNavigatorAdapter(this, tipFragmentList, mTabList))
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.indicator).setNavigator(commonNavigator)
        // Binding keeps the indicator in step with page swipes in both directions.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.indicator), findViewById<ViewPager>(R.id.vpUploadOrder))
        // Jumps without animation to the tab chosen by the intent.
        findViewById<ViewPager>(R.id.vpUploadOrder).setCurrentItem(index, false)
    }

    override fun getActivity_background(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_submit_order
    }

    override fun getIntentData() {
        super.getIntentData()
        val extras = intent.extras
        // A missing extra yields 0, and negative values are clamped to 0; for example,
        // start(context, 0) stores -1, which becomes 0.
        index = extras?.getInt("index") ?: 0
        if (index < 0) {
            index = 0
        }
    }

    companion object {
        /**
         * Without an "index" extra the first tab opens.
         */
        fun start(context: Context) {
            val intent = Intent(context, SubmitOrderActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context, index: Int) {
            val intent = Intent(context, SubmitOrderActivity::class.java)
            // Callers pass a 1-based tab number, so start(context, 2) opens position 1.
            intent.putExtra("index", index - 1)
            context.startActivity(intent)
        }
    }
}
