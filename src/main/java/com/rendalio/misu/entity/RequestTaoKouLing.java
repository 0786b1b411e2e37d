/*
 * Request carrying one tkl string beside the inherited SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestTaoKouLing extends SignInfo{
    public String tkl;

    public RequestTaoKouLing(String tkl) {
        this.tkl = tkl;
    }
}
