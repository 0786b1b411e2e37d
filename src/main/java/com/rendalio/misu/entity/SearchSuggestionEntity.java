/*
 * Response typed as a BaseResponse parameterized by ListBean; each ListBean holds a single kw
 * string with plain accessors.
 */
package com.rendalio.misu.entity;

public class SearchSuggestionEntity extends BaseResponse<SearchSuggestionEntity.ListBean> {

    public static class ListBean  {
        public String kw;

        public String getKw() {
            return kw;
        }

        public void setKw(String kw) {
            this.kw = kw;
        }
    }
}
