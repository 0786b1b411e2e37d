/*
 * Receives images chosen in the picture selector and uploads each one as its own multipart
 * request, sending every response to an UploadShareGoodCallback on the main thread. Before
 * uploading, it resets the fragment's num counter and stores the batch size in newPicNum. The
 * upload callback compares these two values to decide when to refresh the picture list.
 */
package app.ui.callback

import com.luck.picture.lib.entity.LocalMedia
import com.rendalio.misu.entity.SignInfo

import com.luck.picture.lib.listener.OnResultCallbackListener
import app.net.ApiClient

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

class ImagePickResultListener(val picker: ScencePicAddListener) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {}

    override fun onResult(resultList: List<LocalMedia>?) {
        if (resultList != null) {
            val fragment = picker.fragment
            fragment.num = 0
            fragment.newPicNum = resultList.size
            val size = resultList.size
            // Each picked image is uploaded in its own request
            for (i in 0 until size) {
                // num is raised before each request is subscribed, so once the loop ends it equals
                // newPicNum.
                picker.fragment.num++
                val builder = okhttp3.MultipartBody.Builder()
                val file = File(resultList[i].realPath)
                // Every file is sent with the media type image/png under the form field "img".
                val requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), file)
                builder.addFormDataPart("img", file.name, requestBody)
                ApiClient.getInstance().apiService.uploadShareGood(SignInfo(),
                    builder.build().parts())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UploadShareGoodCallback(picker.fragment.requireContext(),
                        picker.fragment,this,resultList))
            }
        }
    }
}
