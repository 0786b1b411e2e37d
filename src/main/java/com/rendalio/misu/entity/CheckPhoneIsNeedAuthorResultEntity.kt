/*
 * Response body that adds is_need_wechat_auth, held as a String, to the fields of BaseResponse.
 */
package com.rendalio.misu.entity

class CheckPhoneIsNeedAuthorResultEntity(
    val is_need_wechat_auth:String
):BaseResponse<Any>()
