/*
 * Shows the snack-food goods screen: a header image, a subcategory list, a one-row bar of sort
 * options and a two-column product grid inside a SmartRefreshLayout. Each request sends the start
 * page and the selected sort option with a null subcategory, so it is not limited to one
 * subcategory, and LingShiDataCallback handles the response together with this activity. The
 * header image and subcategory list are only looked up here and are reachable through getters.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.PaiXuAdapter;
import com.rendalio.misu.adapter.TianTianTeJiaGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.entity.RequestXiuXianLingShiGood;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.LingShiTopClickListener;
import app.ui.listener.LingShiGoodClickListener;
import app.ui.listener.LingShiDataCallback;
import app.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XiuXianLingShiActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView sortRecyclerView;
    public PaiXuAdapter sortAdapter;

    public List<GoodBean> goodList = new ArrayList<>();
    public RecyclerView foodRecyclerView;
    public TianTianTeJiaGoodAdapter goodAdapter;

    public RecyclerView subCategoryRecyclerView;
    public ImageView headImage;

    /**
     * A flag with a getter and a setter only; nothing in this class reads or sets it on its own.
     */
    public boolean loadingMore;

    public static void start(Context context) {
        context.startActivity(new Intent(context, XiuXianLingShiActivity.class));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_xiu_xian_ling_shi;
    }

    @Override
    public void requestData() {
        // Depends on sortAdapter from initView; the null argument is the subcategory id, unlike
        // the subcategory screen, which passes its intent extra.
        PaiXuEntity paiXuEntity = sortAdapter.getSelected();
        ApiClient.getInstance().getApiService()
                .requestXiuXianLingShiGood(new RequestXiuXianLingShiGood(getStartPage(), null, paiXuEntity.getOrderField(), paiXuEntity.getPaiXuType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LingShiDataCallback(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle("休闲零食");
        foodRecyclerView = findViewById(R.id.rvFoodGoods);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        foodRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        headImage = findViewById(R.id.ivXiuXianLingShiHead);

        // Looked up but given no layout manager or adapter here; getSubCategoryRecyclerView
        // exposes it so that setup can happen elsewhere.
        subCategoryRecyclerView = findViewById(R.id.rvSubCategory);


        sortRecyclerView = findViewById(R.id.rvPaiXu);

        List<PaiXuEntity> paiXuEntityList = new ArrayList<>();
        paiXuEntityList.add(new PaiXuEntity("价格", "actualPrice"));
        // Same three sort options as the subcategory screen, with only the sales entry given the
        // extra true flag.
        paiXuEntityList.add(new PaiXuEntity("销量", "monthSales", true));
        paiXuEntityList.add(new PaiXuEntity("有券", "couponPrice"));
        sortAdapter = new PaiXuAdapter(this, paiXuEntityList);
        sortAdapter.setOnItemClickListener(new LingShiTopClickListener(this));
        // One span per sort option keeps the three options in a single row.
        sortRecyclerView.setLayoutManager(new GridLayoutManager(this, paiXuEntityList.size()));
        sortRecyclerView.setAdapter(sortAdapter);


        goodAdapter = new TianTianTeJiaGoodAdapter(this, goodList, false, false);
        foodRecyclerView.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new LingShiGoodClickListener(this));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more calls requestData again, so the page comes from getStartPage at that time.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh uses the inherited onNoDataRefresh path.
        onNoDataRefresh();
    }

    public PaiXuAdapter getSortAdapter() {
        return sortAdapter;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Lets code holding an instance start the same reload as pull-to-refresh.
     */
    public void reload() {
        onNoDataRefresh();
    }

    public RecyclerView getFoodRecyclerView() {
        return foodRecyclerView;
    }

    public List<GoodBean> getGoodList() {
        return goodList;
    }

    public TianTianTeJiaGoodAdapter getGoodAdapter() {
        return goodAdapter;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getSubCategoryRecyclerView() {
        return subCategoryRecyclerView;
    }

    public ImageView getHeadImage() {
        return headImage;
    }
}
