/*
 * Shows platform reward entries in a RecyclerView: initView builds a PlatformAdapter over the
 * fragment's own datas list and sends pull-to-refresh and load-more to RewardRefreshListener.
 * requestData asks getRewardList for the page given by getStartPage, on an IO thread, and passes
 * the result on the main thread to RewardListObserver.
 */
package com.rendalio.misu.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalio.misu.R
import com.rendalio.misu.adapter.PlatformAdapter
import com.rendalio.misu.entity.RequestPageSize
import com.rendalio.misu.entity.SystemRewardListResultEntity
import app.ui.callback.RewardRefreshListener
import app.ui.callback.RewardListObserver
import app.net.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_order_platform_reward.view.*
import java.util.ArrayList

/**
 * 平台奖励的订单
 */
class OrderPlatformRewardFragment : BaseFragment() {

    /**
     * Created once with the fragment rather than with the view, so a rebuilt view gets a new
     * adapter over the same entries.
     */
    val datas: ArrayList<SystemRewardListResultEntity.SystemReward> = ArrayList()
    lateinit var platformRewardFragment: PlatformAdapter

    override fun getLayoutId(): Int = R.layout.fragment_order_platform_reward

    override fun initView(view: View?) {

        // The safe call makes this a no-op when the base class has no empty-tip view.
        mTvEmptyDataTip?.text = "暂无数据"

        view?.rvPlatformReward?.layoutManager = LinearLayoutManager(activity)
        // setNewInstance keeps datas as the adapter's own list, so filling datas fills the list.
        platformRewardFragment = PlatformAdapter().apply { setNewInstance(datas) }
        view?.rvPlatformReward?.adapter = platformRewardFragment

        view?.refreshLayout?.setOnRefreshLoadMoreListener(RewardRefreshListener(this))
    }

    public override fun requestData() {
        // The base class's requestData runs before the request is sent.
        super.requestData()
        // The page number comes from getStartPage in the base class and goes to the service
        // wrapped in RequestPageSize.
        ApiClient.getInstance().apiService.getRewardList(RequestPageSize(getStartPage()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RewardListObserver(this, requireActivity(), this))
    }

}
