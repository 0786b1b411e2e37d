/*
 * Lists income and expense records page by page. requestData wraps the current start page in
 * RequestPageSize and asks the API for income details. The response is handed to
 * IncomeDetailCallback on the main thread. initView moves the inherited empty-data and
 * network-error tips, sets the empty text, turns pull-to-refresh off and wires load-more.
 * onLoadMore requests again, while onRefresh goes through the base class's refreshData.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.IncomeDetailAdapter;
import com.rendalio.misu.entity.OrderDetailListResultEntity;
import com.rendalio.misu.entity.RequestPageSize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.net.ApiClient;
import app.ui.callback.IncomeDetailCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout noDataLayout;
    public RecyclerView recyclerView;
    public List<OrderDetailListResultEntity.OrderDetail> orders = new ArrayList<>();
    public IncomeDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.income_detail;
    }

    @Override
    public void requestData() {
        ApiClient.getInstance().getApiService()
                .getIncomeDetail(new RequestPageSize(getStartPage()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IncomeDetailCallback(this, getActivity(), this));
    }

    @Override
    public void initView(View view) {
        // mTvEmptyDataTip and mTvNetworkErrorTip come from BaseFragment and must already exist
        // when initView runs. A bias of 0.16 instead of ConstraintLayout's default 0.5 places the
        // tips about a sixth of the way down the free vertical space.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvEmptyDataTip.getLayoutParams();
        layoutParams.verticalBias = 0.16F;
        mTvEmptyDataTip.setLayoutParams(layoutParams);
        // Both views get the same LayoutParams object, so a later change made through one view's
        // params also affects the other.
        mTvNetworkErrorTip.setLayoutParams(layoutParams);
        // The text reads "no income and expense details yet".
        mTvEmptyDataTip.setText("暂无收支明细");
        refreshLayout = view.findViewById(R.id.refreshLayout);
        noDataLayout = view.findViewById(R.id.clNoData);
        // With refresh disabled, onRefresh runs only if refresh is turned back on or triggered in
        // code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.rvIncomeDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IncomeDetailAdapter(getActivity(), orders);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current start page as it is; advancing it is left to code outside this file.
        requestData();
    }


}
