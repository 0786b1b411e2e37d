/*
 * Plain data holder with no logic. The top level has api and v strings, a ret list of strings and
 * a DataBean. DataBean in turn holds pcDescContent, sellerId and two lists of name/value pairs.
 * Every field is public and also has a getter/setter pair, so code may read or write it either
 * way. Nothing is initialised, so each string, list and data object stays null until it is set.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class TaoBaoGoodDescEntity {

    public String api;
    public String v;
    public DataBean data;
    /**
     * Has no default empty list, so callers must check for null before iterating.
     */
    public List<String> ret;

    public String getApi() {
        return api;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Nested holder for the payload. Both anchors and itemProperties are null until assigned, so a
     * reader that loops over them must check for null first.
     */
    public static class DataBean {
        public String pcDescContent;
        public String sellerId;
        public List<AnchorsBean> anchors;
        public List<ItemPropertiesBean> itemProperties;

        public List<AnchorsBean> getAnchors() {
            return anchors;
        }

        public List<ItemPropertiesBean> getItemProperties() {
            return itemProperties;
        }

        public String getPcDescContent() {
            return pcDescContent;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setAnchors(List<AnchorsBean> anchors) {
            this.anchors = anchors;
        }

        public void setItemProperties(List<ItemPropertiesBean> itemProperties) {
            this.itemProperties = itemProperties;
        }

        public void setPcDescContent(String pcDescContent) {
            this.pcDescContent = pcDescContent;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        /**
         * Name/value pair with the same shape as ItemPropertiesBean. They are separate types,
         * though, so an entry of one cannot be put into a list typed for the other.
         */
        public static class AnchorsBean {
            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class ItemPropertiesBean {

            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
