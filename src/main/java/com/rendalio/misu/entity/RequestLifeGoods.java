/*
 * Request for goods filtered by location and category. The constructor fills parent_cate_code,
 * lng, lat, city_name and page, and every other filter stays null until its setter or a direct
 * assignment sets it. All fields are public, so a setter and a direct assignment have the same
 * effect. Every value except page is a String, so coordinates, radius and size travel as text in
 * whatever format the caller chose.
 */
package com.rendalio.misu.entity;

public class RequestLifeGoods extends SignInfo{

    public String region_id;
    public String district_id;
    /**
     * deal_type, sort_type and size have no constructor argument, so they remain null unless set.
     */
    public String deal_type;

    public String sort_type;

    public String size;
    public String parent_cate_code;
    public String child_cate_code;

    //经纬度：经
    public String lng;
    /**
     * lat pairs with lng. Both are stored exactly as passed, with no range or format check.
     */
    public String lat;
    public String city_name;





    /**
     * page is a primitive int, so it cannot be null. The only constructor always sets it.
     */
    public int page;

    //关键词
    public String keyword;

    //商户ID
    public String shop_id;

    //半径
    public String radii;

    /**
     * lng comes before lat in the argument list. Swapping them compiles and silently exchanges the
     * coordinates.
     */
    public RequestLifeGoods(String parent_cate_code, String lng, String lat,String city_name,int page) {
        this.parent_cate_code = parent_cate_code;
        this.lng = lng;
        this.lat = lat;
        this.city_name = city_name;
        this.page = page;
    }

    public String getChild_cate_code() {
        return child_cate_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Returns the page given to the constructor unless setPage changed it.
     */
    public int getPage() {
        return page;
    }

    public String getParent_cate_code() {
        return parent_cate_code;
    }

    public String getRadii() {
        return radii;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getSize() {
        return size;
    }

    public String getSort_type() {
        return sort_type;
    }

    public void setChild_cate_code(String child_cate_code) {
        this.child_cate_code = child_cate_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParent_cate_code(String parent_cate_code) {
        this.parent_cate_code = parent_cate_code;
    }

    /**
     * The radius is kept as a String, so the caller decides how a numeric radius is formatted.
     */
    public void setRadii(String radii) {
        this.radii = radii;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }
}
