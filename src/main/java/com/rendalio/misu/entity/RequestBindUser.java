/*
 * Request body for linking an outside account, set in one constructor call. Everything else is
 * inherited from SignInfo.
 */
package com.rendalio.misu.entity;

public class RequestBindUser extends SignInfo {
    //type 绑定的平台，id 与 nickname 是该平台返回的账号与昵称
    public int type;
    public String id;
    public String nickname;

    public RequestBindUser(int type, String id, String nickname) {
        this.type = type;
        this.id = id;
        this.nickname = nickname;
    }
}
