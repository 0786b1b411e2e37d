/*
 * Feedback request set in one call. The image list reference is stored as passed, so later changes
 * by the caller show up in this request.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class RequestCreateFeedback extends SignInfo {
    public int type;
    //imgs 已上传的图片地址，question 问题描述
    public List<String> imgs;
    public String question;

    public RequestCreateFeedback(int type, List<String> imgs, String question) {
        this.type = type;
        this.imgs = imgs;
        this.question = question;
    }
}
