/*
 * A SignInfo request that carries an Int feedback type and the issue text.
 */
package com.rendalio.misu.entity

class RequestFeedback(
    val type: Int,
    val issue:String,
) : SignInfo()
