/*
 * Holds one shop rating line as three strings set in the constructor. The fields are public, so
 * callers can still change them, and the getters return them as stored.
 */
package com.rendalio.misu.entity;

/**
 * 店铺评分的一项：名称、分数与等级。
 */
public class ShopScroeEntity {
    public String scroreDesc;
    public String scrore;
    public String level;

    public ShopScroeEntity(String scroreDesc, String scrore, String level) {
        this.scroreDesc = scroreDesc;
        this.scrore = scrore;
        this.level = level;
    }

    public String getScroreDesc() {
        return scroreDesc;
    }

    public String getScrore() {
        return scrore;
    }

    public String getLevel() {
        return level;
    }
}
