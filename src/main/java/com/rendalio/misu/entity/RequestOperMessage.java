/*
 * Carries an array of id strings and one type string alongside the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestOperMessage extends SignInfo{
    public String[] ids;
    public String type;

    public RequestOperMessage(String[] ids, String type) {
        this.ids = ids;
        this.type = type;
    }
}
