/*
 * A SignInfo request that carries a single feedback_id.
 */
package com.rendalio.misu.entity

class RequestFeedbackInfo(
    val feedback_id: String,
) : SignInfo()
