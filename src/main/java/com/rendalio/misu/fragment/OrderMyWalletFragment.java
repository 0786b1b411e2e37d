/*
 * Shows a paged, pull-to-refresh order list for the integer "type" argument given by the parent
 * tab page. initView wires the refresh layout and an OrderWalletItemAdapter built over orderList,
 * with clicks going to WalletOrderItemClickListener. requestData, pull-down and pull-up all call
 * loadOrders, which sends the base fragment's current start page and passes the response to
 * WalletOrderCallback with this fragment. requestShareResult fetches share data for an id and
 * hands it to WalletShareGoodCallback.
 */
package com.rendalio.misu.fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.OrderWalletItemAdapter;
import com.rendalio.misu.entity.OrderV2Entity;
import com.rendalio.misu.entity.RequestGetOrderList;
import com.rendalio.misu.entity.RequestGetShareResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.callback.WalletOrderCallback;
import app.ui.callback.WalletOrderItemClickListener;
import app.ui.callback.WalletShareGoodCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderMyWalletFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Reads the value each tab page was given in OrderFragmentRoot: -1, 2, 3 or 1; without a
     * "type" key Bundle.getInt yields 0.
     */
    @Override
    public void getArgumentsData() {
        orderType = getArguments().getInt("type");
    }

    public int orderType;


    /***
     * 复写获取布局方法Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_my;
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public List<OrderV2Entity> orderList;
    public OrderWalletItemAdapter adapter;

    /**
     * 倒计时
     */

    public CountDownTimer countDownTimer;

    /**
     * 请求数据方法
     */
    @Override
    public void requestData() {
        loadOrders();
    }

    /**
     * Uses the same request shape as the other order list, with orderType, 1, "0" and the current
     * start page; the response is processed on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadOrders() {

        ApiClient.getInstance().getApiService()
                .getOrderList(new RequestGetOrderList(orderType, 1, "0", getStartPage()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletOrderCallback(this,
                        getActivity(),
                        this));
    }

    /**
     * Sends an empty first field with the given id and passes the response to
     * WalletShareGoodCallback.
     */
    @SuppressLint("CheckResult")
    public void requestShareResult(String id) {
        ApiClient.getInstance().getApiService()
                .getBrowseInfo(new RequestGetShareResult("", id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletShareGoodCallback(this, requireContext(), this));
    }


    /**
     * 初始化需要复写的view
     */
    @Override
    public void initView(View rootLayout) {
        // The empty-data text lives in the base fragment and is set before the list is wired.
        mTvEmptyDataTip.setText("暂无订单");
        refreshLayout = rootLayout.findViewById(R.id.slOrder);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = rootLayout.findViewById(R.id.rvOrder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderList = new ArrayList<>();
        // The adapter is built over the orderList created on the line above, with getActivity() as
        // its context.
        adapter = new OrderWalletItemAdapter(getActivity(), orderList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new WalletOrderItemClickListener(this));
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setStartPage(1);
        loadOrders();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOrders();
    }


}
