package app.ui.callback

import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity

class MapPositionListener(val listener: LifeMapsCallback) : LifeMapsDialog.PriorityListener {
    override fun onMapSelected(position: LifeMapsEntity.Map, type: Int) {
        // With type 1, code is stored as the radius, and region and district are both reset to
        // "-1". Otherwise code becomes regionId and radii resets to "-1".
        if (type == 1) {
            listener.listener.fragment.businessText!!.setText(position.region)
            listener.listener.fragment.regionId = "-1"
            listener.listener.fragment.districtId = "-1"
            listener.listener.fragment.radii = position.code.toString()
            listener.listener.fragment.loaddata()
        } else {
            listener.listener.fragment.businessText!!.text = position.region
            listener.listener.fragment.regionId = position.code.toString()
            listener.listener.fragment.districtId = "-1"
            listener.listener.fragment.radii = "-1"
            listener.listener.fragment.loaddata()
        }
    }
}
