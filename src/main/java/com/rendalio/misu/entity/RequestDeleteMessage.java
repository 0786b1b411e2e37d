/*
 * Holds ids and a message_type, both Strings. The constructor does not join or split ids.
 */
package com.rendalio.misu.entity;

/**
 * 删除消息
 */
public class RequestDeleteMessage extends SignInfo {


    public String ids;
    public String message_type;

    public RequestDeleteMessage(String ids, String message_type) {
        this.ids = ids;
        this.message_type = message_type;
    }
}
