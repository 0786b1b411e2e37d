/*
 * Opens the image picker from the picture list's add button, keeping the total at 5 images or
 * fewer, and hands the chosen images to ImagePickResultListener for upload.
 */
package app.ui.callback

import com.rendalio.misu.adapter.ScencePicAdapter
import com.rendalio.misu.fragment.LeavingQuestionFragment

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.blankj.utilcode.util.ToastUtils
import app.util.GlideImageEngine

class ScencePicAddListener(val fragment: LeavingQuestionFragment) : ScencePicAdapter.OnAddClickListener {
    override fun onAddClick() {
        if (fragment.mlocalMedia.size < 5) {
            PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PICTURE_SELECT_MODE)
                .isCamera(true)
                .videoMaxSecond(10)
                .recordVideoSecond(10)
                .maxSelectNum(5 - fragment.mlocalMedia.size)
                .minSelectNum(1)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(ImagePickResultListener(this))
        } else {
            // At 5 images a toast says that at most 5 images can be uploaded.
            ToastUtils.showLong("最多只能上传5张图片")
        }
    }

    companion object {
        const val PICTURE_SELECT_MODE = 2
    }
}
