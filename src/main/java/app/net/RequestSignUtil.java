/*
 * Builds a signature input by joining, with no separators: the user id, mobile, SIM readiness as
 * "1" or "0", the MD5 hex of the Android ID, app version name, SDK level, a literal "1", the
 * network type and the timestamp.
 */
package app.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.rendalio.misu.MisuApplication;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.AppUtils;

public class RequestSignUtil {

    /**
     * 拼接应用、设备、网络信息与时间戳
     */
    public static String buildSignature(long timestamp) {
        return MisuApplication.userId + ""
                + MisuApplication.mobile + ""
                + (PhoneUtils.isSimCardReady() ? "1" : "0")
                + EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID())
                + AppUtils.getAppVersionName()
                + DeviceUtils.getSDKVersionCode()
                + "1"
                + NetworkUtils.getNetworkType().toString()
                + timestamp;
    }
}
