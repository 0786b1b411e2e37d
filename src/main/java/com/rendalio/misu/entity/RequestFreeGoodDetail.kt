/*
 * A SignInfo request that carries a single goods_id.
 */
package com.rendalio.misu.entity

class RequestFreeGoodDetail(
    val goods_id: String,
) : SignInfo()
