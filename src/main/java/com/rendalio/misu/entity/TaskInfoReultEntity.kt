/*
 * Response type whose result field holds one TaskInfoEntity, extending BaseResponse<Any>.
 */
package com.rendalio.misu.entity

class TaskInfoReultEntity(val result: TaskInfoEntity): BaseResponse<Any>() {
}
