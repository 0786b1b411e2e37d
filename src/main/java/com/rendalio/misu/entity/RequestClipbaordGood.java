/*
 * Carries one content String, stored unchanged by the constructor.
 */
package com.rendalio.misu.entity;

public class RequestClipbaordGood extends SignInfo{
    public String content;

    public RequestClipbaordGood(String content) {
        this.content = content;
    }
}
