package com.rendalio.misu.entity;

/**
 * user/info 与 user/bind 的返回；目前只读取公共的 code 与 message。
 */
public class UserInfoResultEntity extends BaseResponse {
}
