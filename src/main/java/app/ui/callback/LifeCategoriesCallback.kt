/*
 * Builds the life screen's tabs and pages from the category response. Each category becomes one
 * tab title and one LifeGoodsFragment. Both lists go into a new pager adapter stored on the
 * fragment, and the tab layout is then bound to that pager.
 */
package app.ui.callback

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.rendalio.misu.MisuApplication
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeFragment
import com.rendalio.misu.fragment.LifeGoodsFragment
import com.rendalio.misu.fragmentAdapter.ViewPageLifeFragementAdapter

import app.net.BaseObserver

class LifeCategoriesCallback(private val lifeFragment: LifeFragment, context: Context?, fragment: BaseFragment?)
    : BaseObserver<LifeCategoriesEntity>(context, fragment) {

    override fun onSuccess(t: LifeCategoriesEntity) {
        lifeFragment.llLocationError!!.visibility = View.GONE
        lifeFragment.lifePager!!.visibility = View.VISIBLE
        lifeFragment.tabLayout!!.visibility = View.VISIBLE
        // The views are made visible before this check. A null or empty result leaves them showing
        // whatever adapter was there before, if any.
        if (t.result != null && t.result.size > 0) {
            val tabStrings: MutableList<String> = ArrayList()
            val fragments: MutableList<Fragment> = ArrayList()
            if (MisuApplication.location.latitude == null) lifeFragment.refreshLocationText()
            for (lifeCategories in t.result) {
                tabStrings.add(lifeCategories.name)
                val lifeGoodsFragment = LifeGoodsFragment()
                val bundle = Bundle()
                // Each page receives its category's child categories under "type" and the category
                // code under "parent_cate_code".
                bundle.putParcelableArrayList("type", lifeCategories.child_categories)
                bundle.putString("parent_cate_code", lifeCategories.code)
                lifeGoodsFragment.arguments = bundle
                fragments.add(lifeGoodsFragment)
            }
            lifeFragment.pagerAdapter = ViewPageLifeFragementAdapter(lifeFragment.childFragmentManager, 1,
                    lifeFragment.activity, tabStrings, fragments)
            // The limit equals the page count, so every category page stays loaded while switching
            // tabs. With 5 categories, all 5 pages are kept.
            lifeFragment.lifePager!!.offscreenPageLimit = fragments.size
            lifeFragment.lifePager!!.adapter = lifeFragment.pagerAdapter
            // The tab layout is bound after the adapter is set, so it reads its tabs from a pager
            // that already holds its pages.
            lifeFragment.tabLayout!!.setViewPager(lifeFragment.lifePager)
            lifeFragment.tabLayout?.setOnTabSelectListener(EmptyTabSelectListener())
        }
    }

    override fun shouldShowLoading(): Boolean = false

    override fun shouldShowErrorView(): Boolean = false

    override fun shouldCheckEmpty(): Boolean = false
}
