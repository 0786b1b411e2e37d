/*
 * Two-level area list. Each Regions entry holds a district id and its Map entries, and each Map
 * has an int code. Inside this file, the nested Map shadows java.util.Map.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 城市的商圈：regions 是行政区（"附近"一项按距离筛选），maps 是区下的商圈。
 */
public class LifeMapsEntity extends BaseResponse {
    public List<Regions> regions;

    public static class Regions {
        public String region;
        public String district_id;
        public List<Map> maps;
    }

    public static class Map {
        public String region;
        public int code;
    }
}
