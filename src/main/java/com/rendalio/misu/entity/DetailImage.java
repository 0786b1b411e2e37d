/*
 * Holds a single image address, read back through getImageUrl().
 */
package com.rendalio.misu.entity;

/**
 * 唯品会商品详情里的一张详情图。
 */
public class DetailImage {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
