/*
 * Handles the picker's relocate button. It refreshes the location label and updates the picker's
 * selected-location text. It then points every goods page in the pager at the located city,
 * reloads each from page 1, and dismisses the picker.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.fragment.LifeGoodsFragment

class LocationRetryClickListener(val viewBinder: LifeViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The label is cleared first, so refreshLocationText locates again even over a picked city.
        viewBinder.fragment.tvLocation?.text = ""
        viewBinder.fragment.refreshLocationText()
        if (MisuApplication.location != null && !TextUtils.isEmpty(MisuApplication.location.city)) {
            viewBinder.fragment.selcLocationText!!.text =
                MisuApplication.location.city
        } else {
            viewBinder.fragment.selcLocationText!!.text = "定位失败"
        }

        // Each pager item is cast to LifeGoodsFragment and refreshed; with no pager adapter only
        // the labels change.
        if (viewBinder.fragment.pagerAdapter != null) {
            for (i in 0..viewBinder.fragment.pagerAdapter!!.count - 1) {

                (viewBinder.fragment.pagerAdapter!!.getItem(i) as LifeGoodsFragment).city = MisuApplication.location.city
                (viewBinder.fragment.pagerAdapter!!.getItem(i) as LifeGoodsFragment).refresh(1)
            }
        }

        viewBinder.fragment.cityPv!!.dismiss();
    }
}
