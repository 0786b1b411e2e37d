/*
 * Handles a pick from a two-level options picker on the life screen. The chosen entry's name is
 * shown in two text views and is then given to each LifeGoodsFragment page in the pager as its
 * city, and each page is refreshed.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.entity.City
import com.rendalio.misu.fragment.LifeFragment
import com.rendalio.misu.fragment.LifeGoodsFragment
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class CitySelectListener(val fragment: LifeFragment?) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // lookups whose results are unused
        fragment!!.cityItems[options1]
        val city: List<City> = fragment.provinceItems[options1]!!
        city[options2]
        fragment.tvLocation!!.text = fragment.provinceItems[options1]!![options2].name
        fragment.selcLocationText!!.text = fragment.provinceItems[options1]!![options2].name
        // Without a pager adapter, only the two labels change.
        if (fragment.pagerAdapter == null) return
        // Each page is cast to LifeGoodsFragment, so any other fragment type in the adapter throws
        // ClassCastException.
        for (i in 0 until fragment.pagerAdapter!!.count) {
            ((fragment.pagerAdapter ?: throw NullPointerException()).getItem(i) as LifeGoodsFragment).city = (
                fragment.provinceItems[options1]!![options2].name
            )
            ((fragment.pagerAdapter ?: throw NullPointerException()).getItem(i) as LifeGoodsFragment).refresh(1)
        }
    }
}
