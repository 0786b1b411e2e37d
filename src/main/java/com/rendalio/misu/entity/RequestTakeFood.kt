/*
 * Request data pairing a string search type with an activity id, built on SignInfo.
 */
package com.rendalio.misu.entity

class RequestTakeFood(val search_type: String, val activity_id: String):SignInfo()
