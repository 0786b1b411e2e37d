/*
 * ImageSaver calls this once the images are saved; the whole list goes to FileHelper.saveFiles
 * with the activity.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.util.FileHelper
import app.util.ImageSaver
import java.io.File
import java.util.ArrayList

/**
 * Puts the downloaded images into the gallery.
 */
class SaveFileCallback(private val activity: FragmentActivity) : ImageSaver.ImageSaveCallback {
    override fun onImagesSaved(files: ArrayList<File>) {
        FileHelper.getInstance().saveFiles(activity, files)
    }
}
