package com.rendalio.misu;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族的消息处理器
 */
public class MeizuTestReceiver extends MeizuPushReceiver {
}
