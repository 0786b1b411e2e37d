package app.util;

/**
 * Runnable that passes callback and filePath to FileResultNotifier.notifyFileSaved when run.
 */
public class NotifyFileTask implements Runnable {
    public final FileResultNotifier callback;
    public final String filePath;

    public NotifyFileTask(FileResultNotifier callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        FileResultNotifier.notifyFileSaved(this.callback, this.filePath);
    }
}
