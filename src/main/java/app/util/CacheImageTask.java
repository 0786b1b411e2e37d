/*
 * Background job that empties the save directory, then saves each given image path in order and
 * posts the resulting files to the main handler for the callback.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheImageTask implements Runnable {
    public final List paths;
    public final ImageSaver.ImageSaveCallback callback;
    public final Context context;

    public CacheImageTask(List paths, Context context, ImageSaver.ImageSaveCallback callback) {
        this.paths = paths;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {

        // Runs first, so files from any earlier batch are gone before this batch is written.
        ImageSaver.clearCache();

        ArrayList local = new ArrayList();

        for (Iterator iterator = paths.iterator(); iterator.hasNext(); ) {
            String path = (String) iterator.next();
            // A failed save adds null, which keeps one entry per path in input order.
            local.add(ImageSaver.saveImage(context, path, 0));
        }

        ImageSaver.getMainHandler().post(new PostResultTask(this, local));
    }
}
