/*
 * Paged request by cid that also carries appStore and channel, with pageSize 20 and the same
 * material_id default as RequestCategoryGoods.
 */
package com.rendalio.misu.entity;

public class RequestJingXuanGoodList extends SignInfo {
    public String cid;
    public int pageId;
    public int pageSize = 20;
    public String material_id = "27446";

   public String appStore;//app标识
   public int channel;//渠道

    public RequestJingXuanGoodList(String cid, int pageId,String appStore,int channel) {
        this.cid = cid;
        this.pageId = pageId;
        this.appStore = appStore;
        this.channel = channel;
    }
}
