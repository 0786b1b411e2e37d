/*
 * Shows one product's detail page, fed either by a GoodBean or by a SearchGoodEntity from the
 * launch intent. Prices, rebate and share labels are filled locally in initView, while requestData
 * starts network calls whose callback objects write results back through the static getters and
 * setters at the end of the class. Those setters fill shared state such as hasShareCode, the two
 * passwords, singleResult, authType, couponUrlEntity and the free-order URL, which onClick,
 * openBuyPage and onResume later read. Buying waits 2000 ms, then opens a link chosen by search
 * type, and the next onResume shows the order-confirm view. getIntentData must run before
 * initView, because initView branches on isFree, goodBean and searchGood.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.GoodDetailImageAdapter;
import com.rendalio.misu.adapter.GoodDetailSellerRemarkScoreAdapter;
import com.rendalio.misu.adapter.RecommendGoodsAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestCouponUrl;
import com.rendalio.misu.entity.RequestFreeGoodDetail;
import com.rendalio.misu.entity.RequestGoodDetail;
import com.rendalio.misu.entity.RequestJDSimilarity;
import com.rendalio.misu.entity.RequestShareGood;
import com.rendalio.misu.entity.RequestShowOrderAfterBuy;
import com.rendalio.misu.entity.RequestSimilarity;
import com.rendalio.misu.entity.RequestTPWD;
import com.rendalio.misu.entity.ResultCouponUrlEntity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SearchGoodSingleResultEntity;
import com.rendalio.misu.entity.ShareGoodsEntity;
import com.rendalio.misu.entity.TPWDEntify;
import com.rendalio.misu.entity.TaoBaoShopDescEntity;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.rendalio.misu.widget.ConfirmOrderTextView;
import com.rendalio.misu.widget.ObservableScrollView;
import com.youth.banner.Banner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.ui.listener.GoodDetailListCallback;
import app.ui.listener.GoodDetailRecommendCallback;
import app.ui.listener.NoFindOrderCallback;
import app.ui.listener.UploadShareGoodCallback;
import app.ui.listener.ImageDownloadCallback;
import app.ui.listener.GoodDetailShareCallback;
import app.ui.listener.TpwdCallback;
import app.ui.listener.GoodDetailLoadCallback;
import app.ui.listener.GoodDetailCouponCallback;
import app.ui.listener.GoodDetailCouponUrlCallback;
import app.ui.listener.GoodDetailShopObserver;
import app.ui.listener.GoodDetailCallback;
import app.ui.listener.GoodItemClickListener;
import app.ui.listener.SearchResultCallback;
import app.ui.listener.GoodDetailSearchCallback;
import app.dialog.ShareDialog;
import app.dialog.RebateJumpDialog;
import app.net.ApiClient;
import app.util.AnalyticsTracker;
import app.util.ClipboardUtils;
import app.util.HttpPrefixImageLoader;
import app.util.ImageDownloader;
import app.util.ImageLoader2;
import app.util.NumberUtils;
import app.util.PriceFormatter;
import app.util.ShopLinkOpener;
import app.util.TimeUtils;
import app.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener for every clickable view, routing by view id in one switch.
 * Implements ObservableScrollView.ScrollViewListener so onScrollChanged can fade the toolbar and
 * highlight the current section tab.
 */
public class GoodDetailActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener {

    public static final String TAG = "GoodDetailActivity";

    public TextView goodMoneyView;
    public TextView refundMoneyView;
    public TextView originalPriceView;
    public TextView salePerMonthView;
    /**
     * Rebate amount shown on the share label. For operator users ("1" from getIsOm) it is
     * operation_staff_cash_back when that is non-empty; otherwise, and for other users, it is
     * user_fee. uploadShareGood and the share entity reuse it.
     */
    public String userFeeText;
    public TextView shareTextView;
    public TextView moreInterestsTextView;
    public RecyclerView recommendRecyclerView;
    public RecommendGoodsAdapter recommendAdapter;
    public RecyclerView scoreRecyclerView;
    public GoodDetailImageAdapter imageAdapter;
    public RecyclerView iconRecyclerView;
    public ConfirmOrderTextView confirmOrderView;
    public LinearLayout goodsLayout, infoLayout, recommendLayout, topRecommendLayout;
    public TextView topGoodsTextView, topInfoTextView, topRecommendTextView;
    public View goodsDividerView, infoDividerView, recommendDividerView;
    public ImageView shopImageView, downloadImageView;
    public View topDownloadView;
    public LinearLayout shopLayout;
    public ObservableScrollView scrollView;
    public LinearLayout toolbarLayout;
    public TextView shopNameTextView;
    public TextView couponsTimeView, isCouponsTextView, shopChannelTextView;
    public TextView searchTextView;
    public ImageView switchImageView;
    /**
     * Tracks whether the detail-image list iconRecyclerView is shown. The llPic click flips it and
     * swaps the arrow icon.
     */
    public boolean picExpanded = false;
    public RelativeLayout couponsLayout;
    public LinearLayout picLayout;
    public TextView showTipDetailTextView;
    public LinearLayout goodInfoLayout, isOmLayout;
    public TextView couponsMoneyView;
    public ImageView backToTopButton, historyImageView;
    public TextView returnMoneyPlaceholderUnused;
    public TextView goodTitleView;
    public TextView buyNowTextView;
    public LinearLayout passwordLayout;
    public TextView passwordTextView;
    public LinearLayout homeLayout, goodBottomLayout, freeOrderBottomLayout;
    public TextView freeOrderTextView;
    public View statusBarView;
    public ImageView closeButton;
    public TextView toolbarTitleView;
    /**
     * Set only by startRecordActivity. Together with search_type 1, it makes the buy and coupon
     * buttons ask for confirmation before opening the buy page.
     */
    public boolean isRecord = false;
    public ImageView backButton;
    public Banner banner;
    public String pendingLink;
    public RebateJumpDialog loadingDialog;

    public GoodBean goodBean;
    public SearchGoodEntity searchGood;
    /**
     * Set by openBuyPage before it leaves for the shop link, and cleared by dismissLoading and at
     * the end of every onResume. It makes the first resume after a buy attempt show
     * confirmOrderView.
     */
    public boolean waitingForResume;
    public ShareDialog shareDialog;
    public List<String> smallImages;
    /**
     * Image URLs used by the download and share actions. requestData fills it from small_images
     * for search types 1 and 2, and callbacks can reach it through getShareImages.
     */
    public List<String> shareImages = new ArrayList<>();
    public List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> evaluates = new ArrayList<>();
    /**
     * passwordShort and passwordLong start as empty strings and are replaced through
     * setPasswordShort and setPasswordLong. The share action prefers passwordLong, and
     * requestShareGood sends both.
     */
    public String passwordShort = "";
    public String passwordLong = "";
    public String shortLink = "";
    public String mainPic;
    public String goodsId;
    public String title;
    public int searchType;
    public String shareUrl = "";
    public TPWDEntify tpwdEntity;
    public SearchGoodSingleResultEntity singleResult;
    /**
     * Boxed Boolean, unboxed where it is tested. Only setHasShareCode changes it. While it is
     * false, onResume keeps requesting a password, and the share and password buttons fall back to
     * the auth dialog or a failure toast.
     */
    public Boolean hasShareCode = false;
    public boolean isFree = false;
    public String freeCouponUrl = "";
    public String freeErrorMessage = "";
    /**
     * 0 until onResume asks for a password: 1 for singleResult user types "0" and "1", 2
     * otherwise. A value of 1 makes a missing share code open the authorization dialog instead of
     * a plain failure toast.
     */
    public int authType = 0;
    public boolean isDetailLoaded = false;

    /**
     * Coupon link result for search types 2 to 4, stored through setCouponUrl. openBuyPage's
     * delayed task reads it, so it is still null if the coupon request has not answered within the
     * 2000 ms delay.
     */
    public ResultCouponUrlEntity.CouponUrlEntity couponUrlEntity;
    public GoodDetailSellerRemarkScoreAdapter scoreAdapter;
    /**
     * Created while the activity is built on the main thread, so posted tasks run on the main
     * looper. It carries the delayed buy-page task from openBuyPage.
     */
    public Handler handler = new Handler();

