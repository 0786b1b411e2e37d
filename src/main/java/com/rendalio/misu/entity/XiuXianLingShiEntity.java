/*
 * Extends BaseResponse parameterised with GoodBean. It adds a pages value kept as a String, a
 * topImg string and a list of SubCatsBean entries. Each SubCatsBean is a plain holder of cname,
 * cpic, pid and subcid strings with getters and setters.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class XiuXianLingShiEntity extends BaseResponse<GoodBean> {
    public String pages;
    public List<SubCatsBean> subCats;
    public String topImg;

    public String getPages() {
        return pages;
    }

    public List<SubCatsBean> getSubCats() {
        return subCats;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setSubCats(List<SubCatsBean> subCats) {
        this.subCats = subCats;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    /**
     * Unlike SubcategoriesBean, this type is not Parcelable, so it cannot be put into a Bundle or
     * Intent as it is. It also carries a pid next to its subcid.
     */
    public static class SubCatsBean {

        public String cname;
        public String cpic;
        public String pid;
        public String subcid;

        public String getCname() {
            return cname;
        }

        public String getCpic() {
            return cpic;
        }

        public String getPid() {
            return pid;
        }

        public String getSubcid() {
            return subcid;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCpic(String cpic) {
            this.cpic = cpic;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSubcid(String subcid) {
            this.subcid = subcid;
        }
    }
}
