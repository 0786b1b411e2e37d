/*
 * Declares only the empty nested ListBean type; the outer class has no fields.
 */
package com.rendalio.misu.entity;

/**
 * 旧版精选列表；只有 SearchResultEntity 用到它的列表项类型。
 */
public class JingXuanGoodListEntity {

    public static class ListBean {
    }
}
