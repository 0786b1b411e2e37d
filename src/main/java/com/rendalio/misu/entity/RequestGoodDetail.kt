/*
 * A SignInfo request for an item_id, where search_type is 1 unless the caller sets another value.
 */
package com.rendalio.misu.entity

class RequestGoodDetail(
    val item_id: String,
    val search_type: Int = 1
) : SignInfo()
