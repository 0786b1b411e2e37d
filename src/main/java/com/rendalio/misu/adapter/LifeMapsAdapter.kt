package com.rendalio.misu.adapter

import com.rendalio.misu.entity.LifeMapsEntity

/**
 * Districts (商圈) of the region chosen in the map popup; the selected one is highlighted.
 */
class LifeMapsAdapter : LifeRegionNameAdapter<LifeMapsEntity.Map>({ it.region })
