/*
 * Request carrying a keyword for search suggestions, plus the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestSearchSuggestion extends SignInfo{
    public String keyWord;

    public RequestSearchSuggestion(String keyWord) {
        this.keyWord = keyWord;
    }
}
