/*
 * Wraps a BaseResponse bound to MiBiIncomeDetailEntity and adds a miGold string and an int page
 * count.
 */
package com.rendalio.misu.entity;

public class MiBiIncomeListEntity extends BaseResponse<MiBiIncomeDetailEntity>{
    public String miGold;
    /**
     * pages is a primitive int, so it reads 0 until set and can never be null.
     */
    public int pages;

    public String getMiGold() {
        return miGold;
    }

    public int getPages() {
        return pages;
    }

    public void setMiGold(String miGold) {
        this.miGold = miGold;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
