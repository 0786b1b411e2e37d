/*
 * Lists the goods of one sub-category in a two-column grid with pull-to-refresh and load-more
 * paging. getIntentData reads the sub-category id and title from the launch intent, initView wires
 * the grid, adapter and refresh layout, and requestData asks the server for the current start
 * page. The goods list is one shared instance. The adapter displays it, and CategoryGoodsCallback
 * receives it along with the adapter, the refresh layout and setStartPage, so the callback can
 * fill the list and move the page counter.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.JingXuanCategoryContentAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.main.listener.GoodsItemClickListener;
import app.core.main.listener.GoodsScrollListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.net.ApiClient;
import com.rendalio.misu.entity.RequestCategoryGoods;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.callback.CategoryGoodsCallback;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {

    public String catSubId;
    public String title;

    public RecyclerView goodsRecycler;
    public SmartRefreshLayout refreshLayout;
    public ImageView backToTopView;


    public JingXuanCategoryContentAdapter goodsAdapter;
    /**
     * Passed by reference to both the adapter and each CategoryGoodsCallback, so this must stay
     * the same list object; assigning a new list would detach the adapter from later results.
     */
    public List<GoodBean> goods = new ArrayList<>();

    /**
     * Both extras are read back in getIntentData under these same keys.
     */
    public static void startActivity(Context context, String catSubId, String title) {
        Intent intent = new Intent(context, SubCategoryGoodsActivity.class);
        intent.putExtra("catSubId", catSubId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sub_category_goods;
    }

    @Override
    public void initView() {
        goodsRecycler = findViewById(R.id.rvSubCategoryGood);
        refreshLayout = findViewById(R.id.refreshLayout);
        backToTopView = findViewById(R.id.ivBackToTop);
        backToTopView.setOnClickListener(this);
        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new JingXuanCategoryContentAdapter(this, goods, false);
        goodsRecycler.setAdapter(goodsAdapter);
        // Item taps go to GoodsItemClickListener and scrolling to GoodsScrollListener, each given
        // this activity.
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Uses title, so it relies on getIntentData having run before initView; a missing extra
        // leaves a null title.
        setHeaderTitle(title);
        this.goodsRecycler.addOnScrollListener(new GoodsScrollListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackToTop:
                // Jumps straight to the first item, without a smooth-scroll animation.
                goodsRecycler.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        catSubId = intent.getStringExtra("catSubId");
        title = intent.getStringExtra("title");
    }

    @Override
    public void requestData() {
        // Requests the page from getStartPage() for catSubId with an empty first field; the same
        // page value is passed to the callback together with setStartPage.
        ApiClient.getInstance().getApiService().getCategoryGoods(new RequestCategoryGoods("", catSubId, getStartPage())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryGoodsCallback(this, null, getStartPage(), goods, goodsAdapter, refreshLayout, refreshLayout, this::setStartPage));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reuses the current start page value; nothing in this class increments it between loads.
        requestData();
    }

    // 重置页码后重新请求
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh and load-more share requestData and differ only in this reset to page 1.
        setStartPage(1);
        requestData();
    }
}
