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
import f.x.a.b.d.a.f_2;
import f.x.a.b.d.d.e_2;
import f.x.a.b.d.d.h_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailFragment extends BaseFragment implements e_2, h_2 {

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
        // This cast requires the tip's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvEmptyDataTip.getLayoutParams();
        // A verticalBias of 0.16 places the tip 16% of the way down its free vertical space,
        // instead of centred at 0.5.
        layoutParams.verticalBias = 0.16F;
        mTvEmptyDataTip.setLayoutParams(layoutParams);
        // The same params object is given to both tips, so any later change to it moves both.
        mTvNetworkErrorTip.setLayoutParams(layoutParams);
        mTvEmptyDataTip.setText("暂无收支明细");
        refreshLayout = view.findViewById(2131297271);
        noDataLayout = view.findViewById(R.id.clNoData);
        refreshLayout.t(false);
        refreshLayout.a(this);
        recyclerView = view.findViewById(R.id.rvIncomeDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IncomeDetailAdapter(getActivity(), orders);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // Unlike a, this calls refreshData rather than requestData.
        refreshData();
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        requestData();
    }


}
