/*
 * Describes one option with a title and an orderField, and derives the order text "ASC", "DESC" or
 * "" from its flags through getPaiXuType. The four constructors set different subsets of the
 * flags. The rest keep Java defaults, false for booleans and 0 for CouponType.
 */
package com.rendalio.misu.entity;

public class PaiXuEntity {

    public String title;
    public String orderField;
    public boolean isDown;
    public int CouponType;
    public boolean MultipleChoice;
    public boolean noDown;
    public boolean normal;
    public String paiXuType;

    public PaiXuEntity(String title, String orderField) {
        this.title = title;
        this.orderField = orderField;
    }


    public String getOrderField() {
        // Maps null to "", so callers can compare or concatenate without a null check.
        return orderField == null ? "" : orderField;
    }

    /**
     * orderField is checked for null before equals is called, so a null or empty orderField gives
     * "" whatever the flags. Otherwise noDown forces "DESC"; if noDown is false, isDown true gives
     * "ASC" and false gives "DESC". Example: new PaiXuEntity("t", true, "price") returns "ASC",
     * but "DESC" after setNoDown(true).
     */
    public String getPaiXuType() {
        if (orderField == null || orderField.equals("")) return "";
        if (noDown) {
            return "DESC";
        } else {
            if (isDown) {
                return "ASC";
            }
            return "DESC";
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setPaiXuType(String paiXuType) {
        this.paiXuType = paiXuType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNoDown() {
        return noDown;
    }

    public void setNoDown(boolean noDown) {
        this.noDown = noDown;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public boolean isMultipleChoice() {
        return MultipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        MultipleChoice = multipleChoice;
    }

    /**
     * Sets isDown and leaves noDown false, so isDown alone decides the order text.
     */
    public PaiXuEntity(String title, boolean isDown, String orderField) {
        this.title = title;
        this.isDown = isDown;
        this.orderField = orderField;
    }

    /**
     * When noDown is true, getPaiXuType returns "DESC" regardless of isDown.
     */
    public PaiXuEntity(String title, String orderField, boolean noDown) {
        this.title = title;
        this.orderField = orderField;
        this.noDown = noDown;
    }

    /**
     * Also fills CouponType and MultipleChoice, which getPaiXuType does not read.
     */
    public PaiXuEntity(String title, String orderField, boolean noDown, int couponType, boolean MultipleChoice) {
        this.title = title;
        this.orderField = orderField;
        this.noDown = noDown;
        this.CouponType = couponType;
        this.MultipleChoice = MultipleChoice;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }
}
