/*
 * One page of balance records, read as getResult().getList(). Each OrderDetail keeps type and
 * status as ints, the amount and texts as strings, and its time as a long.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 收支明细的一页。type 11、15 是提现，提现的 status 0 失败（附 review_message）、1 成功、2 审核中；
 * create_time 是秒数。
 */
public class OrderDetailListResultEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public List<OrderDetail> list;

        public List<OrderDetail> getList() {
            return list;
        }
    }

    public static class OrderDetail {
        public int type;
        /**
         * The meaning of status depends on type, so check the type code before reading status.
         */
        public int status;
        public String price;
        public String describe;
        public String review_message;
        /**
         * A count of seconds held as a long. Multiply it by 1000 for millisecond APIs such as
         * Date, so 1000 seconds becomes 1,000,000 ms.
         */
        public long create_time;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getDescribe() {
            return describe;
        }

        public String getReview_message() {
            return review_message;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
