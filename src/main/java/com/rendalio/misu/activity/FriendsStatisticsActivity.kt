/*
 * Hosts eight FriendsStatisticsFragment pages in a view pager linked to a tab strip. Each page
 * gets a "type" argument from 1 to 8 and is paired by position with a title. getIntentData reads
 * the "index" extra written by launch, and initView opens the pager and the tabs at that position.
 * The header and the status bar are both set to white with dark text and icons.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.R
import com.rendalio.misu.fragment.FriendsStatisticsFragment
import com.rendalio.misu.fragmentAdapter.ViewpagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_friends_statistics.*

class FriendsStatisticsActivity : BaseActivity() {

    // Stays -1 when no "index" extra is given; ViewPager treats a negative item as 0, so the pager
    // then opens on the first page.
    private var index = -1

    override fun getContentLayoutId(): Int {
        return R.layout.activity_friends_statistics
    }

    override fun initView() {
        setHeaderTitle("数据统计")
        setHeaderBackgroundResource(R.color.white)
        setLeftIconColor(R.color.black)
        setHeaderTitleColor(R.color.black)
        // List order is page order: position i gets type i + 1.
        val mFragmentList = mutableListOf<Fragment>()
        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        })

        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 2)
            }
        })
        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 3)
            }
        })
        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 4)
            }
        })

        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 5)
            }
        })

        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 6)
            }
        })

        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 7)
            }
        })


        mFragmentList.add(FriendsStatisticsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 8)
            }
        })


        // Titles pair with the fragments by position, so both lists hold eight entries in the same
        // order.
        val mTitleList = mutableListOf<String>()
        mTitleList.add("活跃蜜友")
        mTitleList.add("待活跃蜜友")
        mTitleList.add("今日新增")

        mTitleList.add("今日下单")
        mTitleList.add("今日活跃")
        mTitleList.add("昨日新增")
        mTitleList.add("昨日下单")
        mTitleList.add("历史下单")
        var mAdapter = ViewpagerFragmentAdapter(supportFragmentManager, 1, this, mTitleList, mFragmentList)
        // With the limit equal to the page count (8), the pager keeps every page once it has been
        // created, so switching tabs does not rebuild a fragment.
        vpFriendStatistics?.offscreenPageLimit = mFragmentList.size
        vpFriendStatistics.adapter = mAdapter
        tlFriendStatistics.setViewPager(vpFriendStatistics)
        // Jumps without animation; the tab strip is set to the same index so both agree. For
        // example, index 3 shows the fourth page, which has type 4.
        vpFriendStatistics.setCurrentItem(index, false)
        tlFriendStatistics.setCurrentTab(index, false)
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun getIntentData() {
        super.getIntentData()
        index = intent.getIntExtra("index", -1)

    }

    companion object launcher {
        /**
         * The index is expected in the range 0 to 7, matching the page order built in initView.
         */
        fun launch(context: Context, index: Int) {
            context.startActivity(Intent(context, FriendsStatisticsActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }
}
