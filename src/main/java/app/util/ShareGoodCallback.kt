package app.util

import android.content.Context
import android.view.View
import com.rendalio.misu.entity.GetShareGoodResultEntity
import app.net.BaseObserver

class ShareGoodCallback(context: Context, val view: View, val context4: Context) : BaseObserver<GetShareGoodResultEntity>(context) {
    override fun shouldShowLoading(): Boolean = false
    override fun shouldShowErrorView(): Boolean = false

    override fun onSuccess(entity: GetShareGoodResultEntity?) {
        val good = entity?.result ?: return
        // A null result does nothing. Otherwise the detail page opens 120 ms later on the main
        // thread.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(GoodOpenRunnable(good,this), 120)
    }


}
