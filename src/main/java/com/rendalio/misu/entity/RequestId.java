/*
 * Carries a single id String, stored unchanged.
 */
package com.rendalio.misu.entity;

public class RequestId extends SignInfo {

    public String id;


    public RequestId(String id) {
        this.id = id;
    }
}
