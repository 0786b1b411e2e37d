/*
 * Shows a 3-column grid of goods for the category given by the "type" argument, fetched page by
 * page with getMuYingGoods. getArgumentsData must set type before requestData sends it with
 * getStartPage. ZhuanChangLoadCallback receives this fragment and works on goodsList, the adapter
 * and refreshLayout through the static accessors. A MultiItemTypeAdapter with two item binders
 * draws the list, and MuYingSpanSizeLookup sets each item's width in columns.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequstMuYing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.goods.ui.MuYingContentBinder;
import app.goods.ui.MuYingGoodBinder;
import app.net.ApiClient;
import app.ui.callback.MuYingSpanSizeLookup;
import app.ui.callback.ZhuanChangGoodClickListener;
import app.ui.callback.ZhuanChangLoadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MuYingZhuanChangFragment extends BaseFragment implements OnRefreshListener {

    public String type;
    public List<GoodBean> goodsList = new ArrayList<>();
    public RecyclerView recyclerView;
    public MultiItemTypeAdapter<GoodBean> adapter;
    public SmartRefreshLayout refreshLayout;

    public static List getGoodsList(MuYingZhuanChangFragment fragment) {
        return fragment.goodsList;
    }

    public static MultiItemTypeAdapter getAdapter(MuYingZhuanChangFragment fragment) {
        return fragment.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(MuYingZhuanChangFragment fragment) {
        return fragment.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mu_ying_zhuan_chang;
    }

    @Override
    public void getArgumentsData() {
        // Throws if the fragment was created without arguments, and type stays null if the bundle
        // has no "type" key.
        type = getArguments().getString("type");
    }

    @Override
    public void requestData() {
        ApiClient.getInstance().getApiService().getMuYingGoods(new RequstMuYing(getStartPage(), type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZhuanChangLoadCallback(this, getActivity(), this));
    }

    @Override
    public void initView(View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvEmptyDataTip.getLayoutParams();
        // A bias of 0.13 moves the empty-data and network-error tips near the top; both views
        // share this one params object.
        layoutParams.verticalBias = 0.13f;
        mTvEmptyDataTip.setLayoutParams(layoutParams);
        mTvNetworkErrorTip.setLayoutParams(layoutParams);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off, but a listener is still attached, so any refresh that is
        // triggered reruns requestData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The grid has 3 spans, and the lookup decides for each position how many of them an item
        // takes.
        gridLayoutManager.setSpanSizeLookup(new MuYingSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MultiItemTypeAdapter<>(getActivity(), goodsList);
        adapter.addItemViewDelegate(new MuYingGoodBinder(getActivity()));
        // Each item is drawn by whichever of the two binders accepts it.
        adapter.addItemViewDelegate(new MuYingContentBinder(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ZhuanChangGoodClickListener(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads from getStartPage through the same request as the first load.
        requestData();
    }
}
