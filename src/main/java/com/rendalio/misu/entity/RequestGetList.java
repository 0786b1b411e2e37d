/*
 * Carries a type and a page number, both ints fixed by the constructor.
 */
package com.rendalio.misu.entity;

public class RequestGetList extends SignInfo {

    public int type;
    public int page;

    public RequestGetList(int type, int page) {
        this.type = type;
        this.page = page;
    }
}
