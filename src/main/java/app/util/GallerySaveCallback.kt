/*
 * Handles a finished image download by copying the file into the system image store, asking the
 * media scanner to index it, and showing a toast. A download failure only shows a toast.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.io.FileNotFoundException

class GallerySaveCallback(private val context: Context) : FileCallback {

    override fun onPrepare() {

    }

    override fun onFileSaved(file: File, path: String) {
        try {
            // A FileNotFoundException is only logged, so the scan broadcast and the success toast
            // still follow.
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // This overload scans the path argument, not the location of the file that was inserted.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
        ToastUtils.showLong("已保存图片")
    }

    override fun onFileSaved(file: File) {
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        ToastUtils.showLong("已保存图片")
    }

    override fun onError(throwable: Throwable) {
        ToastUtils.showLong("保存失败请检查网络")
    }


}
