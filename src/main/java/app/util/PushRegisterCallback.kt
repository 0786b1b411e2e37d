/*
 * Receives the push registration result. On success it logs the device token and stores it in
 * MisuApplication.deviceToken; on failure it only logs both strings.
 */
package app.util

import com.rendalio.misu.MisuApplication
import com.umeng.message.IUmengRegisterCallback
import com.orhanobut.logger.Logger

class PushRegisterCallback : IUmengRegisterCallback {

    override fun onSuccess(deviceToken: String) {
        //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
        Logger.d("注册成功："+"deviceToken：-------->  " + deviceToken)
        MisuApplication.deviceToken = deviceToken
    }

    override fun onFailure(s: String, s1: String) {
        Logger.d("注册失败："+"-------->  " + "s:" + s + ",s1:" + s1)
    }
}
