/*
 * Response whose result holds one page of SearchGoodEntity items in list.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 浏览足迹的一页。
 */
public class SearchGoodListResultEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public List<SearchGoodEntity> list;
    }
}
