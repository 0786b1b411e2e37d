/*
 * A plain name-and-code pair set once through its constructor.
 */
package com.rendalio.misu.entity;

/**
 * 城市选择器里的一项：名称与城市编码。选择器按 toString() 显示名称。
 */
public class City {
    public String name;
    public String code;

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Only the name is returned, so two entries that share a name print alike and must be told
     * apart by code.
     */
    @Override
    public String toString() {
        return name;
    }
}
