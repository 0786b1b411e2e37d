// Stand-in for the ADSuyi ad SDK: ADSuyiAdUtil.
package cn.zalretro.adsuyi.util;

import cn.zalretro.adsuyi.ad.ADSuyiAd;

public class ADSuyiAdUtil {
    /** An ad calls back only while it has a listener and its activity is not finishing. */
    public static boolean canCallBack(ADSuyiAd<?> ad) {
        return ad != null && ad.getListener() != null && !ad.getActivity().isFinishing();
    }
}
