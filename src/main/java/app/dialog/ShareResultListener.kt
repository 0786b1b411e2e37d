/*
 * Share listener that reports the share code to the server as soon as sharing starts when the
 * share type is "1". It shows a success toast when a result arrives. The cancel and error
 * callbacks take no action.
 */
package app.dialog

import android.app.Activity
import android.text.TextUtils
import com.rendalio.misu.entity.RequestShareCount
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.blankj.utilcode.util.ToastUtils
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShareResultListener(private val shareType: String, private val shareCode: String, private val activity: Activity) : UMShareListener {

    override fun onStart(platform: SHARE_MEDIA) {
        // TextUtils.equals sends only for exactly "1", so any other type sends nothing. The count
        // is sent on start, before the outcome is known.
        if(TextUtils.equals("1",shareType)){
            ApiClient.getInstance().apiService
                .shareCount(RequestShareCount(shareCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareCountCallback(this,activity))
        }
    }


    override fun onResult(platform: SHARE_MEDIA) {
        ToastUtils.showLong("分享成功")
    }

    override fun onCancel(platform: SHARE_MEDIA) {
    }

    override fun onError(platform: SHARE_MEDIA, throwable: Throwable) {
    }


}
