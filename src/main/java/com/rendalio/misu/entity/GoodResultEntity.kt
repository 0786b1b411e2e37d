/*
 * Response type that carries a required, read-only SearchGoodEntity as its result, with
 * BaseResponse typed on Any.
 */
package com.rendalio.misu.entity

class GoodResultEntity(val result: SearchGoodEntity) :BaseResponse<Any>()
