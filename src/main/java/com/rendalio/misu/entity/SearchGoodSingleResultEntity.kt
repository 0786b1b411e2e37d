/*
 * Response type whose result field holds a single SearchGoodEntity, extending BaseResponse<Any>.
 */
package com.rendalio.misu.entity

class SearchGoodSingleResultEntity(val result: SearchGoodEntity): BaseResponse<Any>() {
}
