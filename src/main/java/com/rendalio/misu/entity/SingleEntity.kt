/*
 * Response type whose result field holds one BtnBean, extending BaseResponse<Any>.
 */
package com.rendalio.misu.entity

class SingleEntity(val result: BtnBean) : BaseResponse<Any>() {
}
