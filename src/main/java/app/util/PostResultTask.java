/*
 * Runnable posted to the main handler that hands a finished batch of saved files to the owning
 * CacheImageTask's callback.
 */
package app.util;

import java.util.ArrayList;

public class PostResultTask implements Runnable {
    public final CacheImageTask owner;
    public final ArrayList images;

    public PostResultTask(CacheImageTask owner, ArrayList images) {
        this.owner = owner;
        this.images = images;
    }

    @Override
    public void run() {
        this.owner.callback.onImagesSaved(this.images);
    }
}
