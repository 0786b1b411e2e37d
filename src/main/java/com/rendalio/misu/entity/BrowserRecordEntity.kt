/*
 * Groups the goods browsed on one date; goodList starts empty unless one is passed in.
 */
package com.rendalio.misu.entity

class BrowserRecordEntity(
    var browserDate:String,
    val goodList:MutableList<SearchGoodEntity> = arrayListOf()
)
