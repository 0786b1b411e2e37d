// Stand-in for Umeng share SDK: PlatformConfig. The WeChat keys would go to the WeChat SDK, which
// the stand-in does not call.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
