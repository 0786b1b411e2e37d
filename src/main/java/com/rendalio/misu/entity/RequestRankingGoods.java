/*
 * Request for one page of ranked goods, selected by a rankType string.
 */
package com.rendalio.misu.entity;

public class RequestRankingGoods extends SignInfo{
    public int pageId;
    public String rankType;

    public RequestRankingGoods(int pageId, String rankType) {
        this.pageId = pageId;
        this.rankType = rankType;
    }
}
