/*
 * Callback for saving a file: its start, a failure, and the saved file with an optional thumbnail
 * path.
 */
package app.util;

import java.io.File;

public interface FileCallback {

    void onPrepare();

    void onError(Throwable throwable);

    void onFileSaved(File file);

    void onFileSaved(File file, String thumbPath);

}
