/*
 * Handles taps on the region selector of LifeGoodsFragment. When the fragment sits in MainActivity
 * it first calls startActivityWithLifeAppbar. It then shows the existing businessView if
 * searchKeyword equals city. Otherwise it requests that city's regions on an IO thread and hands
 * the result, on the main thread, to RegionListObserver, which builds the popup.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.entity.RequestLifeMaps
import com.rendalio.misu.fragment.LifeGoodsFragment
import app.net.ApiClient

class RegionClickListener(val fragment: LifeGoodsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }

        if (TextUtils.equals(fragment.searchKeyword, fragment.city)) { // 已显示该城市的商圈列表 不需要获取网络数据
            fragment.businessView?.show()
        } else {
            // city!! throws if the fragment has no city set.
            ApiClient.getInstance().getApiService()
                .getMtRegions(RequestLifeMaps(fragment.city!!))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RegionListObserver(this, fragment.requireContext(), fragment))
        }
    }

}
