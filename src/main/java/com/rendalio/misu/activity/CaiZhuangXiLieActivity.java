/*
 * Shows a goods list that can be filtered by brand. A hand-inflated header view, added through
 * HeaderAndFooterWrapper so it scrolls with the goods, holds the chosen-brand panel and the sales
 * and goods-count texts. A three-column brand grid sits above the list, and a popup holds a second
 * brand grid. Brand taps are handled by the listener classes set on the two brand adapters, which
 * reach this state through setBrandId and the public fields. requestData fetches the getStartPage
 * page for brandId and hands it to CaiZhuangGoodCallback.
 */
package com.rendalio.misu.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.CaiZhuangBrandPicAdapter;
import com.rendalio.misu.adapter.CaiZhuangGoodAdapter;
import com.rendalio.misu.entity.CaiZhuangXiLieEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestCaiZhuangGood;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import app.ui.listener.BrandClickListener;
import app.common.core.listener.CaiZhuangGoodCallback;
import app.common.core.listener.CaiZhuangGoodItemListener;
import app.common.core.listener.CaiZhuangScrollListener;
import app.common.core.listener.PopupBrandClickListener;
import app.common.core.listener.PopupDismissListener;
import app.net.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CaiZhuangXiLieActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * goodBeans holds the goods rows. brandBeans fills the brand grid above the list and
     * popupBrandBeans fills the popup grid, each handed to its own adapter.
     */
    public List<GoodBean> goodBeans = new ArrayList<>();
    public List<CaiZhuangXiLieEntity.BrandBean> brandBeans = new ArrayList<>();
    public List<CaiZhuangXiLieEntity.BrandBean> popupBrandBeans = new ArrayList<>();
    /**
     * The brand filter sent with each goods request; it is null when no brand is chosen, including
     * after the close button.
     */
    public String brandId;

    public HeaderAndFooterWrapper headerWrapper;
    public RecyclerView contentRecycler;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView headerRecycler;
    public CaiZhuangBrandPicAdapter brandPicAdapter, popupBrandAdapter;
    public ConstraintLayout brandLayout;
    public TextView alreadyChooseText, saleDiscountText, newArrivalText, goToSeeText;
    public ImageView closeButton, itemPicture;
    public FrameLayout brandChooseLayout;
    public TextView allSalesText, goodsNumberText, todaySalesText, recentSalesText;
    public CaiZhuangGoodAdapter goodAdapter;
    public PreLoadRecyclerOnScrollListener preLoadListener;
    public ImageView chooseButton;
    public PopupWindow filterPopup;
    public RecyclerView popupRecycler;

    @Override
    public void requestData() {
        // Asks for the page held by getStartPage. Load-more calls this directly, so the page
        // number is not reset here.
        ApiClient.getInstance().getApiService()
                .getCaiZhuangGoods(new RequestCaiZhuangGood(getStartPage(), brandId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaiZhuangGoodCallback(this, this));
    }

    @Override
    public void onNoDataRefresh() {
        // Clears the no-more-data state first, so load-more works again after a reload even if the
        // earlier list had reached its end. The base class then handles the reload.
        refreshLayout.setNoMoreData(false);
        super.onNoDataRefresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cai_zhuang_xi_lie;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        setHeaderTitle("彩妆系列");

        // 主标题布局
        @SuppressLint("InflateParams") View headView = getLayoutInflater().inflate(R.layout.head_cai_zhuang, null);
        alreadyChooseText = headView.findViewById(R.id.tvAlreadyChoose);
        closeButton = headView.findViewById(R.id.ivBtnClose);
        brandChooseLayout = headView.findViewById(R.id.flBrandChoose);
        itemPicture = headView.findViewById(R.id.ivItemPng);
        saleDiscountText = headView.findViewById(R.id.tvSaleZheKou);
        newArrivalText = headView.findViewById(R.id.tvShangXin);
        goToSeeText = headView.findViewById(R.id.tvGoToSee);
        recentSalesText = headView.findViewById(R.id.tvRecent2HorsSales);
        todaySalesText = headView.findViewById(R.id.tvTodaySales);
        allSalesText = headView.findViewById(R.id.tvAllSales);
        goodsNumberText = headView.findViewById(R.id.tvGoodsNumber);
        brandLayout = headView.findViewById(R.id.clBrand);
        // Closing hides both brand panels and drops the brand filter before reloading, so the
        // reload asks for goods with a null brandId.
        closeButton.setOnClickListener((v) -> {
            brandChooseLayout.setVisibility(View.GONE);
            brandLayout.setVisibility(View.GONE);
            brandId = null;
            onNoDataRefresh();
        });

        headerRecycler = findViewById(R.id.rvCaiZhuangHeader);
        headerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        brandPicAdapter = new CaiZhuangBrandPicAdapter(this, brandBeans);
        headerRecycler.setAdapter(brandPicAdapter);
        brandPicAdapter.setOnItemClickListener(new BrandClickListener(this));

        chooseButton = findViewById(R.id.ivBtnChoose);
        chooseButton.setOnClickListener((v) -> togglePopup());

        contentRecycler = findViewById(R.id.rvCaiZhuangContent);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new CaiZhuangGoodAdapter(this, goodBeans);
        // goodAdapter is wrapped so the header view becomes the first row; the recycler gets the
        // wrapper, not goodAdapter.
        headerWrapper = new HeaderAndFooterWrapper(goodAdapter);
        headerWrapper.addHeaderView(headView);
        contentRecycler.setAdapter(headerWrapper);
        // CaiZhuangScrollListener is kept in preLoadListener as well as added to the recycler.
        preLoadListener = new CaiZhuangScrollListener(this);
        contentRecycler.addOnScrollListener(preLoadListener);
        goodAdapter.setOnItemClickListener(new CaiZhuangGoodItemListener(this));


        // The popup is built during initView, so togglePopup can use filterPopup without a null
        // check.
        initPopup();
    }

    private void initPopup() {
        // The null check means repeated calls build the popup only once.
        if (filterPopup == null) {
            @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cai_zhuang_header, null);
            popupRecycler = contentView.findViewById(R.id.rvCaiZhuangHeader);
            popupRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            popupBrandAdapter = new CaiZhuangBrandPicAdapter(this, popupBrandBeans);
            popupRecycler.setAdapter(popupBrandAdapter);
            filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With both outside-touchable and focusable set, a tap outside the popup or the back
            // key dismisses it, which then calls PopupDismissListener.
            filterPopup.setOutsideTouchable(true);
            filterPopup.setFocusable(true);
            filterPopup.setOnDismissListener(new PopupDismissListener(this));
            popupBrandAdapter.setOnItemClickListener(new PopupBrandClickListener(this));
        }
    }

    private void togglePopup() {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            // The popup opens below headerRecycler, and the choose button turns to 180 degrees
            // over 400 ms; this method does not turn it back.
            filterPopup.showAsDropDown(headerRecycler);
            chooseButton.animate().rotation(180).setDuration(400).start();
        }
    }

    private void dismissPopup() {
        filterPopup.dismiss();
    }

    public static void start2(Context context) {
        context.startActivity(new Intent(context, CaiZhuangXiLieActivity.class));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Pull-to-refresh goes through onNoDataRefresh, so the no-more-data state is cleared as well.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onNoDataRefresh();
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public List<CaiZhuangXiLieEntity.BrandBean> getBrandBeans() {
        return brandBeans;
    }

    public TextView getAlreadyChooseText() {
        return alreadyChooseText;
    }
}
