/*
 * Carries a message type and an optional id; the one-argument constructor leaves id at its default
 * of 0, so that request sends id 0.
 */
package com.rendalio.misu.entity;

public class RequestReadMessage extends SignInfo{

    public int id;
    public String message_type;

    public RequestReadMessage(String message_type) {
        this.message_type = message_type;
    }

    public RequestReadMessage(int id, String message_type) {
        this.id = id;
        this.message_type = message_type;
    }
}
