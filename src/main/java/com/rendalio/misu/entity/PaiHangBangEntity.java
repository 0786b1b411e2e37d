/*
 * Extends BaseResponse parameterised with GoodBean. It adds a top picture, a page value and a
 * nested BrandBean that wraps a second GoodBean list.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class PaiHangBangEntity extends BaseResponse<GoodBean> {

    public String topPic;
    /**
     * pages is a String, so a caller needing a page count must parse it.
     */
    public String pages;
    public BrandBean brand;

    public BrandBean getBrand() {
        return brand;
    }

    public String getPages() {
        return pages;
    }

    public String getTopPic() {
        return topPic;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    /**
     * BrandBean only wraps one GoodBean list, which its getter returns by reference.
     */
    public static class BrandBean {
        public List<GoodBean> list;

        public List<GoodBean> getList() {
            return list;
        }

        public void setList(List<GoodBean> list) {
            this.list = list;
        }
    }
}
