/*
 * Request carrying a single type string with the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestSingleMenu extends SignInfo{
    public String type;

    public RequestSingleMenu(String type) {
        this.type = type;
    }
}
