/*
 * Request body pairing a feedback_id with content text; both are stored exactly as passed, with
 * SignInfo as the base.
 */
package com.rendalio.misu.entity;

public class RequestReplyFeedbackEntity extends SignInfo {
    public String feedback_id;
    public String content;

    public RequestReplyFeedbackEntity(String feedback_id, String content) {
        this.feedback_id = feedback_id;
        this.content = content;
    }
}
