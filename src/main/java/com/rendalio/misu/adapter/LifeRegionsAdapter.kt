package com.rendalio.misu.adapter

import com.rendalio.misu.entity.LifeMapsEntity

/**
 * Regions of the map popup; the selected one is highlighted.
 */
class LifeRegionsAdapter : LifeRegionNameAdapter<LifeMapsEntity.Regions>({ it.region })
