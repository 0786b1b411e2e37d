/*
 * Nests the poster list and both invite addresses under result, so all three come from the same
 * reply.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 邀请海报：result.list 是海报，invite_qr_url 是邀请二维码，invite_url 是邀请链接。
 */
public class InviteEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public List<InviteBanner> list;
        public String invite_qr_url;
        public String invite_url;
    }
}
