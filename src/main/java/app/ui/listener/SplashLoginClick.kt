/*
 * Decides on click whether the splash screen fetches the stored user's data or sends the user to
 * log in. A nonzero user id starts a user center request on the IO scheduler and delivers the
 * result on the main thread to MineLoginCallback. Otherwise the splash ad skip countdown is
 * cancelled and the login screen is started for a result.
 */
package app.ui.listener

import android.view.View
import app.net.ApiClient
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.SplashActivity
import com.rendalio.misu.entity.SignInfo

class SplashLoginClick(
    val activity: SplashActivity
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        if (MisuApplication.userId != 0L) {
            ApiClient.getInstance().getApiService().getUserCenter(SignInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MineLoginCallback(this, activity))
        } else {
            SplashActivity.getSelfAdCountDownSkip(activity).cancel()
            LoginActivity.startActivityForResult(activity)
        }
    }
}
