/*
 * Hosts four OrderListFragment pages in a ViewPager tied to a SlidingTabLayout. Every page gets a
 * "status" and this fragment's own "type" in its arguments. Each page field first reuses a
 * restored child fragment with the same status and only otherwise makes a new one. refresh and
 * settype hand a type string down to the pages, and refresh also reloads the tab on screen.
 */
package com.rendalio.misu.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter

/**
 * 订单列表的根Fragment，按订单状态分为四个标签页
 */
class OrderRootFragment : BaseFragment() {

    /**
     * Stays null until initView runs, and refresh checks the current tab through it.
     */
    private var tl: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null
    // After a restore the pager shows the restored pages, so each field takes the restored page of
    // its "status" when there is one.
    //全部
    val Orderlistfragement: OrderListFragment by lazy { findPage(-1) ?: OrderListFragment() }
    //即将到账
    val Orderlistfragement1: OrderListFragment by lazy { findPage(2) ?: OrderListFragment() }
    //已到账
    val Orderlistfragement2: OrderListFragment by lazy { findPage(3) ?: OrderListFragment() }
    //无效订单
    val Orderlistfragement3: OrderListFragment by lazy { findPage(1) ?: OrderListFragment() }

    /**
     * A restored page with no arguments never matches. A missing "status" key reads as 0, and no
     * page uses 0.
     */
    private fun findPage(status: Int): OrderListFragment? =
        childFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .firstOrNull { it.arguments?.getInt("status") == status }
    /**
     * Stays 1 until getArgumentsData copies the argument in. initView reads arguments directly,
     * not this field.
     */
    var type = 1
    override fun getLayoutId(): Int {
        return R.layout.fragment_orderlist_root
    }

    override fun initView(view: View?) {
        tl = view?.findViewById(R.id.tl_orderlist)
        viewPager = view?.findViewById(R.id.viewpager)
        val fragmentList = mutableListOf<Fragment>()
        val bundle = Bundle()
        bundle.putInt("status", -1)
        // arguments!! throws if this fragment was made without arguments. A missing "type" gives
        // 0.
        bundle.putInt("type", arguments!!.getInt("type"))
        Orderlistfragement.arguments = bundle
        fragmentList.add(Orderlistfragement)

        val bundle1 = Bundle()
        bundle1.putInt("status", 2)
        bundle1.putInt("type", arguments!!.getInt("type"))
        Orderlistfragement1.arguments = bundle1
        fragmentList.add(Orderlistfragement1)

        val bundle2 = Bundle()
        bundle2.putInt("status", 3)
        bundle2.putInt("type", arguments!!.getInt("type"))
        Orderlistfragement2.arguments = bundle2
        fragmentList.add(Orderlistfragement2)

        val bundle3 = Bundle()
        bundle3.putInt("status", 1)
        bundle3.putInt("type", arguments!!.getInt("type"))
        Orderlistfragement3.arguments = bundle3
        fragmentList.add(Orderlistfragement3)

        // Titles must stay in the same order as fragmentList: 全部 is status -1, 即将到账 is 2, 已到账 is
        // 3, and 无效订单 is 1.
        val titeList = mutableListOf<String>()
        titeList.add("全部")
        titeList.add("即将到账")
        titeList.add("已到账")
        titeList.add("无效订单")

        val viewpagerFragmentAdapter = ViewpagerFragmentAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            activity,
            titeList,
            fragmentList
        )
        // A limit of 4 with 4 pages keeps every created page in place instead of letting the pager
        // destroy it.
        viewPager?.offscreenPageLimit = fragmentList.size
        viewPager?.adapter = viewpagerFragmentAdapter
        tl?.setViewPager(viewPager)
    }

    /**
     * Only the tab on screen is refreshed, but all four pages then get the type. For example,
     * currentTab 2 refreshes Orderlistfragement2, the status 3 page.
     */
    fun refresh(type: String) {
        // If tl is null, or the tab index is outside 0 to 3, no page is refreshed.
        when (tl?.currentTab) {
            0 -> {
                Orderlistfragement.refresh(type)
            }
            1 -> {
                Orderlistfragement1.refresh(type)
            }
            2 -> {
                Orderlistfragement2.refresh(type)
            }
            3 -> {
                Orderlistfragement3.refresh(type)
            }
        }
        Orderlistfragement.settype(type)
        Orderlistfragement1.settype(type)
        Orderlistfragement2.settype(type)
        Orderlistfragement3.settype(type)
    }


    /**
     * Passes the type to all four pages without calling refresh on any of them.
     */
    fun settype(type: String) {
        Orderlistfragement.settype(type)
        Orderlistfragement1.settype(type)
        Orderlistfragement2.settype(type)
        Orderlistfragement3.settype(type)
    }


    /**
     * Throws if arguments is null, and stores 0 if "type" is missing.
     */
    override fun getArgumentsData() {
        type = arguments!!.getInt("type")
    }
}
