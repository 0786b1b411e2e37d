package com.rendalio.misu.entity;

/**
 * user/bindInfo 的返回；目前没有代码读取它的内容。
 */
public class BindInfoResultEntity extends BaseResponse {
}
