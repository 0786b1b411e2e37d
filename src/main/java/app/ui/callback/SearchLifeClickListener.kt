/*
 * Opens the business-area picker for the search fragment's city. It reuses the cached dialog when
 * that dialog was built for the same city. Otherwise it fetches regions on the IO thread and
 * handles them on the main thread through LifeMapsCallback.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.entity.RequestLifeMaps
import com.rendalio.misu.fragment.SearchLifeFragment
import app.net.ApiClient

class SearchLifeClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(fragment.business, fragment.city)) {
            fragment.businessDialog?.show()
        } else {
            ApiClient.getInstance().apiService.getMtRegions(
                RequestLifeMaps(fragment.city!!)
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LifeMapsCallback(this, fragment.requireContext(), fragment))
        }

    }
}
