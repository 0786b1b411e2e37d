/*
 * Turns a list of top-level life categories into a tabbed pager on the search screen. Each
 * category becomes one tab title and one SearchLifeFragment. Its arguments carry the category's
 * child categories, its code, the activity's city and a search flag. The resulting adapter is
 * stored on the activity, set on the pager and tied to the sliding tab layout. A null or empty
 * result leaves the screen unchanged, and the loading, empty-check and error-view handling are all
 * off.
 */
package app.ui.listener

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.LifeSearchActivity
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.SearchLifeFragment
import com.rendalio.misu.fragmentAdapter.ViewPageLifeSearchFragementAdapter
import com.rendalio.misu.widget.NoScrollViewPager
import app.net.BaseObserver

class LifeCategoriesCallback: BaseObserver<LifeCategoriesEntity>{
    val activity: LifeSearchActivity
    constructor(activity: LifeSearchActivity, context: Context):super(context) {
        this.activity = activity
    }

    override fun onSuccess(response: LifeCategoriesEntity) {
        response.result?.let {
            if(it.size > 0){
                val pagerList = ArrayList<String>()
                val fragmentList = ArrayList<Fragment>()
                for (item in response.result) {
                    pagerList.add(item.name)
                    val newFragment = SearchLifeFragment()
                    val bundle = Bundle()
                    // The child category list is stored under the key "type", so whatever reads
                    // these arguments has to use that name rather than one based on the category.
                    bundle.putParcelableArrayList("type", item.child_categories)
                    bundle.putString("parent_cate_code",item.code)
                    bundle.putString("city", activity.city)
                    bundle.putBoolean("isSearch", true)
                    Log.e("parent_cate_code",item.code)
                    newFragment.arguments = bundle
                    fragmentList.add(newFragment)
                }

                // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches
                // the resumed state; the other attached fragments stop at started.
                activity.lifeFragment =
                    ViewPageLifeSearchFragementAdapter(
                        activity.supportFragmentManager,
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        activity,
                        pagerList,
                        fragmentList
                    )
                // The offscreen limit equals the tab count. With five categories, all five
                // fragments stay attached and none are rebuilt when tabs switch.
                activity.findViewById<NoScrollViewPager>(R.id.vpLife)!!.offscreenPageLimit = fragmentList.size
                activity.findViewById<NoScrollViewPager>(R.id.vpLife)!!.adapter = activity.lifeFragment
                activity.findViewById<SlidingTabLayout>(R.id.tlLife)!!.setViewPager(
                    activity.findViewById<NoScrollViewPager>(R.id.vpLife)
                )
                // The listener attached here has empty callbacks; page switching comes from the
                // setViewPager link above.
                activity.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tlLife)
                    ?.setOnTabSelectListener(TabSelectListener())
            }
        }
    }

    override fun shouldCheckEmpty(): Boolean {
        return false
    }
    override fun shouldShowErrorView(): Boolean {
        return false
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }
}
