/*
 * Runs after ImageSaver has written the shared images. It tells the system media scanner about
 * each saved file, then closes the loading indicator and confirms the save with a toast.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import app.util.ImageSaver
import com.rendalio.misu.activity.ShareGoodsActivity
import java.io.File

class SaveImagesCallback(private val activity: ShareGoodsActivity) : ImageSaver.ImageSaveCallback {
    override fun onImagesSaved(paths: java.util.ArrayList<File>) {
        // Each file gets its own scan broadcast with a file URI, so every image can appear in the
        // gallery. An empty list sends no broadcasts but still hides the loading and shows the
        // toast.
        for (i in 0 until paths.size){
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(paths[i])
            intent.data = uri
            activity.sendBroadcast(intent)
        }
        // Hiding the loading (shown by ShareGoodsShareListener) and the toast happen once, after all files.
        activity.hideLoading()
        com.blankj.utilcode.util.ToastUtils.showLong("保存成功")
    }
}
