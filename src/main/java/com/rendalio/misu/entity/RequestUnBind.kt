package com.rendalio.misu.entity

//解除绑定
class RequestUnBind(val platform_type: Int):SignInfo()
