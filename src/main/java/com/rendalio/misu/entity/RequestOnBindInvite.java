/*
 * Request carrying only an invite code plus the inherited SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestOnBindInvite extends SignInfo{

    public String inviteCode;

    public RequestOnBindInvite(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
