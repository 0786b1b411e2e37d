package app.ui.listener

import android.view.View
import app.net.RetrofitHelp
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.LoginActivity
import com.rendalio.misu.activity.SplashActivity
import com.rendalio.misu.entity.SignInfo

class SplashLoginClick(
    val activity: SplashActivity
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // A non-zero userId fetches user info first. Zero cancels the skip countdown and opens
        // login for a result.
        if (MisuApplication.userId != 0L) {
            RetrofitHelp.getInstance().getApiService().getMineInfo(SignInfo())
                .c(g.a.m.b_2.b())
                .a(g.a.a.b.b_2.a())
                .a(MineLoginCallback(this, activity))
        } else {
            SplashActivity.getSelfAdCountDownSkip(activity).cancel()
            LoginActivity.startActivityForResult(activity)
        }
    }
}
