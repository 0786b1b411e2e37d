/*
 * Turns the free-order list response into one fragment page per entry and loads those pages into
 * the activity's ViewPager. It then binds the TabLayout to the pager, gives each tab a custom
 * header showing the entry's time and status, and keeps the selected tab's text size in step with
 * the current page. The pager adapter is stored through FreeOrderListActivity.setGoodAdapter and
 * read back before it is attached. Business errors show the server message as a toast.
 */
package app.ui.listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.FreeOrderListActivity
import com.rendalio.misu.entity.BaseResponse
import com.rendalio.misu.entity.FreeOrderListEntity
import com.rendalio.misu.fragment.FreeOrderListFragment
import com.rendalio.misu.fragmentAdapter.FreeOrderGoodFragmentAdapter
import app.net.BaseObserver

class FreeOrderListObserver(
    private val activity: FreeOrderListActivity,
    context: Context
) : BaseObserver<BaseResponse<FreeOrderListEntity>>(context) {

    override fun onSuccess(t: BaseResponse<FreeOrderListEntity>?) {
        if (t != null) {
            // Fragments are built in response order, so page index i, tab index i and t.list[i]
            // all refer to the same entry.
            val fragmentList: MutableList<FreeOrderListFragment> = ArrayList()
            var currentPosition = 0
            for (i in 0 until t.list.size) {
                // Each entry is passed whole to its fragment under the "hour" key. The entry must
                // be Parcelable for this to work.
                val data: FreeOrderListEntity = t.list[i] as FreeOrderListEntity
                val freeOrderListFragment = FreeOrderListFragment()
                val bundle = Bundle()
                bundle.putParcelable("hour", data)
                freeOrderListFragment.arguments = bundle
                fragmentList.add(freeOrderListFragment)
                // 默认定位到状态为 pending 的一页
                if (data.status == "pending") {
                    // Later matches overwrite earlier ones, so the last pending entry wins. For
                    // statuses end, pending, waiting the result is 1. If no entry is pending, the
                    // pager opens at page 0.
                    currentPosition = i
                }
            }
            FreeOrderListActivity.setGoodAdapter(
                activity,
                FreeOrderGoodFragmentAdapter(
                    activity.supportFragmentManager,
                    1,
                    fragmentList
                )
            )
            activity.findViewById<ViewPager>(R.id.vpFreeOrder).adapter =
                FreeOrderListActivity.getGoodAdapter(activity)
            // Setting the limit to the page count keeps every fragment alive, so swiping between
            // pages never recreates them.
            activity.findViewById<ViewPager>(R.id.vpFreeOrder).offscreenPageLimit =
                fragmentList.size
            // Passing false jumps straight to the page without a scroll animation.
            activity.findViewById<ViewPager>(R.id.vpFreeOrder).setCurrentItem(
                currentPosition, false
            )
            // setupWithViewPager rebuilds the tabs from the adapter. The custom headers below must
            // therefore be set after this call, or they would be replaced.
            activity.findViewById<TabLayout>(R.id.tlFreeOrder).setupWithViewPager(
                activity.findViewById<ViewPager>(
                    R.id.vpFreeOrder
                )
            )
            for (i in fragmentList.indices) {
                val tabAt = activity.findViewById<TabLayout>(R.id.tlFreeOrder).getTabAt(i)
                val view =
                    LayoutInflater.from(activity).inflate(R.layout.free_order_list_head, null)
                val textView = view.findViewById<TextView>(R.id.tvHeadTime)
                val tvState = view.findViewById<TextView>(R.id.tvState)
                textView.text = t.list[i].time
                // A status other than pending, waiting or end leaves the state label at whatever
                // the layout defines.
                when (t.list[i].status) {
                    "pending" -> tvState.text = "进行中"
                    "waiting" -> tvState.text = "未开始"
                    "end" -> tvState.text = "已结束"
                }
                // The tab exists for every index below the page count, because the tabs were just
                // built from the same adapter.
                tabAt!!.customView = view
            }
            activity.findViewById<ViewPager>(R.id.vpFreeOrder)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Each page change reapplies the tab text sizes, using the new position and
                    // the total number of entries.
                    override fun onPageSelected(position: Int) {
                        FreeOrderListActivity.updateTabSelectTextSize(
                            activity,
                            position,
                            t.list.size
                        )
                    }
                })
            // The listener was attached after setCurrentItem, so it never saw the initial page.
            // This call styles that starting tab once.
            FreeOrderListActivity.updateTabSelectTextSize(
                activity,
                activity.findViewById<ViewPager>(R.id.vpFreeOrder).currentItem,
                t.list.size
            )
        }
    }

    override fun handleBusinessError(t: BaseResponse<FreeOrderListEntity>?) {
        super.handleBusinessError(t)
        // The toast shows t?.message, so a null response passes a null message.
        com.blankj.utilcode.util.ToastUtils.showLong(t?.message)
    }
}
