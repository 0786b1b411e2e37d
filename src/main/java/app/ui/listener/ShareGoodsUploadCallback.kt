/*
 * When ImageSaver reports saved image files, passes them all to FileHelper to upload from the
 * share goods screen.
 */
package app.ui.listener

import com.rendalio.misu.activity.ShareGoodsActivity
import app.util.FileHelper
import app.util.ImageSaver
import java.io.File

class ShareGoodsUploadCallback(private val activity: ShareGoodsActivity) : ImageSaver.ImageSaveCallback {
    override fun onImagesSaved(paths: ArrayList<File>) {
        FileHelper.getInstance().uploadImages(activity, paths)
    }
}
