/*
 * A BaseResponse<Any> subclass for a cash activity. It holds the round's Result, the invited and
 * received user lists, the share title, content, URL and image, and the last finished activity
 * record.
 */
package com.rendalio.misu.entity

class ReceiveCashEntity(
    val result: Result,
    val invite_users: MutableList<invite_users>,
    val received_users: List<received_users>,
    val cash_activity_share_url: String,
    val cash_activity_share_img: String,
    val cash_activity_share_content: String,
    val last_finished_activity_record: LastFinished,
    val cash_activity_share_title: String,

    ) : BaseResponse<Any>() {

    /**
     * 本轮现金活动：amount 是可提现金额，received_amount 是已领金额；status 为 pending、received 或
     * abnormal；end_time 与 current_time 是秒数；code 是分享用的邀请码。
     */
    class Result(
        val amount: String,
        val received_amount: String?,
        val status: String,
        val end_time: String?,
        val current_time: String?,
        val code: String,
    )
}
