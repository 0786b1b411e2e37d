/*
 * Sets up the analytics and push SDKs at application start, and sends the sign-in settings request
 * that can lead to the free-order popup. preInit and init both read the channel name through
 * getChannel. preInit only calls UMConfigure.preInit, while init does the full setup: the push
 * agent, the vendor push registrars, the sharing credentials and the custom notification handler.
 * postSignIn is the network entry point and is also called from PushNotificationHandler.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.rendalio.misu.entity.SignInfo
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.socialize.PlatformConfig
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushInitializer {

    fun preInit(context: Application) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", getChannel(context))
    }

    fun init(context: Application) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        //获取消息推送代理示例
        var mPushAgent: PushAgent = PushAgent.getInstance(context);
        // Limits to 3 how many of this app's notifications the push agent keeps displayed. The
        // register call below reports its result to PushRegisterCallback, which stores the device
        // token on success.
        mPushAgent.displayNotificationNumber = 3
        //注册推送服务 每次调用register方法都会回调该接口
        mPushAgent.register(PushRegisterCallback())
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        //小米推送
        MiPushRegistar.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
        //华为推送
        HuaWeiRegister.register(context)
        //魅族推送
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        //OPPO推送
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")

        //VIVO推送
        VivoRegister.register(context)

        //应用在前台时也显示通知
        mPushAgent.setNotificaitonOnForeground(true)
        //自定义推送事件处理
        mPushAgent.messageHandler = PushNotificationHandler()
    }

    /**
     * Returns the UMENG_CHANNEL manifest meta-data as text, or "Unknown" when it is absent, empty
     * or the package lookup fails. Only a null context yields null.
     */
    fun getChannel(pContext: Context?): String? {
        if (pContext == null) {
            return null
        }
        var code: String? = null
        try {
            val pm = pContext.packageManager
            if (pm != null) {
                val applicationInfo = pm.getApplicationInfo(pContext.packageName,
                        PackageManager.GET_META_DATA)
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    // toString() turns any meta-data value into text, so a numeric channel
                    // 100 becomes "100". A missing key gives null, so it falls back to
                    // Unknown.
                    code = applicationInfo.metaData.get("UMENG_CHANNEL")?.toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed package lookup is logged, leaves code null, and falls through to the
            // "Unknown" default instead of propagating.
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(code)) {
            code = "Unknown"
        }
        return code
    }

    /**
     * Fetches setting info using a SignInfo built with its no-argument constructor. The request
     * runs on the io scheduler, and FreeOrderPopupCallback receives the result on the main thread,
     * where it may show a dialog.
     */
    fun postSignIn(context: Context) {
        val service = ApiClient.getInstance().apiService
        val signInfo = SignInfo()
        service.getSettingInfo(signInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FreeOrderPopupCallback(context, context))
    }


}
