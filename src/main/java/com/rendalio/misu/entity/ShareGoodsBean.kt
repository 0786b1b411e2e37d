/*
 * Holds a picture string with a choice flag that stays mutable after construction.
 */
package com.rendalio.misu.entity

class ShareGoodsBean(val pic: String, var choice: Boolean) {
}
