/*
 * Shows the user's orders in three swipeable tabs, each an OrderRootFragment told which kind of
 * order list it holds through an integer "type" argument of 1, 2 or 3. Each fragment is first
 * looked up among those the fragment manager already holds and is only created when none matches,
 * so a recreated activity reuses its restored tabs. initView fills the header, binds the fragments
 * and their titles to the pager and wires click listeners, and refresh later sends a new type to
 * the tabs.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.dialog.OrderPlatfromDialog
import com.rendalio.misu.fragment.OrderRootFragment
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter
import app.ui.listener.OrderAllTabClickListener
import app.ui.listener.OrderFriendsTabClickListener
import app.ui.listener.OrderPlatformPopupListener
import app.ui.listener.OrderSearchClickListener
import app.ui.listener.OrderTabSwitchListener
import kotlinx.android.synthetic.main.activity_order.*

class OrderActivity : BaseActivity(){
    var popupView: OrderPlatfromDialog? = null
    // Resolved lazily on first use in initView, where it is matched by type 1, or a new fragment
    // is created when no fragment of that type exists.
    val Orderfragement: OrderRootFragment by lazy { findTabFragment(1) ?: OrderRootFragment() }
    val Orderfragement1: OrderRootFragment by lazy { findTabFragment(2) ?: OrderRootFragment() }
    val Orderfragement3: OrderRootFragment by lazy { findTabFragment(3) ?: OrderRootFragment() }

    // Returns null when no held fragment carries this type, for example on a first launch.
    private fun findTabFragment(type: Int): OrderRootFragment? =
        supportFragmentManager.fragments.filterIsInstance<OrderRootFragment>()
            .firstOrNull { it.arguments?.getInt("type") == type }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, OrderActivity::class.java))
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        setHeaderTitle("全部订单")
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        setHeaderRightIcon(R.mipmap.icon_good_top_search)
        setHeaderRightListener(OrderSearchClickListener(this))

        val list = ArrayList<Fragment>()
        Bundle().apply {
            putInt("type",1)
        }.also {
            // Overwrites the arguments even on a reused fragment, with the same type it already
            // held.
            Orderfragement.arguments = it
            list.add(Orderfragement)
        }
        Bundle().apply {
            putInt("type",2)
        }.also {
            Orderfragement1.arguments = it
            list.add(Orderfragement1)
        }
        Bundle().apply {
            putInt("type",3)
        }.also {
            Orderfragement3.arguments = it
            list.add(Orderfragement3)
        }

        // Titles must stay in the same order as the fragment list, since both are indexed by page
        // position.
        val titlList = ArrayList<String>()
        titlList.add("全部")
        titlList.add("自购订单")
        titlList.add("蜜友订单")

        val adapter = ViewpagerFragmentAdapter(supportFragmentManager,1,
            this,titlList,list)
        // With three pages, a limit of 3 keeps every tab's fragment in memory while another tab is
        // shown.
        viewOrder?.offscreenPageLimit = list.size
        viewOrder.adapter = adapter

        ivTitleIcon.setImageResource(R.mipmap.icon_order_black_selector)
        ivTitleIcon.visibility = View.VISIBLE
        flMain.setOnClickListener(OrderPlatformPopupListener(this))

        rlAll.setOnClickListener(OrderTabSwitchListener(this))

        llMineOrder.setOnClickListener(OrderAllTabClickListener(this))

        rlMiFriends.setOnClickListener(OrderFriendsTabClickListener(this))

        viewOrder.setCurrentItem(0)

    }

    // Refreshes the fragment of the selected tab, then hands the type to every tab
    fun refresh(type : String ,title : String){
        setHeaderTitle(title)

        // Tab indexes 0, 1 and 2 map to the fragments of types 1, 2 and 3, and any other index
        // refreshes nothing.
        when(tlOrder.currentTab){
            0->{
                Orderfragement.refresh(type)
            }
            1->{
                Orderfragement1.refresh(type)
            }
            2->{
                Orderfragement3.refresh(type)
            }
        }

        // Every tab stores the type, so tabs that were not refreshed here also get it.
        Orderfragement.settype(type)
        Orderfragement1.settype(type)
        Orderfragement3.settype(type)
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_order
    }
}
