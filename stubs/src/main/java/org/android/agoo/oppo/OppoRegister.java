// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo): no OPPO push service on this
// device, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
