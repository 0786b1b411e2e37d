/*
 * When images saved for the web view host are ready, it hides the host's loading indicator and
 * hands all saved files to the file helper to save, using the web view activity's context.
 */
package app.ui.listener;

import com.rendalio.misu.activity.WebviewActivity;

import app.util.FileHelper;
import app.util.ImageSaver;

import java.io.File;
import java.util.ArrayList;

public class SaveFilesCallback implements ImageSaver.ImageSaveCallback {
    public final WebviewUrlClient host;

    public SaveFilesCallback(WebviewUrlClient host) {
        this.host = host;
    }

    @Override
    public void onImagesSaved(ArrayList<File> imageFiles) {
        host.activity.hideLoading();
        FileHelper.getInstance().saveFiles(WebviewActivity.getContext(host.activity), imageFiles);

    }
}
