/*
 * Glide module that leaves component registration empty and, in applyOptions, puts Glide's disk
 * cache in a directory named glide_cache under the app's internal cache, capped at 200 MB.
 */
package com.rendalio.misu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class ImageSetting implements GlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {

    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 1024 * 1024 * 200 = 209,715,200 bytes.
        int diskCacheSizeBytes = 1024 * 1024 * 200; //200M磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide_cache", diskCacheSizeBytes));
    }
}
