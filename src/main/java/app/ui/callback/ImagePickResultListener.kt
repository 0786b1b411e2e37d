package app.ui.callback

import com.luck.picture.lib.entity.LocalMedia
import com.rendalio.misu.entity.SignInfo

import f.p.a.a.n.i_2
import app.net.ApiClient

import g.a.a.b.b_2

import java.io.File

class ImagePickResultListener(val picker: ScencePicAddListener) : i_2<LocalMedia> {
    override fun onCancel() {}

    /**
     * A null result does nothing, and num and newPicNum keep their old values.
     */
    override fun a(resultList: List<LocalMedia>?) {
        if (resultList != null) {
            val fragment = picker.fragment
            // Resets the counters that UploadShareGoodCallback compares before it redraws the
            // picture list.
            fragment.num = 0
            fragment.newPicNum = resultList.size
            val size = resultList.size
            // Each picked image is uploaded in its own request
            for (i in 0 until size) {
                picker.fragment.num++
                val builder = m.K.a_2()
                val file = File(resultList[i].d())
                val requestBody = m.V.a.a(file, m.J.e.c("image/png"))
                builder.a("img", file.name, requestBody)
                ApiClient.getInstance().apiService.uploadShareGood(SignInfo(),
                    builder.a().j())
                    .c(g.a.m.b_2.b())
                    .a(b_2.a())
                    .a(UploadShareGoodCallback(picker.fragment.requireContext(),
                        picker.fragment,this,resultList))
            }
        }
    }
}
