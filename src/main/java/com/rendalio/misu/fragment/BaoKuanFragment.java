/*
 * Shows a list of goods for one category passed in the arguments, with pull-to-refresh and load
 * more. Each request sends the current start page and the category's cid, runs on the io
 * scheduler, and delivers its result on the main thread to a BaoKuanLoadCallback that is handed
 * this fragment. goodList is shared by reference with a multi-type adapter that renders each entry
 * through one of two item binders. The scroll listener and the item click listener are also built
 * around this fragment.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequsetDailyBaoKuan;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.goods.ui.BrandItemBinder;
import app.goods.ui.JingXuanGoodBinder;
import app.common.core.listener.BaoKuanItemListener;
import app.common.core.listener.BaoKuanLoadCallback;
import app.common.core.listener.BaoKuanScrollListener;
import app.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BaoKuanFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * This same instance backs the adapter, so changes made to it appear once the adapter is
     * notified.
     */
    public List<GoodBean> goodList = new ArrayList<>();
    public CatsBean cat;
    public MultiItemTypeAdapter<GoodBean> adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PreLoadRecyclerOnScrollListener scrollListener;

    // Static accessors to the fragment's state
    public static List getGoodList(BaoKuanFragment fragment) {
        return fragment.goodList;
    }

    public static PreLoadRecyclerOnScrollListener getScrollListener(BaoKuanFragment fragment) {
        return fragment.scrollListener;
    }

    public static MultiItemTypeAdapter getAdapter(BaoKuanFragment fragment) {
        return fragment.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(BaoKuanFragment fragment) {
        return fragment.refreshLayout;
    }

    @Override
    public void getArgumentsData() {
        // Reads the category stored under key "cat". requestData dereferences cat, so it has to be
        // set before any request is made.
        cat=getArguments().getParcelable("cat");
    }

    @Override
    public void requestData() {
        // The page sent is whatever getStartPage returns at call time. Observing on the main
        // thread lets the callback update views.
        ApiClient.getInstance().getApiService().getDailyBaoKuan(new RequsetDailyBaoKuan(getStartPage(), cat.getCid())).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new BaoKuanLoadCallback(this,getActivity(),this));
    }

    @Override
    public void initView(View root) {
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.refreshLayout=root.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reads goodList directly, and each added binder is registered as an item view
        // delegate for choosing how a row is drawn.
        adapter = new MultiItemTypeAdapter<>(getActivity(), goodList);
        adapter.addItemViewDelegate(new JingXuanGoodBinder(getActivity()));
        adapter.addItemViewDelegate(new BrandItemBinder(getActivity()));
        recyclerView.setAdapter(adapter);
        // Kept in a field so that getScrollListener can return it.
        this.scrollListener = new BaoKuanScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        adapter.setOnItemClickListener(new BaoKuanItemListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bao_kuan;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets the start page to 1 before requesting. Load more reuses the current
        // page, and no method in this class advances it.
        setStartPage(1);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }
}
