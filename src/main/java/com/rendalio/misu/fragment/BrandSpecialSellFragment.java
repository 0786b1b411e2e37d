/*
 * Shows a vertical list of goods for one brand category, whose id comes from the "cid" argument.
 * requestData asks the API service for hot brand goods with that id and the current start page.
 * The network work runs on the RxJava IO scheduler, and the result arrives on the main thread at
 * BrandSpecialSellCallback, which gets this fragment. Pull-to-refresh resets the start page to 1
 * before requesting. Load-more requests again without touching the page, so moving to the next
 * page is left to code outside this file.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.BrandSpecialSellAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequstHotBrandGoods;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.net.ApiClient;
import app.ui.callback.BrandSpecialSellCallback;
import app.ui.callback.BrandSpecialSellItemListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandSpecialSellFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public List<GoodBean> goods = new ArrayList<>();
    public BrandSpecialSellAdapter adapter;
    public String categoryId;

    @Override
    public void getArgumentsData() {
        // getArguments() must be non-null here, or this line throws a NullPointerException. A
        // missing "cid" key leaves categoryId null, and that null is sent in the request as it is.
        categoryId = getArguments().getString("cid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_specail_sell;
    }

    @Override
    public void requestData() {
        // A new request is built on every call, so categoryId and the start page are read at call
        // time, not when the fragment was created.
        ApiClient.getInstance().getApiService().getHotBrandGoods(
                new RequstHotBrandGoods(categoryId, getStartPage())
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BrandSpecialSellCallback(this, getActivity(), this));
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView = view.findViewById(R.id.rvBrandShops);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the goods field itself, which starts as an empty list rather than
        // null.
        adapter = new BrandSpecialSellAdapter(getActivity(), goods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BrandSpecialSellItemListener(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setStartPage(1);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves the start page unchanged, unlike onRefresh.
        requestData();
    }
}
