/*
 * Read-only settings response. SettingResultEntity exposes one Result, which groups login options,
 * platform switches, customer service details and the two optional popups into nested data
 * classes. Every property is a val, so a changed setting means a new object, for example one made
 * with copy(). Only self_employed_ad, freeOrderRecordPopup, globalPopup and GlobalPopup.list are
 * nullable. The rest are declared non-null, and all flags and times stay strings. The base
 * BaseResponse is typed with Any.
 */
package com.rendalio.misu.entity

/**
 * setting/info 的返回：开屏广告类型、登录方式、各平台开关、客服、免单记录弹窗与全局弹窗。
 * 免单记录弹窗是否有内容由 toString() 的长度判断，所以这些类保持 data class。
 */
class SettingResultEntity(val result: Result) : BaseResponse<Any>() {

    data class Result(
        val ad_type: String,
        val ad_time: String,
        val ali_callback_url: String,
        val share_url: String,
        val login_type: LoginType,
        val self_employed_ad: BtnBean?,
        val platform_switch: PlatformSwitch,
        val customerService: CustomerService,
        val freeOrderRecordPopup: FreeOrderRecordPopup?,
        val globalPopup: GlobalPopup?,
    )

    /**
     * "0" 表示不提供该登录方式。
     */
    data class LoginType(
        val wechat: String,
        val phone: String,
        val taobao: String,
        val apple: String,
    )

    /**
     * "1" 表示平台开放，关闭时提示 message。
     */
    data class PlatformSwitch(
        val tb_is_open: String,
        val jd_is_open: String,
        val pdd_is_open: String,
        val vip_is_open: String,
        val message: String,
    )

    data class CustomerService(
        val customer_name: String,
        val wechat: String,
        val qr_url: String,
        val desc: String,
        val mobile: String,
    )

    data class FreeOrderRecordPopup(
        val platform_order_id: String,
        val product_name: String,
        val product_img_url: String,
        val price: String,
    )

    data class GlobalPopup(val list: List<BtnBean>?)
}
