// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei): no Huawei push service on
// this device, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
