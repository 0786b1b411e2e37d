package app.ui.callback

import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity

class LifeMapsSelectListener(private val owner: RegionListObserver) : LifeMapsDialog.PriorityListener {
    override fun onMapSelected(position: LifeMapsEntity.Map, i: Int) {
        // When i == 1 the code goes to radii and region and district reset to "-1". Otherwise the
        // code becomes regionId and radii resets to "-1".
        if (i == 1) {
            owner.owner.fragment.tvBusiness!!
                .text = position.region
            owner.owner.fragment.regionId = "-1"
            owner.owner.fragment.districtId = "-1"
            owner.owner.fragment.radii = position.code.toString()
            owner.owner.fragment.loadData()
        } else {
            owner.owner.fragment.tvBusiness!!
                .text = position.region
            owner.owner.fragment.regionId = position.code.toString()
            owner.owner.fragment.districtId = "-1"
            owner.owner.fragment.radii = "-1"
            owner.owner.fragment.loadData()
        }
    }
}
