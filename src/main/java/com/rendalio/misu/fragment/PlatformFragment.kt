/*
 * Shows platform reward entries in a RecyclerView with a PlatformAdapter that starts without an
 * outside list. PlatformRefreshListener handles pull-to-refresh and load-more. requestData fetches
 * the page from getStartPage on an IO thread and hands the result, on the main thread, to
 * SystemRewardCallback.
 */
package com.rendalio.misu.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalio.misu.R
import com.rendalio.misu.adapter.PlatformAdapter
import com.rendalio.misu.entity.RequestPageSize
import app.ui.callback.PlatformRefreshListener
import app.ui.callback.SystemRewardCallback
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_order_platform_reward.view.*

/**
 * 平台红利
 */
class PlatformFragment : BaseFragment() {

    // Null until initView runs, and replaced with a new adapter each time the view is built.
    var mPlatformAdapter: PlatformAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_order_platform_reward

    override fun initView(view: View?) {

        mTvEmptyDataTip?.text = "暂无数据"

        view?.rvPlatformReward?.layoutManager = LinearLayoutManager(activity)
        mPlatformAdapter = PlatformAdapter()
        view?.rvPlatformReward?.adapter = mPlatformAdapter

        view?.refreshLayout?.setOnRefreshLoadMoreListener(PlatformRefreshListener(this))
    }

    public override fun requestData() {
        super.requestData()
        // This sends the same getRewardList request as OrderPlatformRewardFragment, but the
        // response goes to SystemRewardCallback instead.
        ApiClient.getInstance().apiService.getRewardList(RequestPageSize(getStartPage()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SystemRewardCallback(this, requireActivity(), this))
    }
}
