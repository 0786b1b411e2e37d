// Stand-in for Umeng share SDK: an image given by URL (used as a link's thumbnail; the stand-in's
// share intent carries text only).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
