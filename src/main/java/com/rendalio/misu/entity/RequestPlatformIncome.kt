package com.rendalio.misu.entity

//获取平台收益
class RequestPlatformIncome(val search_type: String):SignInfo()          //搜索类型
