package app.ui.callback

import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.rendalio.misu.fragment.LifeGoodsFragment

class RegionPickCallback(val parent: RegionListObserver) : LifeMapsDialog.RegionsListener {
    /**
     * Type 1 resets both region and district ids to "-1" and passes the entry's district_id as the
     * radius. Any other type uses district_id as the district filter instead.
     */
    override fun onRegionSelected(position: LifeMapsEntity.Regions, type: Int) {
       if (type == 1) {
           LifeGoodsFragment.getTvBusiness(parent.owner.fragment)!!.text = position.region
           LifeGoodsFragment.setRegionId(parent.owner.fragment, "-1")
           LifeGoodsFragment.setDistrictId(parent.owner.fragment, "-1")
           LifeGoodsFragment.setRadii(parent.owner.fragment, position.district_id)
           parent.owner.fragment.loadData()
       } else {
           LifeGoodsFragment.getTvBusiness(parent.owner.fragment)!!.text = position.region
           LifeGoodsFragment.setDistrictId(parent.owner.fragment, position.district_id)
           LifeGoodsFragment.setRegionId(parent.owner.fragment, "-1")
           parent.owner.fragment.loadData()
       }
    }
}
