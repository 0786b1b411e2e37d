package com.rendalio.misu.event;

/**
 * 开屏时有待处理的红包/剪贴板弹窗（无内容）
 */
public class EventRedPage {
}
