/*
 * Handles the city list response. It fills the fragment's paired province and city lists, enables
 * the location picker, then shows either the content or a location-error panel depending on the
 * coarse location permission. The permission check runs whether or not any cities arrived.
 */
package app.ui.callback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.net.BaseObserver
import com.rendalio.misu.entity.City
import com.rendalio.misu.entity.CityPickBean
import com.rendalio.misu.fragment.BaseFragment
import com.rendalio.misu.fragment.LifeFragment

class CityPickCallback(val fragment: LifeFragment, context: Context?, baseFragment: BaseFragment?) :
    BaseObserver<CityPickBean>(context, baseFragment) {
    override fun onSuccess(data: CityPickBean) {
        if (data.result != null && data.result.size > 0) {
            // Each province adds one entry to both lists, so index i in provinceItems and
            // cityItems always belongs to the same province.
            data.result.forEach {
                val tmpList = ArrayList<City>()
                for (cityBean in it.cities) {
                    tmpList.add(City(cityBean.city, cityBean.code))
                }
                fragment.provinceItems.add(tmpList)
                fragment.cityItems.add(City(it.province, it.code))
            }
            // The picker's click listener is attached only when the result is non-empty.
            fragment.llLocation?.setOnClickListener(LocationPermissionClickListener(this))
        }
        // fragment.activity!! requires the fragment to still be attached when the response
        // arrives.
        val locationPermission = ContextCompat.checkSelfPermission(
            fragment.activity!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            fragment.refreshLocationText()
            fragment.llLocationError!!.visibility = View.GONE
            fragment.lifePager!!.visibility = View.VISIBLE
            fragment.tabLayout!!.visibility = View.VISIBLE
        } else {
            fragment.llLocationError!!.visibility = View.VISIBLE
            fragment.lifePager!!.setVisibility(View.GONE)
            fragment.tabLayout!!.setVisibility(View.GONE)
        }
    }

    /**
     * Each of these three hooks returns false, declining BaseObserver's empty check, error view
     * and loading for this request.
     */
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
