/*
 * Builds the income screen as a ViewPager of four ProfittoFragment pages with a TabLayout linked
 * to it. Each page gets a type code from 1 to 4, and each tab is given an inflated header with the
 * matching title on a transparent background with no padding. Thin vertical dividers are drawn
 * between the tabs, and all of this happens in initView.
 */
package com.rendalio.misu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendalio.misu.R
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter

/**
 收益页
 */
class ProfittoRootFragment : BaseFragment() {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: ViewpagerFragmentAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_profitto_root
    }

    override fun initView(view: View?) {
        tabLayout = view?.findViewById(R.id.stlOrder)
        viewPager = view?.findViewById(R.id.vpOrder)


        //tab
        val fragmentList = arrayListOf<Fragment>(
                ProfittoFragment().apply {
                    // The type codes follow the index order of titleList below: page i is titled
                    // titleList[i].
                    arguments = Bundle().apply {
                        putInt("type", 1)
                    }
                },
                ProfittoFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", 2)
                    }
                },
                ProfittoFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", 3)
                    }
                },
                ProfittoFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", 4)
                    }
                }
        )

        // The titles line up by index with fragmentList, and the loop reads titleList[i] for each
        // fragment.
        val titleList = arrayListOf<String>("今日", "昨日", "本月", "上月")
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        pagerAdapter = ViewpagerFragmentAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, activity, titleList, fragmentList)

        // This is set to the page count, 4, so every page stays alive and switching tabs never
        // rebuilds one.
        viewPager!!.offscreenPageLimit = fragmentList.size
        viewPager!!.adapter = pagerAdapter
        // This creates the tabs from the adapter, so the custom views below can only be set after
        // it.
        tabLayout!!.setupWithViewPager(viewPager)

        for (i in 0 until fragmentList.size) {
            val titleItem = tabLayout!!.getTabAt(i)
            val headView = LayoutInflater.from(requireContext()).inflate(R.layout.profitto_head, null)
            val tvTitle = headView.findViewById<View>(R.id.tvStatusMoney) as TextView
            tvTitle.setText(titleList[i])
            val color = ContextCompat.getColor(requireActivity(), R.color.transparent)
            // The !! relies on setupWithViewPager having made a tab for each fragment.
            titleItem!!.view.setBackgroundColor(color)
            titleItem.view.setPadding(0, 0, 0, 0)
            titleItem.customView = headView
        }


        // 设置分隔线
        val linearLayout: LinearLayout = tabLayout!!.getChildAt(0) as LinearLayout
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, so four tabs get three.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.layout_divider_vertical_1_dp)
        // In this horizontal strip, the padding shortens each divider at top and bottom.
        linearLayout.dividerPadding = resources.getDimensionPixelSize(R.dimen.big_divider)

    }

}
