/*
 * A SignInfo request whose browse_id and item_id both default to an empty string, so callers may
 * set just one.
 */
package com.rendalio.misu.entity

class RequestGetShareResult(
    val browse_id: String = "",
    val item_id: String = ""
) : SignInfo()
