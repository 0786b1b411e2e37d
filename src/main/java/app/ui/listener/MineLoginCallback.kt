/*
 * Receives the user center reply requested by SplashLoginClick and stores the user and any
 * platforms on the application object. It then moves the splash screen on to its own ad. On error
 * it sends the splash straight to the main screen.
 */
package app.ui.listener

import android.content.Context
import app.net.BaseObserver
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.activity.SplashActivity
import com.rendalio.misu.entity.MineEntity

class MineLoginCallback(
    private val owner: SplashLoginClick,
    context: Context
) : BaseObserver<MineEntity?>(context) {
    
    override fun onSuccess(data: MineEntity?) {
        // A null reply or a null user stores an empty UserBean.
        MisuApplication.user = data?.user ?: MineEntity.UserBean()
        
        val platforms = data?.disPlatform
        // A missing or empty platform list keeps whatever list was stored before.
        if (platforms != null && platforms.size > 0) {
            MisuApplication.platforms = platforms
        }
        
        owner.activity.goToSelfAd()
    }
    
    override fun shouldShowLoading(): Boolean = false
    
    override fun shouldShowErrorView(): Boolean {
        SplashActivity.goMain(owner.activity)
        return false
    }
}