    /**
     * Each launcher sets one source extra; the keys "good", "searchGood", "isRecord" and "isfree"
     * must match the ones read in getIntentData.
     */
    public static void startActivity(Context context, GoodBean goodBean) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("good", goodBean);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, SearchGoodEntity searchGoodEntity) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("searchGood", searchGoodEntity);
        context.startActivity(intent);
    }

    public static void startRecordActivity(Context context, SearchGoodEntity searchGoodEntity) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("searchGood", searchGoodEntity);
        intent.putExtra("isRecord", true);
        context.startActivity(intent);
    }

    /**
     * Free-order mode: it hides the download and rebate views, switches to the free-order bottom
     * bar, and makes requestData also load the free-order detail.
     */
    public static void startFreeActivity(Context context, SearchGoodEntity searchGoodEntity) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("searchGood", searchGoodEntity);
        intent.putExtra("isfree", true);
        context.startActivity(intent);
    }

    @Override
    public int getActivity_background() {
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void reSetStatusBarColor() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        goodBean = intent.getParcelableExtra("good");
        searchGood = intent.getParcelableExtra("searchGood");
        isRecord = intent.getBooleanExtra("isRecord", false);
        isFree = intent.getBooleanExtra("isfree",false);
    }

    @Override
    public void initView() {
        // Hides the shared header from BaseActivity. The layout's own toolbar llToolbar and the
        // status-bar spacer stand in for it.
        hideHeader(true);
        setHeaderTitle("宝贝详情");
        statusBarView = findViewById(R.id.statusBarView);
        ImmersionBar.setStatusBarView(this, statusBarView);
        toolbarTitleView = findViewById(R.id.title);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        findViewById(R.id.ivBtnFootRecord).setOnClickListener(this);
        buyNowTextView = findViewById(R.id.tvBtnBuyNow);
        ViewUtils.initTextView(this,buyNowTextView);
        ViewUtils.initTextView(this, (TextView) findViewById(R.id.tvGoodInfoTips));
        buyNowTextView.setOnClickListener(this);
        banner = findViewById(R.id.ivBanner);
        toolbarLayout = findViewById(R.id.llToolbar);
        scrollView = findViewById(R.id.ObservableScrollView);
        scrollView.setScrollViewListener(this);
        shopLayout = findViewById(R.id.llShop);
        downloadImageView = findViewById(R.id.ivDownload);
        if (isFree) {
            downloadImageView.setVisibility(View.GONE);
        } else {
            downloadImageView.setVisibility(View.VISIBLE);
        }
        historyImageView = findViewById(R.id.ivHistory);
        passwordTextView = findViewById(R.id.tvPassword);
        passwordLayout = findViewById(R.id.llPassword);
        homeLayout = findViewById(R.id.llHome);
        homeLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        closeButton = findViewById(R.id.ivClose);
        downloadImageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        historyImageView.setOnClickListener(this);
        moreInterestsTextView = findViewById(R.id.tvMoreInterests);
        recommendRecyclerView = findViewById(R.id.rvRecommend);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview_normal_transparent));
        recommendRecyclerView.addItemDecoration(itemDecoration);
        recommendAdapter = new RecommendGoodsAdapter();
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new GoodItemClickListener(this, this));
        banner.setBannerStyle(2);
        banner.findViewById(R.id.numIndicator).setBackgroundResource(R.drawable.card_000000_9dp);
        RelativeLayout.LayoutParams numIndicatorLp = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(40.0F), ConvertUtils.dp2px(20.0F));
        numIndicatorLp.bottomMargin = ConvertUtils.dp2px(15.0F);
        // Places the 40 dp page-count badge near the right edge. With a display 360 dp wide, px2dp
        // gives 360, the margin becomes 305 dp, and the badge spans 305 to 345 dp, leaving 15 dp
        // on the right.
        numIndicatorLp.leftMargin = ConvertUtils.dp2px((float) (ConvertUtils.px2dp(getWindowManager().getDefaultDisplay().getWidth()) - 55));
        banner.findViewById(R.id.numIndicator).setAlpha((float) 0.55);
        ((TextView) banner.findViewById(R.id.numIndicator)).setTextSize(11);
        banner.findViewById(R.id.numIndicator).setLayoutParams(numIndicatorLp);
        goodTitleView = findViewById(R.id.tvGoodTitle);
        ViewUtils.initTextView(this,goodTitleView);
        searchTextView = findViewById(R.id.tvSearch);
        searchTextView.setOnClickListener(this);
        // Prefills the search box with a hot word held in a static field of JingXuanFragment. The
        // tvSearch click then searches for whatever text is shown.
        searchTextView.setText(JingXuanFragment.firstHotWord);
        refundMoneyView = findViewById(R.id.tvReturnMoney);
        if (isFree) {
            refundMoneyView.setVisibility(View.GONE);
        } else {
            refundMoneyView.setVisibility(View.VISIBLE);
        }
        isOmLayout = findViewById(R.id.llIsOm);
        isOmLayout.setOnClickListener(this);
        goodMoneyView = findViewById(R.id.tvGoodMoney);
        ViewUtils.initTextView(this,goodMoneyView);
        originalPriceView = findViewById(R.id.tvItemPriceOringal);
        salePerMonthView = findViewById(R.id.tvSalePerMonth);
        goodInfoLayout = findViewById(R.id.llGoodInfo);
        recommendLayout = findViewById(R.id.llRecommend);
        topRecommendLayout = findViewById(R.id.llTopRecommend);
        infoLayout = findViewById(R.id.llInfo);
        goodsLayout = findViewById(R.id.llGoods);
        topInfoTextView = findViewById(R.id.tvTopInfo);
        topGoodsTextView = findViewById(R.id.tvTopGoods);
        topRecommendTextView = findViewById(R.id.tvTopRecommod);
        goodsDividerView = findViewById(R.id.vGoods);
        recommendDividerView = findViewById(R.id.vRecommend);
        infoDividerView = findViewById(R.id.vInfo);
        topDownloadView = findViewById(R.id.ivTopDownload);
        if (isFree) {
            topDownloadView.setVisibility(View.GONE);
        } else {
            topDownloadView.setVisibility(View.VISIBLE);
        }
        topDownloadView.setOnClickListener(this);
        topRecommendLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        goodsLayout.setOnClickListener(this);
        confirmOrderView = findViewById(R.id.tvConfirmOrder);
        shopImageView = findViewById(R.id.ivShopImage);
        shopNameTextView = findViewById(R.id.tvShopName);
        showTipDetailTextView = findViewById(R.id.tvBtnShowTipDetail);
        showTipDetailTextView.setOnClickListener(this);
        backToTopButton = findViewById(R.id.ivBackToTop);
        backToTopButton.setOnClickListener(this);
        scoreRecyclerView = findViewById(R.id.rvGoodScore);
        scoreRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        scoreAdapter = new GoodDetailSellerRemarkScoreAdapter();
        scoreRecyclerView.setAdapter(scoreAdapter);
        iconRecyclerView = findViewById(R.id.rvGoodIcon);
        couponsTimeView = findViewById(R.id.tvCouponsTime);
        isCouponsTextView = findViewById(R.id.tvIsCoupons);
        shopChannelTextView = findViewById(R.id.tvShopChannel);
        couponsMoneyView = findViewById(R.id.tvCouponsMoney);
        switchImageView = findViewById(R.id.ivSwitch);
        shareTextView = findViewById(R.id.tvShare);
        ViewUtils.initTextView(this,shareTextView);
        shareTextView.setOnClickListener(this);
        picLayout = findViewById(R.id.llPic);
        couponsLayout = findViewById(R.id.rlCoupons);
        couponsLayout.setOnClickListener(this);
        picLayout.setOnClickListener(this);
        iconRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new GoodDetailImageAdapter();
        iconRecyclerView.setAdapter(imageAdapter);
        // Operator users (getIsOm equal to "1") and free orders never see the operator-upsell
        // layout.
        if (TextUtils.equals("1", MisuApplication.user.getIsOm()) || isFree) {
            isOmLayout.setVisibility(View.GONE);
        } else {
            isOmLayout.setVisibility(View.VISIBLE);
        }
        if (goodBean != null) {
            Log.e("goods",new Gson().toJson(goodBean));
            // Rebate choice for operators: a non-empty operation_staff_cash_back wins, else
            // user_fee. For example, values "2.00" and "5.00" show "5.00". Non-operators always
            // see user_fee.
            if (TextUtils.equals("1", MisuApplication.user.getIsOm())) {
                if (TextUtils.isEmpty(goodBean.getOperation_staff_cash_back())) {
                    userFeeText = goodBean.getUser_fee();
                    refundMoneyView.setText("预计约返\n￥" + goodBean.getUser_fee());
                } else {
                    userFeeText = goodBean.getOperation_staff_cash_back();
                    refundMoneyView.setText("预计约返\n￥" + goodBean.getOperation_staff_cash_back());
                }
            } else {
                userFeeText = goodBean.getUser_fee();
                refundMoneyView.setText("预计约返\n￥" + goodBean.getUser_fee());
            }
            moreInterestsTextView.setText("￥"+goodBean.getOperation_staff_cash_back());
            SpannableStringBuilder builder = new SpannableStringBuilder("￥" + goodBean.getActualPrice());
            TextAppearanceSpan sizeSpan = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(16.0F), null, null);
            // The 16 dp size span covers only index 0 to 1, the "￥" sign, leaving the price digits
            // at the view's own size.
            builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            goodMoneyView.setText(builder);
            SpannableString spannableString = new SpannableString(PriceFormatter.INSTANCE.formatPriceTwoDecimals("￥" + goodBean.getOriginalPrice()));
            StrikethroughSpan span2 = new StrikethroughSpan();
            spannableString.setSpan(span2, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            originalPriceView.setText(spannableString);
            salePerMonthView.setText(String.format(getString(R.string.sale_per_month), goodBean.getMonthSales()));
            couponsMoneyView.setText("￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(goodBean.getCouponPrice()));
            // GoodBean coupon times are converted from seconds with the "yyyy.MM.dd" pattern. The
            // search branch below shows its coupon times unconverted.
            couponsTimeView.setText("有效期:" + TimeUtils.formatSecondsWithPattern(goodBean.getCouponStartTime(), "yyyy.MM.dd")
                    + "-" + TimeUtils.formatSecondsWithPattern(goodBean.getCouponEndTime(), "yyyy.MM.dd"));
            String shareTextViewString = "分享赚\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(userFeeText);
            SpannableStringBuilder builder2 = new SpannableStringBuilder(shareTextViewString);
            TextAppearanceSpan sizeSpan2 = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(11.0F), null, null);
            // Span 0 to 3 shrinks only the three-character label before the line break to 11 dp;
            // the amount on the next line keeps the default size.
            builder2.setSpan(sizeSpan2, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            shareTextView.setText(builder2);
            // Only user_fee is checked for null. The sum also parses getCouponPrice, and
            // Float.valueOf throws on text that is null or not a number. Example: user fee "3.5"
            // plus coupon "10" gives 13.5f, and String.valueOf turns that into "13.5" before
            // formatting.
            if (null != goodBean.getUser_fee()) {
                Float totalFee = Float.valueOf(goodBean.getUser_fee()) + Float.valueOf(goodBean.getCouponPrice());
                String buyNowTextViewString = "购买省\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(String.valueOf(totalFee));
                SpannableStringBuilder builder3 = new SpannableStringBuilder(buyNowTextViewString);
                TextAppearanceSpan sizeSpan3 = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(11.0F), null, null);
                builder3.setSpan(sizeSpan3, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                buyNowTextView.setText(builder3);
            }

        } else if (searchGood != null) {
            Log.e("goods",new Gson().toJson(searchGood));
            if ((TextUtils.isEmpty(searchGood.getFull_refund()) || MisuApplication.isLoggedIn()) && MisuApplication.isLoggedIn()
                    && MisuApplication.user.getIs_newcomer() == 1) {
                TextUtils.isEmpty(searchGood.getFull_refund());
            }
            SpannableStringBuilder builder = new SpannableStringBuilder("\u00A5" +
                    PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getPost_coupon_price()));
            TextAppearanceSpan sizeSpan = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(16.0F), null, null);
            builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            goodMoneyView.setText(builder);
            SpannableString spannableString = new SpannableString("\u00A5" + PriceFormatter.INSTANCE.formatPriceTwoDecimals
                    (searchGood.getPrice()));
            StrikethroughSpan span2 = new StrikethroughSpan();
            spannableString.setSpan(span2, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            originalPriceView.setText(spannableString);
            salePerMonthView.setText(String.format(getString(R.string.sale_per_month), searchGood.getVolume()));
            // compareTo ignores scale, so "0", "0.0" and "0.00" all count as no coupon;
            // BigDecimal.equals would treat those as different. A null or empty coupon_amount
            // also counts as no coupon; other non-numeric text throws here.
            if (TextUtils.isEmpty(searchGood.getCoupon_amount()) || new BigDecimal(searchGood.getCoupon_amount()).compareTo(new BigDecimal("0")) == 0) {
                couponsLayout.setVisibility(View.GONE);
                isCouponsTextView.setVisibility(View.GONE);
                // Without a coupon, the saving shown on the buy button is the rebate user_fee
                // alone, and the coupon row and badge are hidden.
                String buyNowTextViewString = "购买省\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getUser_fee());
                SpannableStringBuilder builder2 = new SpannableStringBuilder(buyNowTextViewString);
                TextAppearanceSpan sizeSpan2 = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(11.0F), null, null);
                builder2.setSpan(sizeSpan2, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                buyNowTextView.setText(builder2);
                if (TextUtils.equals("1", MisuApplication.user.getIsOm())) {
                    if (TextUtils.isEmpty(searchGood.getOperation_staff_cash_back())) {
                        userFeeText = searchGood.getUser_fee();
                        refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getUser_fee()));
                    } else {
                        userFeeText = searchGood.getOperation_staff_cash_back();
                        refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getOperation_staff_cash_back()));
                    }
                } else {
                    userFeeText = searchGood.getUser_fee();
                    refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getUser_fee()));
                }
            } else {
                if (TextUtils.equals("1", MisuApplication.user.getIsOm())) {
                    if (TextUtils.isEmpty(searchGood.getOperation_staff_cash_back())) {
                        userFeeText = searchGood.getUser_fee();
                        refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getUser_fee()));
                    } else {
                        userFeeText = searchGood.getOperation_staff_cash_back();
                        refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getOperation_staff_cash_back()));
                    }
                } else {
                    userFeeText = searchGood.getUser_fee();
                    refundMoneyView.setText("预计约返\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getUser_fee()));
                }
                moreInterestsTextView.setText("￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getOperation_staff_cash_back()));
                couponsMoneyView.setText("￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getCoupon_amount()));
                // Free orders skip the saving sum and keep whatever the buy button text already
                // was. For other orders the sum is user_fee plus coupon_amount parsed as floats; a
                // null or non-numeric user_fee throws here.
                if (!isFree) {
                    Float totalFee = Float.valueOf(searchGood.getUser_fee()) + Float.valueOf(searchGood.getCoupon_amount());
                    String buyNowTextViewString = "购买省\n￥" + PriceFormatter.INSTANCE.formatPriceTwoDecimals(String.valueOf(totalFee));
                    SpannableStringBuilder builder4 = new SpannableStringBuilder(buyNowTextViewString);
                    TextAppearanceSpan sizeSpan4 = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(11.0F), null, null);
                    builder4.setSpan(sizeSpan4, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    buyNowTextView.setText(builder4);
                }
                couponsTimeView.setText("有效期:" + searchGood.getCoupon_start_time() + "-" + searchGood.getCoupon_end_time());

            }
            // Chooses a badge drawable by name from user_type; for example, type 1 gives
            // "ic_shop_user_type_1". getIdentifier returns 0 when no drawable has that name, and
            // the 0 is passed on to setTextWithImage.
            String name = "ic_shop_user_type_" + searchGood.getUser_type();
            int resID = getResources().getIdentifier(name, "drawable", getPackageName());
            ImageLoader2.setTextWithImage(this, resID, searchGood.getTitle(), new ImageView(this), goodTitleView);
        }
        // Runs for both sources and replaces any share label set earlier with the unformatted
        // userFeeText. If neither source was given, the null field is concatenated as the text
        // "null".
        String str = "分享赚\n￥" + userFeeText;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        TextAppearanceSpan sizeSpan = new TextAppearanceSpan(null, 0, ConvertUtils.dp2px(11.0F), null, null);
        builder.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        shareTextView.setText(builder);
        shareDialog = new ShareDialog(this);
        loadingDialog = new RebateJumpDialog(this);
        // Tapping the order-confirm banner asks the server about an order for this good, then
        // hides the banner.
        confirmOrderView.setOnClickListener(v -> {
            requestOrderAfterBuy();
            confirmOrderView.hide();
        });
        goodBottomLayout = findViewById(R.id.llGoodBottom);
        freeOrderBottomLayout = findViewById(R.id.llFreeOrderBottom);
        freeOrderTextView = findViewById(R.id.tvFreeOrder);
        freeOrderTextView.setOnClickListener(this);
        if (isFree) {
            goodBottomLayout.setVisibility(View.GONE);
            freeOrderBottomLayout.setVisibility(View.VISIBLE);
        } else {
            goodBottomLayout.setVisibility(View.VISIBLE);
            freeOrderBottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // finish() only schedules the close, so the login result check below still runs in the
        // same call.
        if (!MisuApplication.isLoggedIn()){
            finish();
        }
        // A successful login sent from requestData restarts the data load, which first checks the
        // login again.
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && resultCode == LoginActivity.LOGIN_RESULT_CODE) {
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvBtnShowTipDetail:
                AnalyticsTracker.INSTANCE.trackGoodDetailRule();
                WebviewActivity.startActivity(this,"http://v7api.app.example/wap/recurrenceRule/","");
                break;
            case R.id.rlCoupons:
                if (isFree) {
                    AnalyticsTracker.INSTANCE.trackTheRuleGoodsLed(searchGood.getTitle());
                } else {
                    if (goodBean != null) {
                        AnalyticsTracker.INSTANCE.trackGoodDetailCouponsBuy(goodBean.getTitle());
                    } else if (searchGood != null) {
                        AnalyticsTracker.INSTANCE.trackGoodDetailCouponsBuy(searchGood.getTitle());
                    }
                }
                // Record entries from search type 1 may be stale, so a dialog offers either
                // continuing to openBuyPage or leaving for the main screen's hot list. isRecord is
                // only set by startRecordActivity, which always passes searchGood.
                if (isRecord && searchGood.getSearch_type() == 1) {
                    new XPopup.Builder(this)
                            .asConfirm(getString(R.string.good_offline_or_guo_qi), null, "逛逛其他", "继续领券", this::openBuyPage, () -> MainActivity.startActivityWithHot(this), false, R.layout.dialog_confirm)
                            .show();
                } else {
                    openBuyPage();
                }
                break;
            case R.id.tvBtnBuyNow:
                if (isFree) {
                    AnalyticsTracker.INSTANCE.trackTheRuleGoodsBuy(searchGood.getTitle());
                } else {
                    if (goodBean != null) {
                        AnalyticsTracker.INSTANCE.trackGoodDetailBuy(goodBean.getTitle());
                    } else if (searchGood != null) {
                        AnalyticsTracker.INSTANCE.trackGoodDetailBuy(searchGood.getTitle());
                    }
                }
                if (isRecord && searchGood.getSearch_type() == 1) {
                    new XPopup.Builder(this)
                            .asConfirm(getString(R.string.good_offline_or_guo_qi), null, "逛逛其他", "继续领券", this::openBuyPage, () -> MainActivity.startActivityWithHot(this), false, R.layout.dialog_confirm)
                            .show();
                } else {
                    openBuyPage();
                }
                break;
            case R.id.tvShare:
                AnalyticsTracker.INSTANCE.trackSharingMakingMoney();
                // Sharing needs storage write permission. Once it is granted, sharing needs share
                // images and a share code. passwordLong is used with mode 2 when non-empty,
                // otherwise passwordShort with mode 1. The GoodBean path takes user_type from
                // singleResult, which only setSingleResult fills.
                new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe((Consumer<Boolean>) aBoolean -> {
                    if (aBoolean) {
                        if (shareImages.size() > 0 && shareImages != null) {
                            if (hasShareCode) {
                                if (!TextUtils.isEmpty(passwordLong)) {
                                    if (goodBean != null) {
                                        ShareGoodsEntity shareGoodsEntity = new ShareGoodsEntity(shareImages,
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(goodBean.getOriginalPrice()),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(goodBean.getActualPrice()),
                                                goodBean.getTitle(),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(userFeeText),
                                                passwordLong,
                                                shareUrl,
                                                singleResult.getResult().getUser_type(),
                                                goodBean.getCouponPrice(),
                                                2);
                                        ShareGoodsActivity.Companion.startActivity(GoodDetailActivity.this, shareGoodsEntity);
                                    } else if (searchGood != null) {
                                        ShareGoodsEntity shareGoodsEntity = new ShareGoodsEntity(shareImages,
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getPrice()),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getPost_coupon_price()),
                                                searchGood.getTitle(),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(userFeeText),
                                                passwordLong,
                                                shareUrl,
                                                searchGood.getUser_type(),
                                                searchGood.getCoupon_amount(),
                                                2);
                                        ShareGoodsActivity.Companion.startActivity(GoodDetailActivity.this, shareGoodsEntity);
                                    }
                                } else if (!TextUtils.isEmpty(passwordShort)) {
                                    if (goodBean != null) {
                                        ShareGoodsEntity shareGoodsEntity = new ShareGoodsEntity(shareImages,
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(goodBean.getOriginalPrice()),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(goodBean.getActualPrice()),
                                                goodBean.getTitle(),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(userFeeText),
                                                passwordShort,
                                                shareUrl,
                                                singleResult.getResult().getUser_type(),
                                                goodBean.getCouponPrice(),
                                                1);
                                        ShareGoodsActivity.Companion.startActivity(GoodDetailActivity.this, shareGoodsEntity);
                                    } else if (searchGood != null) {
                                        ShareGoodsEntity shareGoodsEntity = new ShareGoodsEntity(shareImages,
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getPrice()),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(searchGood.getPost_coupon_price()),
                                                searchGood.getTitle(),
                                                PriceFormatter.INSTANCE.formatPriceTwoDecimals(userFeeText),
                                                passwordShort,
                                                shareUrl,
                                                searchGood.getUser_type(),
                                                searchGood.getCoupon_amount(),
                                                1);
                                        ShareGoodsActivity.Companion.startActivity(GoodDetailActivity.this, shareGoodsEntity);
                                    }
                                }
                            } else {
                                // With no share code, authType 1, set in onResume for user types
                                // "0" and "1", leads to showAuthDialog. Other values show a
                                // generic failure toast.
                                if (authType == 1){
                                    showAuthDialog();
                                }else {
                                    ToastUtils.showLong("请求失败，请稍后重试");
                                }
                            }
                        } else {
                            ToastUtils.showLong("此商品暂时无法分享");
                        }
                    } else {
                        ToastUtils.showLong("请设置读写权限");
                    }
                });
                break;
            case R.id.llInfo:
                // Scrolls so the info section sits just below the toolbar. This uses the same
                // offset that onScrollChanged uses as the info threshold.
                scrollView.scrollTo(0, goodInfoLayout.getTop() - toolbarLayout.getBottom());
                topInfoTextView.setTextColor(getResources().getColor(R.color.black));
                topRecommendTextView.setTextColor(getResources().getColor(R.color.color_999999));
                topGoodsTextView.setTextColor(getResources().getColor(R.color.color_999999));
                infoDividerView.setVisibility(View.VISIBLE);
                goodsDividerView.setVisibility(View.GONE);
                recommendDividerView.setVisibility(View.GONE);
                break;
            case R.id.llTopRecommend:
                scrollView.scrollTo(0, recommendLayout.getTop() - toolbarLayout.getBottom());
                topInfoTextView.setTextColor(getResources().getColor(R.color.color_999999));
                topRecommendTextView.setTextColor(getResources().getColor(R.color.black));
                topGoodsTextView.setTextColor(getResources().getColor(R.color.color_999999));
                infoDividerView.setVisibility(View.GONE);
                goodsDividerView.setVisibility(View.GONE);
                recommendDividerView.setVisibility(View.VISIBLE);
                break;
            case R.id.llGoods:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.llPic:
                AnalyticsTracker.INSTANCE.trackGoodsDetails();
                // Toggle pattern: the list visibility, the flag and the arrow icon change
                // together, so they stay in step as long as only this click changes them.
                if (picExpanded) {
                    iconRecyclerView.setVisibility(View.GONE);
                    picExpanded = !picExpanded;
                    switchImageView.setImageResource(R.mipmap.icon_switch_up);
                } else {
                    iconRecyclerView.setVisibility(View.VISIBLE);
                    picExpanded = !picExpanded;
                    switchImageView.setImageResource(R.mipmap.icon_switch_down);
                }
                break;
            case R.id.tvSearch:
                SearchActivity.launchWithKeyWord(this,searchTextView.getText().toString());
                AnalyticsTracker.INSTANCE.trackGoodDetailSearch();
                break;
            case R.id.ivBackToTop:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.ivDownload:
                if (goodBean != null){
                    AnalyticsTracker.INSTANCE.trackGoodsDownloadAllMaps(goodBean.getTitle());
                }else if (searchGood != null){
                    AnalyticsTracker.INSTANCE.trackGoodsDownloadAllMaps(searchGood.getTitle());
                }
                // Shows loading and starts the download chain at index 0; downloadImage hides the
                // loading once the index reaches the list size.
                showLoading();
                downloadImage(shareImages, 0);
                break;
            case R.id.ivTopDownload:
                if (goodBean != null){
                    AnalyticsTracker.INSTANCE.trackGoodsDownloadAllMaps(goodBean.getTitle());
                }else if (searchGood != null){
                    AnalyticsTracker.INSTANCE.trackGoodsDownloadAllMaps(searchGood.getTitle());
                }
                showLoading();
                downloadImage(shareImages, 0);
                break;
            case R.id.llPassword:
                AnalyticsTracker.INSTANCE.trackGoodsPasswordLink();
                if (hasShareCode) {
                    // When the label reads "口令", it copies shortLink if passwordLong is non-null,
                    // and passwordShort only if passwordLong is null. passwordLong starts
                    // non-null, so shortLink is taken unless setPasswordLong stored null. Any
                    // other label copies passwordShort.
                    if (TextUtils.equals(passwordTextView.getText().toString().trim(), "口令")) {
                        if (passwordLong != null) {
                            ClipboardUtils.copy(shortLink);
                            ToastUtils.showLong("复制成功");
                        } else {
                            ClipboardUtils.copy(passwordShort);
                            ToastUtils.showLong("复制成功");
                        }
                    } else {
                        if (passwordShort != null) {
                            //复制淘口令
                            ClipboardUtils.copy(passwordShort);
                            ToastUtils.showLong("复制成功");
                        }
                    }
                } else {
                    if (authType == 1){
                        showAuthDialog();
                    }else {
                        ToastUtils.showLong("请求失败，请稍后重试");
                    }
                }
                break;
            case R.id.llHome:
                AnalyticsTracker.INSTANCE.trackGoodsHome();
                MainActivity.startActivity(this);
                break;
            case R.id.ivHistory:
                BrowserRecordActivity.Companion.start(this);
                AnalyticsTracker.INSTANCE.trackGoodDetailHistory();
                break;
            case R.id.ivBtnFootRecord:
                BrowserRecordActivity.Companion.start(this);
                AnalyticsTracker.INSTANCE.trackGoodDetailHistory();
                break;
            case R.id.llIsOm:
                AnalyticsTracker.INSTANCE.trackGoodsEquities();
                WebviewActivity.startActivity(this,"http://web.app.example/promotion-operation/index","成为运营");
                break;
            case R.id.tvFreeOrder:
                // The free-order button goes straight to openBuyPage, with no analytics or
                // record-mode dialog.
                openBuyPage();
                break;
        }
    }

    private void requestOrderAfterBuy() {
        // Local goodsId and searchType shadow the fields of the same names; the fields stay
        // unchanged here. searchType falls back to 1 for GoodBean entries.
        String goodsId = "";
        if (goodBean != null) {
            goodsId = goodBean.getGoodsId();
        } else if (searchGood != null) {
            goodsId = searchGood.getItem_id();
        }
        int searchType = 1;
        if (searchGood != null) {
            searchType = searchGood.getSearch_type();
        }
        // The request carries the current time in whole seconds; for example, 1,700,000,000,123 ms
        // becomes 1,700,000,000.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        ApiClient.getInstance()
                .getApiService()
                .showOrderAfterBuy(new RequestShowOrderAfterBuy(currentTimeSeconds, searchType, goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoFindOrderCallback(this, this));
    }

    private void requestCouponUrl() {
        // Only reached through requestGoodDetail, which runs only for a non-null searchGood. Type
        // 2 sends item_url and coupon_share_url and is answered by GoodDetailCouponCallback; other
        // types send item_id and are answered by GoodDetailCouponUrlCallback.
        if (searchGood.getSearch_type() == 2) {
            ApiClient.getInstance().getApiService()
                    .getCouponUrl(new RequestCouponUrl(searchGood.getSearch_type(), searchGood.getItem_url(), searchGood.getCoupon_share_url()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodDetailCouponCallback(this, this));

        } else {
            ApiClient.getInstance().getApiService()
                    .getCouponUrl(new RequestCouponUrl(searchGood.getSearch_type(), searchGood.getItem_id()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GoodDetailCouponUrlCallback(this, this));

        }

    }

    private void openBuyPage() {

        // Goes to the shop unless the user is signed in (userId not 0), is not a newcomer
        // (is_newcomer 0) and came from a search entry with a non-empty full_refund; that one case
        // just closes the screen. A GoodBean entry always goes ahead.
        if (MisuApplication.userId == 0 || MisuApplication.user.getIs_newcomer() != 0 || searchGood == null
                || TextUtils.isEmpty(searchGood.getFull_refund())) {
            waitingForResume = true;
            int searchType = 1;
            if (searchGood != null) {
                searchType = searchGood.getSearch_type();
            }

            int platformIcon;
            // Badge for the loading dialog by search type: 1 to 4 choose their own logos, and any
            // other value uses the type-1 logo.
            switch (searchType) {
                case 1:
                    platformIcon = R.drawable.ic_logo_tao_bao;
                    break;
                case 2:
                    platformIcon = R.drawable.ic_logo_jd;
                    break;
                case 3:
                    platformIcon = R.drawable.ic_logo_pin_duo_duo;
                    break;
                case 4:
                    platformIcon = R.drawable.ic_logo_vwei_pin_hui;
                    break;
                default:
                    platformIcon = R.drawable.ic_logo_tao_bao;
            }
            loadingDialog.setPlatformIcon(platformIcon);

            // The runnable captures the activity. onDestroy removes it if the screen closes within
            // the 2000 ms.
            handler.postDelayed(() -> {
                // GoodBean entries always open their coupon link with the type-1 opener. The
                // loading dialog is dismissed first only when no relation id is stored.
                if (goodBean != null) {
                    if (!MisuApplication.hasRelationId()) {
                        dismissLoading();
                    }
                    ShopLinkOpener.openTaobaoLink(GoodDetailActivity.this, goodBean.getCouponLink());
                } else if (searchGood != null) {
                    switch (searchGood.getSearch_type()) {
                        case 1:
                            if (!MisuApplication.hasRelationId()) {
                                dismissLoading();
                            }
                            String couponUrl = "";
                            // Free orders use freeCouponUrl, which setFreeCouponUrl fills, and
                            // stop with freeErrorMessage if it is empty. Other orders fall back
                            // from coupon_share_url to item_url, and show the offline toast only
                            // if both are empty.
                            if (isFree) {
                                couponUrl = freeCouponUrl;
                            } else {
                                couponUrl = searchGood.getCoupon_share_url();
                            }
                            Logger.d("优惠地址couponUrl: " + couponUrl);
                            if (TextUtils.isEmpty(couponUrl)) {
                                if (isFree) {
                                    ToastUtils.showLong(freeErrorMessage);
                                    dismissLoading();
                                    return;
                                } else {
                                    couponUrl = searchGood.getItem_url();
                                    Logger.d("无优惠地址getItem_url: " + couponUrl);
                                }
                            }
                            if (!TextUtils.isEmpty(couponUrl)) {
                                ShopLinkOpener.openTaobaoLink(GoodDetailActivity.this, couponUrl);
                            } else {
                                ToastUtils.showShort(R.string.good_offline_or_guo_qi);
                                dismissLoading();
                            }
                            break;
                        case 2:
                            // Types 2 to 4 need couponUrlEntity from the coupon request in
                            // requestGoodDetail. Type 2 checks it for null here; types 3 and 4
                            // pass it on, together with the dialog, to their openers. Search types
                            // outside 1 to 4 open nothing.
                            if (couponUrlEntity != null) {
                                ShopLinkOpener.openJdLink(this, couponUrlEntity.getPromotion_url());
                            } else {
                                ToastUtils.showShort(R.string.good_offline_or_guo_qi);
                                dismissLoading();
                            }
                            break;
                        case 3:
                            ShopLinkOpener.openPinduoduoCoupon(this, couponUrlEntity, loadingDialog);
                            break;
                        case 4:
                            ShopLinkOpener.openVipshopCoupon(this, couponUrlEntity, loadingDialog);
                            break;
                    }
                }
            }, 2000);
        } else {
            finish();
        }
    }

    /**
     * Clears waitingForResume as well, so the next onResume does not show the order-confirm view
     * after a failed or skipped jump.
     */
    private void dismissLoading() {
        waitingForResume = false;
        loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner auto-plays only while the activity is started; onStop stops it again.
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows openBuyPage shows the order-confirm view, started with the
        // good's search type (1 for GoodBean entries).
        if (waitingForResume && MisuApplication.isLoggedIn()) {
            int searchType = searchGood != null ? searchGood.getSearch_type() : 1;
            confirmOrderView.start(searchType);
            confirmOrderView.setVisibility(View.VISIBLE);
        }
        // Retries the password request on each resume until a share code exists, once a relation
        // id is stored (for example after returning from the authorization page) and singleResult
        // has arrived. coupon_share_url is sent as requestTpwd's pic argument.
        if (!hasShareCode && MisuApplication.hasRelationId()) {
            if (singleResult != null) {
                if (TextUtils.equals(singleResult.getResult().getUser_type(), "0") || TextUtils.equals(singleResult.getResult().getUser_type(), "1")) {
                    authType = 1;
                    requestTpwd(singleResult.getResult().getItem_url(), singleResult.getResult().getCoupon_share_url(), 1);
                } else {
                    authType = 2;
                    requestTpwd(singleResult.getResult().getItem_url(), singleResult.getResult().getCoupon_share_url(), 2);
                }
            }
        }
        // Reset on every resume, so the order-confirm view is offered at most once per buy
        // attempt.
        waitingForResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
        // Closes the loading dialog once the app is left for the shop, so it is not still showing
        // on return.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending task and message on this handler, including
        // openBuyPage's delayed jump. After that, confirmOrderView is released.
        handler.removeCallbacksAndMessages(null);
        confirmOrderView.release();
    }

    @Override
    public void requestData() {
        // Without a login the load stops here and opens the login screen for a result.
        // onActivityResult calls requestData again after a successful login.
        if (!MisuApplication.isLoggedIn()) {
            LoginActivity.startActivityForResult(this);
            ToastUtils.showLong("请先登录");
            return;
        }
        if (goodBean != null) {
            requestGoodDetailPair(goodBean.getGoodsId(),
                    goodBean.getShopType(),
                    goodBean.getMonthSales(),
                    goodBean.getCouponStartTime(),
                    goodBean.getCouponEndTime(),
                    goodBean.getCouponPrice(),
                    goodBean.getId(),
                    goodBean.getTitle(),
                    goodBean.getCouponLink(),
                    goodBean.getMainPic(),
                    goodBean.getOriginalPrice(),
                    goodBean.getActualPrice(),
                    goodBean.getCommissionRate());

        } else if (searchGood != null) {
            // Types 1 and 2 already carry small_images, so the banner and shareImages are filled
            // at once. For other types both are left for the detail callbacks.
            if (searchGood.getSearch_type() == 1 || searchGood.getSearch_type() == 2) {
                banner.setImageLoader(new HttpPrefixImageLoader());
                banner.setImages(searchGood.getSmall_images());
                shareImages.addAll(searchGood.getSmall_images());
                banner.start();
            }
            // Type 1 and unknown types use the paired shop and item lookups. Types 2 to 4 use
            // requestGoodDetail, which also fetches the coupon URL.
            switch (searchGood.getSearch_type()) {
                case 1:
                    requestGoodDetailPair(searchGood.getItem_id(),
                            searchGood.getUser_type(),
                            searchGood.getVolume(),
                            searchGood.getCoupon_start_time(),
                            searchGood.getCoupon_end_time(),
                            searchGood.getCoupon_amount(),
                            searchGood.getItem_id(),
                            searchGood.getTitle(),
                            searchGood.getItem_url(),
                            searchGood.getPict_url(),
                            searchGood.getPrice(),
                            searchGood.getPost_coupon_price(),
                            searchGood.getCommission_rate());
                    break;
                case 2:
                case 3:
                case 4:
                    requestGoodDetail();
                    break;
                default:
                    requestGoodDetailPair(searchGood.getItem_id(),
                            searchGood.getUser_type(),
                            searchGood.getVolume(),
                            searchGood.getCoupon_start_time(),
                            searchGood.getCoupon_end_time(),
                            searchGood.getCoupon_amount(),
                            searchGood.getItem_id(),
                            searchGood.getTitle(),
                            searchGood.getItem_url(),
                            searchGood.getPict_url(),
                            searchGood.getPrice(),
                            searchGood.getPost_coupon_price(),
                            searchGood.getCommission_rate());
                    break;
            }
        }
        // Runs in addition to the lookups above. It relies on free orders coming from
        // startFreeActivity, which always supplies searchGood.
        if (isFree) {
            requestFreeGoodDetail();
        }
    }

    private void requestFreeGoodDetail() {
        ApiClient.getInstance()
                .getApiService()
                .getFreeGoodDetail(new RequestFreeGoodDetail(searchGood.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodDetailShareCallback(this, this));
    }

    private void requestGoodDetail() {
        requestCouponUrl();
        ApiClient.getInstance().getApiService()
                .getGoodDetail(new RequestGoodDetail(searchGood.getItem_id(), searchGood.getSearch_type()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodDetailLoadCallback(this, this));
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Toolbar opacity grows with scroll; for example, with the toolbar bottom at 200 px, y =
        // 50 gives alpha 0.25. At y = 0 the toolbar is fully transparent and the search box and
        // back-to-top button are hidden.
        if (y > 0) {
            searchTextView.setVisibility(View.VISIBLE);
            float f = y / (float) toolbarLayout.getBottom();
            toolbarLayout.setAlpha(f);
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (y == 0) {
            searchTextView.setVisibility(View.GONE);
            toolbarLayout.setAlpha(0);
            backToTopButton.setVisibility(View.GONE);
        }
        // Section thresholds are each section's top minus the toolbar bottom, matching the tab
        // scroll targets. Both comparisons are strict, so a y equal to a threshold falls through
        // to the goods case.
        if (y > goodInfoLayout.getTop() - toolbarLayout.getBottom() && y < recommendLayout.getTop() - toolbarLayout.getBottom()) {
            topInfoTextView.setTextColor(getResources().getColor(R.color.black));
            topRecommendTextView.setTextColor(getResources().getColor(R.color.color_999999));
            topGoodsTextView.setTextColor(getResources().getColor(R.color.color_999999));
            infoDividerView.setVisibility(View.VISIBLE);
            goodsDividerView.setVisibility(View.GONE);
            recommendDividerView.setVisibility(View.GONE);
        } else if (y > recommendLayout.getTop() - toolbarLayout.getBottom()) {
            topInfoTextView.setTextColor(getResources().getColor(R.color.color_999999));
            topRecommendTextView.setTextColor(getResources().getColor(R.color.black));
            topGoodsTextView.setTextColor(getResources().getColor(R.color.color_999999));
            infoDividerView.setVisibility(View.GONE);
            goodsDividerView.setVisibility(View.GONE);
            recommendDividerView.setVisibility(View.VISIBLE);
        } else {
            topInfoTextView.setTextColor(getResources().getColor(R.color.color_999999));
            topRecommendTextView.setTextColor(getResources().getColor(R.color.color_999999));
            topGoodsTextView.setTextColor(getResources().getColor(R.color.black));
            infoDividerView.setVisibility(View.GONE);
            goodsDividerView.setVisibility(View.VISIBLE);
            recommendDividerView.setVisibility(View.GONE);
        }
    }

    private void requestTpwd(String link, String pic, int type) {
        // The int type goes only to TpwdCallback. onResume passes 1 or 2 to match authType.
        ApiClient.getInstance()
                .getApiService()
                .changeLink(new RequestTPWD(link, pic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TpwdCallback(this, this, type));
    }

    private void requestGoodDetailPair(String goodsId,
                                       String shopType,
                                       String monthSales,
                                       String couponStartTimeSeconds,
                                       String couponEndTimeSeconds,
                                       String couponsAmount,
                                       String goodsIdUrl,
                                       String goodsTitle,
                                       String couponLink,
                                       String mainPicUrl,
                                       String originalPrice,
                                       String couponPrice,
                                       String commissionRateString) {
        // Only goodsId is used, placed into two format strings. Both lookups share one
        // GoodDetailShopObserver through Observable.merge, which passes on each item as its source
        // emits it, in no fixed order.
        Observable shopDescEntityObservable = ApiClient.getInstance().getApiService().getTaoBaoShopDesc(String.format(getString(R.string.taobaoIdFormat), goodsId));
        Observable smallImagesEntityObservable = ApiClient.getInstance().getApiService().getTaoBaoGoodDesc(String.format(getString(R.string.taobaoItemIdFormat), goodsId));
        Observable.merge(smallImagesEntityObservable, shopDescEntityObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodDetailShopObserver(this));
        requestGoodDetailById(goodsId);
    }

    private void requestGoodDetailById(String itemId) {
        ApiClient.getInstance()
                .getApiService()
                .getGoodDetail(new RequestGoodDetail(itemId, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodDetailCallback(this, this));
    }

    private void requestSimilarGoods(String type, String itemId) {
        // Type strings "0" and "1", "2" and "3", "4" and "5", and "6" each pick an endpoint and a
        // callback class. Any other type string sends nothing.
        switch (type) {
            case "0":
            case "1":
                ApiClient.getInstance().getApiService()
                        .getSimilarity(new RequestSimilarity(itemId, 10, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SearchResultCallback(this, this));
                break;
            case "2":
            case "3":
                ApiClient.getInstance().getApiService()
                        .getJdSimilarity(new RequestJDSimilarity(itemId, 10, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GoodDetailSearchCallback(this, this));
                break;
            case "4":
            case "5":
                ApiClient.getInstance().getApiService()
                        .getPddSimilarity(new RequestSimilarity(itemId, 10, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GoodDetailListCallback(this, this));
                break;
            case "6":
                ApiClient.getInstance().getApiService()
                        .getVipSimilarity(new RequestSimilarity(itemId, 10, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GoodDetailRecommendCallback(this, this));
                break;
        }
    }

    // Collects the current good's data and uploads it as a share record.
    private void uploadShareGood() {
        // Writes the fields goodsId, searchType, title and mainPic as a side effect; the other
        // values are locals passed on to requestShareGood.
        goodsId = "";
        searchType = 1;
        List<String> emptyImages = new ArrayList<>();
        title = "";
        mainPic = "";
        String couponPrice;
        String finalPrice;
        String fullRefund;
        List<String> smallItemPics;
        String staffCashBack;
        String userFee;
        String soldNum;
        String price;
        String couponShareUrl;
        String itemPic;
        String cashBack;
        String userType;
        String couponStartTime;
        String couponEndTime;
        String itemUrl;
        if (goodBean != null) {
            goodsId = goodBean.getGoodsId();
            couponPrice = goodBean.getCouponPrice();
            // When NumberUtils rejects the actual price as both integer and decimal, its first
            // character is dropped. For example, "￥9.9" becomes "9.9", while "9.9" is kept as is.
            finalPrice = !TextUtils.isEmpty(goodBean.getActualPrice()) && !NumberUtils.isInteger(goodBean.getActualPrice()) && !NumberUtils.isDecimal(goodBean.getActualPrice())
                    ? goodBean.getActualPrice().substring(1) : goodBean.getActualPrice();
            couponStartTime = goodBean.getCouponStartTime();
            couponEndTime = goodBean.getCouponEndTime();
            itemUrl = goodBean.getCouponLink();
            searchType = 1;
            couponShareUrl = goodBean.getCouponLink();
            cashBack = goodBean.getRebateMoney();
            itemPic = goodBean.getMainPic();
            soldNum = goodBean.getMonthSales();
            price = goodBean.getOriginalPrice();
            // GoodBean entries take their images from the smallImages field, which only
            // setSmallImages fills; search entries use their own small_images.
            smallItemPics = smallImages;
            title = goodBean.getTitle();
            mainPic = goodBean.getMainPic();
            staffCashBack = goodBean.getOperation_staff_cash_back();
            userFee = goodBean.getUser_fee();
            fullRefund = "";
            userType = "1";
        } else if (searchGood != null) {
            goodsId = searchGood.getItem_id();
            couponPrice = searchGood.getCoupon_amount();
            finalPrice = searchGood.getPost_coupon_price();
            couponStartTime = searchGood.getCoupon_start_time();
            couponEndTime = searchGood.getCoupon_end_time();
            itemUrl = searchGood.getItem_url();
            userType = "" + searchGood.getUser_type();
            cashBack = searchGood.getCash_back();
            couponShareUrl = searchGood.getCoupon_share_url();
            searchType = searchGood.getSearch_type();
            itemPic = searchGood.getPict_url();
            soldNum = searchGood.getVolume();
            price = searchGood.getPrice();
            smallItemPics = searchGood.getSmall_images();
            title = searchGood.getTitle();
            fullRefund = searchGood.getFull_refund();
            mainPic = searchGood.getPict_url();
            staffCashBack = searchGood.getOperation_staff_cash_back();
            userFee = searchGood.getUser_fee();
        } else {
            finalPrice = "";
            couponEndTime = "";
            itemUrl = "";
            cashBack = "";
            couponShareUrl = "";
            itemPic = "";
            soldNum = "";
            price = "";
            fullRefund = "";
            userFee = "";
            staffCashBack = "";
            smallItemPics = emptyImages;
            userType = "1";
            couponPrice = "";
            couponStartTime = "";
        }
        // Arguments are positional: cashBack fills user_fee, userFee fills user_fee_for_staff, and
        // staffCashBack fills surplus.
        requestShareGood(goodsId, couponPrice, finalPrice, couponStartTime, couponEndTime, itemUrl, searchType, userType,
                cashBack, couponShareUrl, itemPic, soldNum, price, smallItemPics, title, fullRefund, userFee, staffCashBack);
    }

    private void requestShareGood(String itemId,
                                  String coupon_price,
                                  String final_price,
                                  String coupon_valid_start_time,
                                  String coupon_valid_end_time,
                                  String item_url,
                                  int search_type,
                                  String user_type,
                                  String user_fee,
                                  String coupon_share_url,
                                  String item_pic,
                                  String sold_num,
                                  String price,
                                  List<String> small_item_pics,
                                  String title,
                                  String is_full_refund,
                                  String user_fee_for_staff,
                                  String surplus) {
        // Also sends the current passwordLong and passwordShort fields, so what is uploaded
        // depends on which password results have arrived.
        ApiClient.getInstance().getApiService()
                .shareGood(new RequestShareGood(itemId, coupon_price, final_price, coupon_valid_start_time, coupon_valid_end_time, item_url, search_type, user_type, user_fee, coupon_share_url, item_pic, sold_num, price, small_item_pics, title, is_full_refund, passwordLong, passwordShort, user_fee_for_staff, surplus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadShareGoodCallback(this, this));
    }

    /**
     * Downloads one image per call and gives the list and index to ImageDownloadCallback. The
     * chain ends when the index reaches the list size, which hides the loading and shows a
     * completion toast; an empty list ends at once.
     */
    private void downloadImage(List<String> imageList, int index) {
        if (imageList.size() > index) {
            ImageDownloader downloader = new ImageDownloader(this, imageList.get(index));
            downloader.setListener(new ImageDownloadCallback(this, imageList, index)).start();
        } else {
            hideLoading();
            ToastUtils.showLong("图片下载完成");
        }
    }

    private void showAuthDialog() {
        // The authorization prompt appears only while no relation id is stored. Once one exists, a
        // missing share code only shows the failure toast.
        if (!MisuApplication.hasRelationId()){
            new XPopup.Builder(this)
                    .asConfirm("您当前还未进行淘宝授权\n是否立即进行授权？", null, "取消", "前往授权", () -> WebviewActivity.startTaobaoAuthorization(this), null, false, R.layout.dialog_confirm)
                    .show();
        }else {
            ToastUtils.showLong("请求失败，请稍后重试");
        }
    }

    /**
     * These static accessors let callback objects built with this activity read its views and
     * adapters and write its state, without the fields being reached directly.
     */
    public static Banner getBanner(GoodDetailActivity activity) {
        return activity.banner;
    }

    public static ConfirmOrderTextView getConfirmOrderView(GoodDetailActivity activity) {
        return activity.confirmOrderView;
    }

    public static List<TaoBaoShopDescEntity.DataBean.SellerBean.EvaluatesBean> getEvaluates(GoodDetailActivity activity) {
        return activity.evaluates;
    }

    public static TextView getGoodTitle(GoodDetailActivity activity) {
        return activity.goodTitleView;
    }

    public static Handler getHandler(GoodDetailActivity activity) {
        return activity.handler;
    }

    public static GoodDetailImageAdapter getImageAdapter(GoodDetailActivity activity) {
        return activity.imageAdapter;
    }

    public static TextView getPasswordText(GoodDetailActivity activity) {
        return activity.passwordTextView;
    }

    public static RecommendGoodsAdapter getRecommendAdapter(GoodDetailActivity activity) {
        return activity.recommendAdapter;
    }

    public static RecyclerView getRecommendRecycler(GoodDetailActivity activity) {
        return activity.recommendRecyclerView;
    }

    public static GoodDetailSellerRemarkScoreAdapter getScoreAdapter(GoodDetailActivity activity) {
        return activity.scoreAdapter;
    }

    public static RecyclerView getScoreRecycler(GoodDetailActivity activity) {
        return activity.scoreRecyclerView;
    }

    public static SearchGoodEntity getSearchGood(GoodDetailActivity activity) {
        return activity.searchGood;
    }

    public static List<String> getShareImages(GoodDetailActivity activity) {
        return activity.shareImages;
    }

    public static TextView getShopChannel(GoodDetailActivity activity) {
        return activity.shopChannelTextView;
    }

    public static ImageView getShopImage(GoodDetailActivity activity) {
        return activity.shopImageView;
    }

    public static LinearLayout getShopLayout(GoodDetailActivity activity) {
        return activity.shopLayout;
    }

    public static TextView getShopName(GoodDetailActivity activity) {
        return activity.shopNameTextView;
    }

    public static List<String> getSmallImages(GoodDetailActivity activity) {
        return activity.smallImages;
    }

    /**
     * Returns isDetailLoaded, whatever the method's name suggests.
     */
    public static boolean isLoading(GoodDetailActivity activity) {
        return activity.isDetailLoaded;
    }

    public static void setAuthType(GoodDetailActivity activity, int authType) {
        activity.authType = authType;
    }

    public static void setCouponUrl(GoodDetailActivity activity, ResultCouponUrlEntity.CouponUrlEntity couponUrlEntity) {
        activity.couponUrlEntity = couponUrlEntity;
    }

    public static void setFreeCouponUrl(GoodDetailActivity activity, String freeCouponUrl) {
        activity.freeCouponUrl = freeCouponUrl;
    }

    public static void setFreeErrorMessage(GoodDetailActivity activity, String freeErrorMessage) {
        activity.freeErrorMessage = freeErrorMessage;
    }

    /**
     * Changing this also stops the password retries in onResume and unlocks the share and
     * password-copy buttons.
     */
    public static void setHasShareCode(GoodDetailActivity activity, boolean hasShareCode) {
        activity.hasShareCode = hasShareCode;
    }

    public static void setPasswordLong(GoodDetailActivity activity, String passwordLong) {
        activity.passwordLong = passwordLong;
    }

    public static void setPasswordShort(GoodDetailActivity activity, String passwordShort) {
        activity.passwordShort = passwordShort;
    }

    public static void setPendingLink(GoodDetailActivity activity, String pendingLink) {
        activity.pendingLink = pendingLink;
    }

    public static void setShareUrl(GoodDetailActivity activity, String shareUrl) {
        activity.shareUrl = shareUrl;
    }

    public static void setShortLink(GoodDetailActivity activity, String shortLink) {
        activity.shortLink = shortLink;
    }

    public static void setSingleResult(GoodDetailActivity activity, SearchGoodSingleResultEntity singleResult) {
        activity.singleResult = singleResult;
    }

    public static void setSmallImages(GoodDetailActivity activity, List<String> smallImages) {
        activity.smallImages = smallImages;
    }

    public static void setTpwdEntity(GoodDetailActivity activity, TPWDEntify tpwdEntity) {
        activity.tpwdEntity = tpwdEntity;
    }

    /**
     * Entry point that lets the download callback continue the chain with the next index.
     */
    public static void triggerDownloadImage(GoodDetailActivity activity, List<String> imageList, int index) {
        activity.downloadImage(imageList, index);
    }

    public static void triggerOrderAfterBuy(GoodDetailActivity activity) {
        activity.requestOrderAfterBuy();
    }

    /**
     * Lets a callback start the share upload once data such as the passwords and small images is
     * in place; uploadShareGood reads them when it runs.
     */
    public static void triggerShareGood(GoodDetailActivity activity) {
        activity.uploadShareGood();
    }

    public static void triggerSimilarGoods(GoodDetailActivity activity, String type, String itemId) {
        activity.requestSimilarGoods(type, itemId);
    }

    public static void triggerTpwdRequest(GoodDetailActivity activity, String link, String pic, int type) {
        activity.requestTpwd(link, pic, type);
    }
}
