/*
 * Shows a two-column grid of goods for the category id passed in the arguments. Above the grid
 * sits a header view that holds its own three-column grid of head goods. goodAdapter is wrapped in
 * a HeaderAndFooterWrapper carrying that header, so the RecyclerView holds the wrapper.
 * Pull-to-refresh is disabled, and each load more sends the current start page and cid. The
 * response goes on the main thread to a TianTianTeJiaCallback given this fragment. Both lists are
 * shared by reference with their adapters and are reachable through the static getters.
 */
package com.rendalio.misu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.TianTianTeJiaGoodAdapter;
import com.rendalio.misu.adapter.TianTianTeJiaHeadGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestTianTianTeJia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import app.common.core.listener.GoodItemListener;
import app.common.core.listener.HeadGoodItemListener;
import app.common.core.listener.TianTianTeJiaCallback;
import app.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TianTianTeJiaFragment extends BaseFragment implements OnLoadMoreListener {
    public RecyclerView recyclerView;
    public RecyclerView headRecyclerView;
    public TianTianTeJiaGoodAdapter goodAdapter;
    public TianTianTeJiaHeadGoodAdapter headAdapter;
    /**
     * The RecyclerView's adapter is this wrapper, whose positions place the header view ahead of
     * the goods.
     */
    public HeaderAndFooterWrapper headerWrapper;

    public List<GoodBean> goodList = new ArrayList<>();
    public List<GoodBean> headGoodList = new ArrayList<>();
    /**
     * Category id read from the "cid" argument and sent with every page request.
     */
    public String cid;
    public SmartRefreshLayout refreshLayout;

    // Static accessors to the fragment's state
    public static List getHeadGoodList(TianTianTeJiaFragment fragment) {
        return fragment.headGoodList;
    }

    public static TianTianTeJiaGoodAdapter getGoodAdapter(TianTianTeJiaFragment fragment) {
        return fragment.goodAdapter;
    }

    public static TianTianTeJiaHeadGoodAdapter getHeadAdapter(TianTianTeJiaFragment fragment) {
        return fragment.headAdapter;
    }

    public static List getGoodList(TianTianTeJiaFragment fragment) {
        return fragment.goodList;
    }

    public static HeaderAndFooterWrapper getHeaderWrapper(TianTianTeJiaFragment fragment) {
        return fragment.headerWrapper;
    }

    public static SmartRefreshLayout getRefreshLayout(TianTianTeJiaFragment fragment) {
        return fragment.refreshLayout;
    }

    @Override
    public void getArgumentsData() {
        cid=getArguments().getString("cid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tian_tian_te_jia;
    }

    @Override
    public void requestData() {
        ApiClient.getInstance().getApiService().getTianTianTeJia(
                new RequestTianTianTeJia(getStartPage(), cid, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new TianTianTeJiaCallback(this,getActivity(),
                        this));
    }

    @Override
    public void initView(View root) {
        this.recyclerView=root.findViewById(R.id.rvTianTianTeJia);
        this.refreshLayout=root.findViewById(R.id.smart_refresh_layout);
        // With refresh disabled, nothing in this class resets the start page. Load more is the
        // only trigger from the layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        View headerView= LayoutInflater.from(getActivity())
                .inflate(R.layout.header_recycerview_tian_tian_te_jia,null);
        headRecyclerView=headerView.findViewById(R.id.rvTianTianTeJiaHead);
        // The header grid uses three columns, while the main grid below uses two.
        headRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                3));
        headAdapter=new TianTianTeJiaHeadGoodAdapter(getActivity(),headGoodList);
        headRecyclerView.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(new HeadGoodItemListener(this));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                2));
        goodAdapter=new TianTianTeJiaGoodAdapter(getActivity(),
                goodList,true,false);
        headerWrapper=new HeaderAndFooterWrapper(goodAdapter);
        headerWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerWrapper);
        // Click listeners go on the inner adapters, not the wrapper, and each is built around this
        // fragment.
        goodAdapter.setOnItemClickListener(new GoodItemListener(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }
}
