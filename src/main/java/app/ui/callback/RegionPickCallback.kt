package app.ui.callback

import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.rendalio.misu.fragment.LifeGoodsFragment

class RegionPickCallback(val parent: RegionListObserver) : LifeMapsDialog.RegionsListener {
    /**
     * Type 1 resets both region and district ids to "-1" and passes the entry's district_id as the
     * radius. Any other type uses district_id as the district filter instead and resets the radius.
     */
    override fun onRegionSelected(position: LifeMapsEntity.Regions, type: Int) {
       if (type == 1) {
           parent.owner.fragment.tvBusiness!!.text = position.region
           parent.owner.fragment.regionId = "-1"
           parent.owner.fragment.districtId = "-1"
           parent.owner.fragment.radii = position.district_id
           parent.owner.fragment.loadData()
       } else {
           parent.owner.fragment.tvBusiness!!.text = position.region
           parent.owner.fragment.districtId = position.district_id
           parent.owner.fragment.regionId = "-1"
           parent.owner.fragment.radii = "-1"
           parent.owner.fragment.loadData()
       }
    }
}
