/*
 * A mutable holder for one location, filled field by field through setters and read back through
 * getters.
 */
package com.rendalio.misu.entity;

/**
 * 当前定位：经纬度与国家、城市、区、街道，都以字符串保存。
 */
public class LocationEntity {
    /**
     * Coordinates are strings, so they must be parsed, for example with Double.parseDouble, before
     * any distance math. Until it is set, each coordinate is null.
     */
    public String latitude;
    public String longitude;
    public String country;
    public String city;
    public String area;
    public String street;

    public String getLatitude() {
        return latitude;
    }

    /**
     * Each setter only stores its argument. Nothing checks the format or guards against null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
