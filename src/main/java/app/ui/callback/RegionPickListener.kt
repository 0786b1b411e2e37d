package app.ui.callback

import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity

class RegionPickListener(val listener: LifeMapsCallback?) : LifeMapsDialog.RegionsListener {
    override fun onRegionSelected(position: LifeMapsEntity.Regions, type: Int) {
        // With type 1, district_id is stored as the radius, and region and district are reset.
        // Otherwise it filters by district_id with region and radii reset.
        if (type == 1) {
            listener!!.listener.fragment.businessText!!.text = position.region
            listener.listener.fragment.regionId = "-1"
            listener.listener.fragment.districtId = "-1"
            listener.listener.fragment.radii = position.district_id
            listener.listener.fragment.loaddata()
        } else {
            listener!!.listener.fragment.businessText!!.text = position.region
            listener.listener.fragment.districtId = position.district_id
            listener.listener.fragment.regionId = "-1"
            listener.listener.fragment.radii = "-1"
            listener.listener.fragment.loaddata()
        }
    }
}
