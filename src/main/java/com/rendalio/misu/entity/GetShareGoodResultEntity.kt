/*
 * A BaseResponse<Any> subclass that adds one SearchGoodEntity as its result.
 */
package com.rendalio.misu.entity

class GetShareGoodResultEntity(
    val  result:SearchGoodEntity
)
:BaseResponse<Any>()
