package app.ui.listener

import android.view.View
import android.widget.EditText
import com.rendalio.misu.R
import com.rendalio.misu.activity.WeChatTeamActivity
import com.rendalio.misu.entity.RequestUpdateUserInfo
import app.net.ApiClient

/**
 * Saves the entered name to the user profile.
 */
class WeChatSaveListener(val activity: WeChatTeamActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val str = activity.findViewById<EditText>(R.id.etWechatName).text.toString().trim()
        // The text is trimmed first, so input made only of spaces is rejected with a toast and no
        // request is sent.
        if (str.isBlank()) {
            com.blankj.utilcode.util.ToastUtils.showLong("微信号不能为空")
            return
        }
        // The field is read and trimmed again for the request. The call runs on the io scheduler,
        // and its result is delivered on the main thread to WeChatUpdateObserver, which gets this
        // listener so it can reach the activity.
        ApiClient.getInstance().apiService.updateUserInfo(
            RequestUpdateUserInfo(
                activity.findViewById<EditText>(R.id.etWechatName).text.toString()
                    .trim()
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(WeChatUpdateObserver(this, activity))
    }
}
