/*
 * Two-level list in which each Province holds its own code and a list of CityBean entries, each
 * with its own code, so a city is found through its province.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 省市列表：result 里每个省带着它的城市。
 */
public class CityPickBean extends BaseResponse {
    public List<Province> result;

    public static class Province {
        public String province;
        public String code;
        public List<CityBean> cities;
    }

    public static class CityBean {
        public String city;
        public String code;
    }
}
