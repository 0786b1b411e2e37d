/*
 * Request data with a Long time, an Int search type and an item id, built on SignInfo.
 */
package com.rendalio.misu.entity

class RequestShowOrderAfterBuy(val time: Long,val search_type: Int, val item_id: String):SignInfo()
