package com.rendalio.misu.entity

/**
 * invite_users is a MutableList, but received_users is a read-only List, so only invite_users can
 * be changed in place.
 */
class ReceiveCashEntity(
    val result: Result,
    val invite_users: MutableList<invite_users>,
    val received_users: List<received_users>,
    val cash_activity_share_url: String,
    val cash_activity_share_img: String,
    val cash_activity_share_content: String,
    val last_finished_activity_record: LastFinished,
    val cash_activity_share_title: String,

    ) : BaseResponse<Any>()
