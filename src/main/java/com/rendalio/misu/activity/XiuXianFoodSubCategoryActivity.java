/*
 * Lists goods for one subcategory in a two-column grid, with a one-row bar of sort options above
 * it. The subcategory id and title come in as intent extras, and each request combines the id, the
 * start page and the currently selected sort option. Pull-to-refresh and load-more from the
 * SmartRefreshLayout feed that same request path, and FoodSubCategoryCallback receives each
 * response together with this activity.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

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

import app.ui.listener.SubCategoryClickListener;
import app.ui.listener.SubCategoryItemClickListener;
import app.ui.listener.FoodSubCategoryCallback;
import app.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XiuXianFoodSubCategoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public List<GoodBean> goodList = new ArrayList<>();
    public RecyclerView sortRecyclerView;
    public RecyclerView foodRecyclerView;
    public TianTianTeJiaGoodAdapter goodAdapter;
    public PaiXuAdapter sortAdapter;
    public String subCategoryId;
    public String title;
    public SmartRefreshLayout refreshLayout;

    /**
     * The extra keys "subcid" and "title" must match the ones read back in getIntentData, or both
     * fields end up null.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, XiuXianFoodSubCategoryActivity.class);
        intent.putExtra("subcid", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_xiu_xian_ling_shi_category;
    }

    @Override
    public void requestData() {
        // Reads the current sort choice from sortAdapter, so this depends on initView having
        // created the adapter; the order field and sort type both come from that entry.
        PaiXuEntity paiXuEntity = sortAdapter.getSelected();
        ApiClient.getInstance().getApiService()
                .requestXiuXianLingShiGood(new RequestXiuXianLingShiGood(getStartPage(), subCategoryId, paiXuEntity.getOrderField(), paiXuEntity.getPaiXuType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FoodSubCategoryCallback(this, this));
    }

    @Override
    public void initView() {
        setHeaderTitle(title);
        sortRecyclerView = findViewById(R.id.rvPaiXu);
        foodRecyclerView = findViewById(R.id.rvXiuXianFood);
        // Two products per row.
        foodRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        List<PaiXuEntity> paiXuEntityList = new ArrayList<>();
        paiXuEntityList.add(new PaiXuEntity("价格", "actualPrice"));
        // Only the sales option passes the extra true flag, so the three options are built
        // differently even though all share the same adapter.
        paiXuEntityList.add(new PaiXuEntity("销量", "monthSales", true));
        paiXuEntityList.add(new PaiXuEntity("有券", "couponPrice"));
        sortAdapter = new PaiXuAdapter(this, paiXuEntityList);
        sortAdapter.setOnItemClickListener(new SubCategoryClickListener(this));
        // The span count equals the number of sort options, so all three sit side by side in one
        // row.
        sortRecyclerView.setLayoutManager(new GridLayoutManager(this, paiXuEntityList.size()));
        sortRecyclerView.setAdapter(sortAdapter);


        // The adapter receives goodList itself, so the response callback can change that list
        // through the getters and refresh the adapter.
        goodAdapter = new TianTianTeJiaGoodAdapter(this, goodList, false, false);
        foodRecyclerView.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new SubCategoryItemClickListener(this));
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // Both extras are read as strings with no fallback, so launching without start() leaves
        // them null; a null title is then passed straight to setHeaderTitle.
        subCategoryId = intent.getStringExtra("subcid");
        title = intent.getStringExtra("title");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses requestData, so the page sent is whatever getStartPage returns at that
        // moment.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes through the inherited onNoDataRefresh rather than calling
        // requestData directly.
        onNoDataRefresh();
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

    /**
     * Static overload of getGoodList that takes the activity explicitly; it returns the same live
     * list as the instance getter.
     */
    public static List<GoodBean> getGoodList(XiuXianFoodSubCategoryActivity activity) {
        return activity.goodList;
    }

    public static PaiXuAdapter getSortAdapter(XiuXianFoodSubCategoryActivity activity) {
        return activity.sortAdapter;
    }

    /**
     * Lets code holding an instance trigger the same reload path as pull-to-refresh.
     */
    public static void reload(XiuXianFoodSubCategoryActivity activity) {
        activity.onNoDataRefresh();
    }
}
