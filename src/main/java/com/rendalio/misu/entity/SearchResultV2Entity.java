/*
 * Response wrapping one page of SearchGoodEntity items; getResult and Result.getList return the
 * stored objects without copying.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 搜索、推荐、新人专享与相似商品的一页。
 */
public class SearchResultV2Entity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public List<SearchGoodEntity> list;

        public List<SearchGoodEntity> getList() {
            return list;
        }
    }
}
