package com.rendalio.misu.entity;

/**
 * message/getMessageList 的返回；消息页用的是 MessageV2Entity，这里没有代码读取内容。
 */
public class MessageEntity extends BaseResponse {
}
