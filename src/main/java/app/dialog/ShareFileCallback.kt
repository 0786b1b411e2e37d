package app.dialog

import androidx.fragment.app.FragmentActivity
import app.util.FileHelper
import app.util.ImageSaver
import java.io.File
import java.util.ArrayList

/**
 * Hands the downloaded images to the system share sheet.
 */
class ShareFileCallback(private val activity: FragmentActivity) : ImageSaver.ImageSaveCallback {
    override fun onImagesSaved(files: ArrayList<File>) {
        FileHelper.getInstance().shareFiles(activity, files)
    }
}
