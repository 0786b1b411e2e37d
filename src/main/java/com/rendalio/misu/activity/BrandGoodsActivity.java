/*
 * Shows one brand's goods in a paged list with pull-to-refresh and load-more. start puts brandId
 * and title in the Intent, and getIntentData reads them back. initView wires the list and refresh
 * layout. requestData asks for the page held by getStartPage for brandId and hands the result to
 * BrandGoodsCallback on the main thread. The static getters give outside code the list, adapter
 * and refresh layout.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.JingXuanLimitGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestBrandGoods;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.BrandGoodsCallback;
import app.ui.listener.BrandGoodsItemListener;
import app.net.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public RecyclerView goodsList;
    public SmartRefreshLayout refreshLayout;
    public List<GoodBean> goodBeans = new ArrayList<>();

    public JingXuanLimitGoodAdapter goodAdapter;

    /**
     * Both come from the Intent extras "brandId" and "title" in getIntentData, and stay null if
     * those extras are missing.
     */
    public String brandId, brandTitle;

    @Override
    public void requestData() {
        ApiClient.getInstance().getApiService().getBrandGoods(new RequestBrandGoods(getStartPage(), brandId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BrandGoodsCallback(this, this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_brand_goods;
    }

    @Override
    public void initView() {
        // The title comes from brandTitle, so getIntentData must have run before initView or the
        // header gets null.
        setHeaderTitle(brandTitle);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsList = findViewById(R.id.rvBrandGood);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(goodAdapter = new JingXuanLimitGoodAdapter(this, goodBeans));
        goodAdapter.setOnItemClickListener(new BrandGoodsItemListener(this));
    }

    @Override
    public void getIntentData() {
        brandId = getIntent().getStringExtra("brandId");
        brandTitle = getIntent().getStringExtra("title");
    }

    public static void start(Context context, String brandId, String title) {
        Intent intent = new Intent(context, BrandGoodsActivity.class);
        intent.putExtra("brandId", brandId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Load-more asks for whatever page getStartPage holds now; the page number is not changed in
     * this class.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 before asking, so a pull always reloads from the first page.
        setStartPage(1);
        requestData();
    }

    public static List<GoodBean> getGoodBeans(BrandGoodsActivity activity) {
        return activity.goodBeans;
    }

    public static JingXuanLimitGoodAdapter getGoodAdapter(BrandGoodsActivity activity) {
        return activity.goodAdapter;
    }

    public static SmartRefreshLayout getRefreshLayout(BrandGoodsActivity activity) {
        return activity.refreshLayout;
    }
}
