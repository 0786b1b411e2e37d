/*
 * When ImageSaver reports saved image files, passes them all to FileHelper to save into the
 * gallery.
 */
package app.ui.listener

import com.rendalio.misu.activity.ShareGoodsActivity
import app.util.FileHelper
import app.util.ImageSaver
import java.io.File

class ShareGoodsSaveCallback(private val activity: ShareGoodsActivity) : ImageSaver.ImageSaveCallback {
    override fun onImagesSaved(paths: ArrayList<File>) {
        FileHelper.getInstance().saveToGallery(activity, paths)
    }
}
