package com.rendalio.misu.entity

//淘宝商品详情
class RequestTaobaoGoodDetail(val item_id: String):SignInfo() {

}
