package com.rendalio.misu.entity;

/**
 * user/info 与 user/bind 的返回：result 是当前用户的信息。
 */
public class UserInfoResultEntity extends BaseResponse {
    public MineEntity.UserBean result;

    public MineEntity.UserBean getResult() {
        return result;
    }
}
