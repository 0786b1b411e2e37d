/*
 * Shows a seller's shop: a header with logo, name, background, and score and coupon rows, above a
 * two-column grid of the shop's goods with sort options. requestData and onNoDataRefresh both
 * reload page 1 by merging a shop-info request, followed by a description lookup, with an unsorted
 * goods request, all delivered to ShopObserver. Load-more calls loadGoods, which uses the sort
 * option selected in sortAdapter. The static getters let listener and callback classes reach the
 * views, adapters and list, and reloadGoods lets them fetch goods again.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.JingXuanCategoryContentAdapter;
import com.rendalio.misu.adapter.PaiXuAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.PaiXuEntity;
import com.rendalio.misu.entity.RequestShopGoods;
import com.rendalio.misu.entity.RequestShopInfo;
import com.rendalio.misu.entity.ShopDetailEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.BrandShopItemListener;
import app.ui.listener.BrandShopItemToggleListener;
import app.ui.listener.ShopDetailCallback;
import app.ui.listener.ShopGoodCallback;
import app.ui.listener.ShopObserver;
import app.net.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrandShopDetailActivity extends BaseActivity implements OnLoadMoreListener {
    public List<GoodBean> goodBeans = new ArrayList<>();

    public RecyclerView sortRecycler;
    public PaiXuAdapter sortAdapter;
    public JingXuanCategoryContentAdapter goodsAdapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView goodRecycler;
    public RecyclerView scoreRecycler;
    public RecyclerView couponRecycler;
    public ImageView shopLogo;
    public TextView shopName;

    public ImageView backButton;
    public ImageView backgroundImage;

    /**
     * Reads the selected option's order field and sort type, and asks for sellerId's goods at the
     * page from getStartPage; results go to ShopGoodCallback on the main thread. sortAdapter is
     * created in initView, so this must not run before it.
     */
    private void loadGoods() {
        PaiXuEntity entity = sortAdapter.getSelected();
        ApiClient.getInstance().getApiService()
                .getShopGoods(new RequestShopGoods(getStartPage(), sellerId, entity.getOrderField(),
                        entity.getPaiXuType()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopGoodCallback(this, this));
    }

    @Override
    public void onNoDataRefresh() {
        // Resetting the page first means the goods request below asks for page 1.
        setStartPage(1);
        // The first page is fetched with a null order field and sort type, whatever option
        // sortAdapter holds. A raw Observable is used because merge joins it with a stream of a
        // different type.
        Observable goodsObservable = ApiClient.getInstance().getApiService()
                .getShopGoods(new RequestShopGoods(getStartPage(), sellerId, null, null));
        // Shop info is fetched on the io thread and handed to ShopDetailCallback on the main
        // thread through doOnNext, so views can be touched there; the stream then returns to io
        // for the second request. When the entity has details, its goodsId is put into the
        // taobaoItemIdFormat string and getTaoBaoShopDesc is called. Without details,
        // Observable.empty() adds nothing, so only the shop info and goods reach ShopObserver.
        Observable.merge(
                ApiClient.getInstance().getApiService().getShopInfo(new RequestShopInfo(sellerId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new ShopDetailCallback(this, this))
                        .observeOn(Schedulers.io())
                        .flatMap((ShopDetailEntity entity) -> {
                            if (entity.getDetails() != null) {
                                return ApiClient.getInstance().getApiService().getTaoBaoShopDesc(String.format(getString(R.string.taobaoItemIdFormat), entity.getDetails().getGoodsId()));
                            }
                            return Observable.empty();
                        }),
                goodsObservable
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopObserver(this));
    }

    /**
     * The seller whose shop is shown, read from the "sellerId" extra in getIntentData and sent
     * with every shop and goods request.
     */
    public String sellerId;

    @Override
    public void requestData() {
        // A data request always reloads from page 1 with the merged shop and goods calls.
        onNoDataRefresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_detail;
    }

    public static void start(Context context, String sellerId) {
        Intent intent = new Intent(context, BrandShopDetailActivity.class);
        intent.putExtra("sellerId", sellerId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        hideHeader(true);

        backgroundImage = findViewById(R.id.ivShopBackgroud);
        // Tapping the background image closes the screen, just as backButton does below.
        backgroundImage.setOnClickListener((l) -> finish());
        shopLogo = findViewById(R.id.ivShopLogo);
        shopName = findViewById(R.id.tvShopName);
        scoreRecycler = findViewById(R.id.rvGoodScore);
        scoreRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        couponRecycler = findViewById(R.id.rvShopYouHuiQuan);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        sortRecycler = findViewById(R.id.rvPaiXu);
        goodRecycler = findViewById(R.id.rvShopGood);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off, so the list grows only through load-more, which calls
        // loadGoods.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener((l) -> finish());

        // 加载商品列表
        goodRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new JingXuanCategoryContentAdapter(this, goodBeans, false);
        goodRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BrandShopItemListener(this));

        // 加载排序选项
        List<PaiXuEntity> sortEntities = new ArrayList<>();
        // Each option pairs a label with the field name sent as the order field; the second is
        // built with an extra true flag.
        sortEntities.add(new PaiXuEntity("价格", "actualPrice"));
        sortEntities.add(new PaiXuEntity("销量", "monthSales", true));
        sortEntities.add(new PaiXuEntity("优惠", "couponPrice"));

        sortAdapter = new PaiXuAdapter(this, sortEntities);
        sortAdapter.setOnItemClickListener(new BrandShopItemToggleListener(this));
        // The span count equals the number of options, so the three options fill one row of three
        // equal cells.
        sortRecycler.setLayoutManager(new GridLayoutManager(this, sortEntities.size()));
        sortRecycler.setAdapter(sortAdapter);

    }

    @Override
    public void getIntentData() {
        sellerId = getIntent().getStringExtra("sellerId");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadGoods();
    }

    public static List<GoodBean> getGoodBeans(BrandShopDetailActivity activity) {
        return activity.goodBeans;
    }

    public static PaiXuAdapter getSortAdapter(BrandShopDetailActivity activity) {
        return activity.sortAdapter;
    }

    public static JingXuanCategoryContentAdapter getGoodsAdapter(BrandShopDetailActivity activity) {
        return activity.goodsAdapter;
    }

    public static SmartRefreshLayout getRefreshLayout(BrandShopDetailActivity activity) {
        return activity.refreshLayout;
    }

    public static RecyclerView getScoreRecycler(BrandShopDetailActivity activity) {
        return activity.scoreRecycler;
    }

    public static RecyclerView getCouponRecycler(BrandShopDetailActivity activity) {
        return activity.couponRecycler;
    }

    public static ImageView getShopLogo(BrandShopDetailActivity activity) {
        return activity.shopLogo;
    }

    public static TextView getShopName(BrandShopDetailActivity activity) {
        return activity.shopName;
    }

    public static ImageView getBackgroundImage(BrandShopDetailActivity activity) {
        return activity.backgroundImage;
    }

    public static void reloadGoods(BrandShopDetailActivity activity) {
        activity.loadGoods();
    }
}
