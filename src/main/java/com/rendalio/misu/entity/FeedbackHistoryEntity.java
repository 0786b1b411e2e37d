/*
 * Nests one page of feedback as Result, then Hitory entries. Each entry carries its own list of
 * Reply objects, so the answers stay inside the entry they belong to.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 反馈记录的一页：result.list 是反馈，每条带问题描述、图片、时间（秒）与客服回复。
 */
public class FeedbackHistoryEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Hitory> list;
    }

    public static class Hitory {
        public int id;
        public int type;
        public String question;
        public List<String> imgs;
        public long create_time;
        public List<Reply> replies;
    }

    public static class Reply {
        public String content;
        public long create_time;
    }
}
