/*
 * Shows a paged two-column list of seasonal hot-selling goods under a four-item sort bar. initView
 * builds the lists and registers with EventBus. requestData builds each request from the selected
 * sort item, the current page, cid and the type argument, and SeasonHotObserver handles the reply
 * on the main thread. A CodeHolder event replaces cid and reloads, and onDestroy unregisters from
 * EventBus.
 */
package com.rendalio.misu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.PaiXuAdapter;
import com.rendalio.misu.adapter.TianTianTeJiaGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.entity.RequestGetSeasonHotSales;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.event.CodeHolder;
import app.net.ApiClient;
import app.ui.callback.SeasonHotGoodClickListener;
import app.ui.callback.SeasonHotItemClickListener;
import app.ui.callback.SeasonHotObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//时令热卖
public class SeasonHotFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public RecyclerView paiXuList, goodList;
    public SmartRefreshLayout refreshLayout;
    public PaiXuAdapter paiXuAdapter;
    public List<GoodBean> goods = new ArrayList<>();
    public TianTianTeJiaGoodAdapter goodAdapter;
    /**
     * Read from the type argument and sent unchanged with every request.
     */
    public String type;
    /**
     * Stays null until the first CodeHolder event, and each later event replaces it with that
     * event's text.
     */
    public String cid;

    @Override
    public void getArgumentsData() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
    }

    @Override
    public void requestData() {
        // Reads the adapter's current selection, so initView must have created paiXuAdapter before
        // any request is made.
        PaiXuEntity paixu = paiXuAdapter.getSelected();
        ApiClient.getInstance().getApiService().getSeasonHotSales(new RequestGetSeasonHotSales(getStartPage(), cid, type, paixu.getOrderField(), paixu.getPaiXuType()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeasonHotObserver(this, getActivity(), this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_season_hot;
    }

    /**
     * Called by EventBus while this fragment is registered; it sets firstIn and reloads through
     * refreshData using the new cid.
     */
    @Subscribe
    public void changeSexCid(CodeHolder cidHolder) {
        firstIn = true;
        cid = cidHolder.text;
        refreshData();
    }

    @Override
    public void onDestroy() {
        // Matched by the EventBus.getDefault().register(this) call in initView, and made before the base class is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        paiXuList = view.findViewById(R.id.rvPaiXu);
        goodList = view.findViewById(R.id.rvGoodList);
        refreshLayout = view.findViewById(R.id.llRefresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodAdapter = new TianTianTeJiaGoodAdapter(getActivity(), goods, false, true);
        goodList.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new SeasonHotGoodClickListener(this));
        // The sort bar grid has one column per item, so all items stay on a single row, and adding
        // an item adds a column.
        List<PaiXuEntity> sortItems = new ArrayList<>();
        sortItems.add(new PaiXuEntity("热度", "hotPush"));
        sortItems.add(new PaiXuEntity("品牌", "brand", true));
        sortItems.add(new PaiXuEntity("券额", "couponPrice", true));
        sortItems.add(new PaiXuEntity("价格", "actualPrice"));
        paiXuAdapter = new PaiXuAdapter(getActivity(), sortItems);
        paiXuAdapter.setOnItemClickListener(new SeasonHotItemClickListener(this));
        paiXuList.setLayoutManager(new GridLayoutManager(getActivity(), sortItems.size()));
        paiXuList.setAdapter(paiXuAdapter);
    }

    /**
     * Pull-to-refresh reloads through refreshData, while load-more calls requestData with the
     * current page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }
}
