package app.util;

/**
 * Runnable that passes callback and filePath to ImageDownloader.notifyFileSaved when run.
 */
public class NotifyFileTask implements Runnable {
    public final ImageDownloader callback;
    public final String filePath;

    public NotifyFileTask(ImageDownloader callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        ImageDownloader.notifyFileSaved(this.callback, this.filePath);
    }
}
