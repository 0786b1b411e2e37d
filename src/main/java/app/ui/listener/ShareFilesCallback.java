/*
 * When images saved for the web view host are ready, it hides the host's loading indicator and
 * passes all saved files to the file helper's share call with the web view activity's context.
 */
package app.ui.listener;

import com.rendalio.misu.activity.WebviewActivity;

import app.util.FileHelper;
import app.util.ImageSaver;

import java.io.File;
import java.util.ArrayList;

public class ShareFilesCallback implements ImageSaver.ImageSaveCallback {
    public final WebviewUrlClient host;

    public ShareFilesCallback(WebviewUrlClient host) {
        this.host = host;
    }

    @Override
    public void onImagesSaved(ArrayList<File> imageFiles) {
        host.activity.hideLoading();
        FileHelper.getInstance().shareFiles(WebviewActivity.getContext(host.activity), imageFiles);
    }
}
