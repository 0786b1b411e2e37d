/*
 * Extends BaseResponse parameterised with GoodBean and adds btn and cats lists plus a pages value.
 * pages is kept as a String, so callers that need a number must parse it, and it may be null.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class TianTianTeJiaEntity extends BaseResponse<GoodBean> {
    public List<BtnBean> btn;
    public List<CatsBean> cats;
    public String pages;

    public List<BtnBean> getBtn() {
        return btn;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public String getPages() {
        return pages;
    }

    public void setBtn(List<BtnBean> btn) {
        this.btn = btn;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
