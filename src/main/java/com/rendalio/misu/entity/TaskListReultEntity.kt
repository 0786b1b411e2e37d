/*
 * Response type whose result field holds one TaskListEntity, extending BaseResponse<Any>.
 */
package com.rendalio.misu.entity

class TaskListReultEntity(val result: TaskListEntity): BaseResponse<Any>() {
}
