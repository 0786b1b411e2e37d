/*
 * Holds one image address, returned by getImageUrl().
 */
package com.rendalio.misu.entity;

/**
 * 预览大图时交给图片加载器的一张图片。
 */
public class PreviewImage {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
