/*
 * Hosts the browsing-history screen: one "my footprints" tab, backed by a single
 * MyFootRecordFragment in a ViewPager, with a MagicIndicator CommonNavigator bound to the same
 * pager. The activity holds a deleteMode flag that other code reads through isDelete and changes
 * through setDelete. resetDeleteButton clears that flag and restores the icon-only delete button.
 * Back and delete clicks go to listener objects that are given this activity, and a page listener
 * shows the delete button only on the first page.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.fragment.MyFootRecordFragment
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter
import app.ui.listener.BrowserRecordBackClick
import app.ui.listener.BrowserRecordEditClick
import app.ui.listener.BrowserRecordTitleAdapter
import kotlinx.android.synthetic.main.activity_browser_record.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 浏览记录
 *
 */
class BrowserRecordActivity : BaseActivity() {
    /**
     * Only setDelete and resetDeleteButton write this flag, and no click handler in this class
     * changes it, so toggling happens in the code that calls them.
     */
    private var deleteMode = false
    /**
     * This is created with the activity and is public, so the instance placed in the pager is the
     * same one that outside holders of the activity can reach.
     */
    val footRecordFragment = MyFootRecordFragment()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BrowserRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_browser_record

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //设置非全面屏布局的占位条颜色，"white"为白色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) //true为深色的字体和图标，false为白色的字体和图标，
                .init()
    }

    override fun initView() {
        hideHeader(true)
        ivReturnBack.setOnClickListener(BrowserRecordBackClick(this))
        tvBtnDelete.setOnClickListener(BrowserRecordEditClick(this))
        // The pager adapter and the title adapter both match titles to fragments by index, so the
        // two lists must stay the same length; here each list has one entry.
        val mDataList = arrayListOf("我的足迹")
        val fragmentList = arrayListOf<Fragment>(footRecordFragment)
        //适配器
        val orderFragmentAdapter = ViewpagerFragmentAdapter(
                supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                this, mDataList, fragmentList
        )
        vpBroserRecord.adapter = orderFragmentAdapter
        val navigator = CommonNavigator(this)
        navigator.adapter = BrowserRecordTitleAdapter(
                this,
                fragmentList,
                mDataList
        )
        // Adjust mode spreads the titles evenly across the indicator width instead of laying them
        // out as a scrolling row.
        navigator.isAdjustMode = true //自适应布局间距
        //绑定CommonNavigator
        indicatorBrowser.navigator = navigator
        //最后将Magic_Indicator 和 viewPager 绑定在一起
        ViewPagerHelper.bind(indicatorBrowser, vpBroserRecord)

        //只在第一页显示删除按钮
        vpBroserRecord.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // With the single page built above, only position 0 occurs. INVISIBLE rather than GONE
            // keeps the button's space, so the header does not shift.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tvBtnDelete.visibility = View.VISIBLE
                } else {
                    tvBtnDelete.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Touches only the flag and the button's look; it does nothing to the fragment's list.
     */
    fun resetDeleteButton() {
        deleteMode = false
        resetDeleteTextBtn()
    }

    fun isDelete(): Boolean = deleteMode

    /**
     * 设置删除状态
     */
    fun setDelete(delete: Boolean) {
        this.deleteMode = delete
    }

    /**
     * Clearing the text and setting only a left drawable leaves the button as a white delete icon
     * with no label.
     */
    private fun resetDeleteTextBtn() {
        tvBtnDelete.text = ""
        tvBtnDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_white, 0, 0, 0)
    }
}
