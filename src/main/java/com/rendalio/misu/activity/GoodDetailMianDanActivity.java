/*
 * Shows the detail page for one MianDanEntity item passed in by start, and lets the user claim it
 * after a confirm dialog. getIntentData reads the item. initView binds the views and adds a scroll
 * listener that fades in the title and the back-to-top button. requestData loads the item detail
 * and two description requests as one merged stream into DetailCallback. Clicking the right side
 * of the coupon view opens the dialog, and its second button sends the claim request; a no-data
 * retry reloads only the item detail.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.SellerRemarkScoreAdapter;
import com.rendalio.misu.entity.MianDanEntity;
import com.rendalio.misu.entity.RequestId;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;
import com.rendalio.misu.widget.IcYouHuiJuanMianDan;
import com.youth.banner.Banner;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import app.shared.core.callback.DetailCallback;
import app.shared.core.callback.RequestDetailCallback;
import app.shared.core.callback.ReceiveCouponCallback;
import app.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailMianDanActivity extends BaseActivity implements View.OnClickListener, IcYouHuiJuanMianDan.ClickListener {
    //ScrollView
    public NestedScrollView scrollView;
    //Header
    public FrameLayout toolbarLayout;
    public TextView titleView;
    public ImageView backButton;
    //图片轮播
    public Banner banner;
    //商品标题
    public TextView goodTitleView;
    //返利
    public TextView returnMoneyView;
    //免单总价
    public TextView goodMoneyView;
    //销量
    public TextView salePerMonthView;
    //地址
    public TextView goodLocationView;
    //立即购买
    public ImageView buyButton;
    //免单券
    public IcYouHuiJuanMianDan couponView;
    //店铺名
    public TextView shopName;
    public ImageView shopImage;
    //返回顶部
    public ImageView backToTopButton;
    //商品评分
    public RecyclerView scoreRecycler;
    public SellerRemarkScoreAdapter scoreAdapter;
    public List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> evaluates = new ArrayList<>();
    //商品详情图
    public RecyclerView iconRecycler;
    //免单信息
    public MianDanEntity.ListBeanX.ListBean miDanItem;

    //确认Dialog
    public NormalDialog dialog;

    /**
     * When MisuApplication.userId is 0, login opens instead and this screen is not started. The
     * item is passed as a Parcelable under "mianDan", which must match the key read in
     * getIntentData.
     */
    public static void start(Context context, MianDanEntity.ListBeanX.ListBean item) {
        if (MisuApplication.userId == 0) {
            LoginActivity.startActivity(context);
            return;
        }
        Intent intent = new Intent(context, GoodDetailMianDanActivity.class);
        intent.putExtra("mianDan", item);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {
        // The item id is put into a format string resource to build each of the two description
        // requests; both are raw Observables, so their item types are not checked at compile time.
        Observable taoBaoIdResult = ApiClient.getInstance().getApiService().getTaoBaoShopDesc(String.format(getString(R.string.taobaoIdFormat), miDanItem.getItemId()));
        Observable taoBaoItemDescResult = ApiClient.getInstance().getApiService().getTaoBaoGoodDesc(String.format(getString(R.string.taobaoItemIdFormat), miDanItem.getItemId()));
        // merge subscribes to all three at once and passes each item on as it arrives, so
        // DetailCallback sees responses in completion order rather than listed order, and an error
        // from any one ends the merged stream.
        Observable result = Observable.merge(
                ApiClient.getInstance().getApiService().getMianDanDetail(new RequestId(miDanItem.getId())),
                taoBaoIdResult,
                taoBaoItemDescResult
        );
        result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailCallback(this));
    }

    @Override
    public void initView() {
        hideHeader(true);
        setHeaderTitle("宝贝详情");

        scrollView = findViewById(R.id.scrollView);
        toolbarLayout = findViewById(R.id.llToolbar);
        titleView = findViewById(R.id.tvTitle);
        // The title starts invisible; the scroll listener below raises its alpha as the page
        // scrolls.
        titleView.setAlpha(0f);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        findViewById(R.id.ivHeaderRightSecond).setVisibility(View.GONE);
        banner = findViewById(R.id.ivBanner);
        goodTitleView = findViewById(R.id.tvGoodTitle);
        returnMoneyView = findViewById(R.id.tvReturnMoney);
        goodMoneyView = findViewById(R.id.tvGoodMoney);
        salePerMonthView = findViewById(R.id.tvSalePerMonth);
        goodLocationView = findViewById(R.id.tvGoodLocation);
        buyButton = findViewById(R.id.ivBuyGood);
        couponView = findViewById(R.id.icMianDanQuan);
        couponView.setClickListener(this);
        shopImage = findViewById(R.id.ivShopImage);
        shopName = findViewById(R.id.tvShopName);
        backToTopButton = findViewById(R.id.ivBackToTop);
        backToTopButton.setOnClickListener(this);
        scoreRecycler = findViewById(R.id.rvGoodScore);
        scoreRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is built over the evaluates list itself, so items added to that list appear
        // once the adapter is notified.
        scoreAdapter = new SellerRemarkScoreAdapter(this, evaluates);
        scoreRecycler.setAdapter(scoreAdapter);
        iconRecycler = findViewById(R.id.rvGoodIcon);
        iconRecycler.setLayoutManager(new LinearLayoutManager(this));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is the toolbar plus banner height. For example, with a height
                // of 600 px, a scrollY of 150 gives alpha 0.25, and a scrollY of 600 or more gives
                // full opacity and the other back icon.
                int height = toolbarLayout.getHeight() + banner.getHeight();
                // Before layout the height is 0, so any scrollY of 0 or more takes this branch and
                // the division below never runs with a zero height.
                if (scrollY >= height) {
                    backToTopButton.setAlpha(1f);
                    titleView.setAlpha(1f);
                    backButton.setImageResource(R.drawable.ic_return_back);
                } else {
                    backButton.setImageResource(R.drawable.ic_return_black);
                    titleView.setAlpha(scrollY * 1.0f / height);
                    backToTopButton.setAlpha(scrollY * 1.0f / height);
                }
            }
        });
        // One dialog instance is created here and reconfigured by each showTipDialog call.
        dialog = new NormalDialog(this).style(1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_good_detail_mian_dan;
    }

    @Override
    public void getIntentData() {
        // This is null if the extra is absent. requestData, requestDetail and showTipDialog all
        // dereference it.
        miDanItem = getIntent().getParcelableExtra("mianDan");
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBackToTop:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    @Override
    public void onNoDataRefresh() {
        // A retry sends only requestMianDanDetail, not the three-request load from requestData.
        requestDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner is assigned in initView, so this relies on initView having run before onStart;
        // together with onStop, auto-play runs only while the screen is visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    //重试数据请求
    private void requestDetail() {
        // Sends only the item-detail request, and its response goes to RequestDetailCallback,
        // which receives this activity as both arguments.
        ApiClient.getInstance().getApiService().getMianDanDetail(new RequestId(miDanItem.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestDetailCallback(this, this));
    }

    @Override
    public void onRightClick() {
        // The right side of the coupon view asks for confirmation instead of claiming directly.
        showTipDialog();
    }

    @Override
    public void onLeftClick() {
    }

    private void receiveCoupon(MianDanEntity.ListBeanX.ListBean item) {
        ApiClient.getInstance().getApiService().grabMianDan(new RequestId(item.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiveCouponCallback(this, this));
        // The dialog closes as soon as the request is subscribed; the claim result arrives later
        // in ReceiveCouponCallback on the main thread.
        dialog.dismiss();
    }

    private void showTipDialog() {
        // The item's MiGold value fills the placeholder in the format string used for the dialog
        // text.
        dialog.content(String.format(getString(R.string.qiang_mian_dan_tip), miDanItem.getMiGold()));
        dialog.title(getString(R.string.qiang_mian_dan_avalide_tip));
        // Buttons are matched by array position: the first gets no listener, and the second claims
        // the item shown on this screen.
        dialog.setOnBtnClickL(new OnBtnClickL[]{null, () -> receiveCoupon(miDanItem)});
        dialog.show();
    }
}
