/*
 * Reads a browse_id query parameter from an incoming intent's data URI. When the value is
 * non-blank, it requests the shared good's browse info and hands the result to ShareGoodCallback
 * on the main thread.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.view.View
import com.rendalio.misu.entity.RequestGetShareResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.net.ApiClient

object ShareDeepLinkHandler {
    fun openShareGood(context: Context, intent: Intent, view: View) {
        val data = intent.data ?: return
        // A missing browse_id becomes "", which the blank check then drops.
        val id = data.getQueryParameter("browse_id") ?: ""
        if (id.isNotBlank())
            ApiClient.getInstance().apiService
                    .getBrowseInfo(RequestGetShareResult(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareGoodCallback(context, view, context))


    }
}
