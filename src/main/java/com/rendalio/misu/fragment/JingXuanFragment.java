package com.rendalio.misu.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.adapter.ActivieEntrancePicAdapter;
import com.rendalio.misu.adapter.CrazyXinTiaoAdapter;
import com.rendalio.misu.adapter.HotSellScrollAdapter;
import com.rendalio.misu.adapter.JingXuanActiveMenuAdapter;
import com.rendalio.misu.adapter.JingXuanMainMenuAdapter;
import com.rendalio.misu.adapter.MainFreeOrderAdapter;
import com.rendalio.misu.adapter.NewComerGoodIndexAdapter;
import com.rendalio.misu.adapter.SearchGoodAdapter;
import com.rendalio.misu.dialog.CategoryShowDialog;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.CategoryEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.entity.RequestJingXuanGoodList;
import com.rendalio.misu.entity.RequestPlatformRecommond;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;
import com.rendalio.misu.widget.AutoScrollLayoutManager;
import com.rendalio.misu.widget.EasyCountDownTextureView;
import com.rendalio.misu.widget.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import app.listeners.AppConfig;
import app.event.LoginSession;
import app.event.LogoutEvent;
import app.ui.callback.JingXuanPageListener;
import app.ui.callback.JingXuanCountDownListener;
import app.ui.callback.CategoryCallback;
import app.ui.callback.BannerBitmapTarget;
import app.ui.callback.JingXuanSearchListener;
import app.ui.callback.JingXuanSearchTapListener;
import app.ui.callback.JingXuanRefreshListener;
import app.ui.callback.JingXuanSearchBarListener;
import app.ui.callback.JingXuanSearchViewListener;
import app.ui.callback.JingXuanWebListener;
import app.ui.callback.LoginClickListener;
import app.ui.callback.JingXuanRefreshClickListener;
import app.ui.callback.JingXuanReloadClickListener;
import app.ui.callback.JingXuanGoodClickListener;
import app.ui.callback.JingXuanPreLoadListener;
import app.ui.callback.JingXuanCountdownTimer;
import app.ui.callback.JingXuanGuideLayerProvider;
import app.ui.callback.JingXuanHighlightProvider;
import app.ui.callback.JingXuanGuideListener;
import app.ui.callback.JingXuanGuide2Provider;
import app.ui.callback.JingXuanSearchHighlightProvider;
import app.ui.callback.JingXuanOffsetListener;
import app.ui.callback.JingXuanGuideDismissListener;
import app.ui.callback.JingXuanGuideNextListener;
import app.ui.callback.JingXuanGuide1Provider;
import app.ui.callback.JingXuanTabHighlightProvider;
import app.ui.callback.JingXuanGoodListCallback;
import app.ui.callback.MineInfoCallback;
import app.ui.callback.JingXuanObserver;
import app.ui.callback.JingXuanItemClickListener;
import app.ui.callback.JingXuanSecondItemClickListener;
import app.ui.callback.CrazyXinTiaoClickListener;
import app.ui.callback.JingXuanActionClickListener;
import app.ui.callback.JingXuanSecondActionClickListener;
import app.net.ApiClient;
import app.util.BtnBeanImageLoader;
import app.util.BtnImageLoader;
import app.util.ActionRouter;
import app.util.AnalyticsTracker;
import app.util.ImageLoader2;
import guide.layer.util.StringUtils;
import app.util.ViewUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh and load-more listener (onRefresh, onLoadMore) and as the outer
 * scroll view's listener. Its fields are public and are also reachable through the static helpers
 * at the end of the class, so other classes holding this instance can read and replace them.
 */
public class JingXuanFragment extends BaseFragment implements OnRefreshLoadMoreListener, ObservableScrollView.ScrollViewListener {
    public static final String TAG = "JingXuanRootFragment";
    /**
     * onActivityResult reloads the page only when the returned request code equals this value; the
     * result code and the returned intent are not looked at.
     */
    public static int REQUEST_CODE = 153;
    public SmartRefreshLayout refreshLayout;
    public TextView tvSearchBar;
    public ImageView ivQuanWangCompare;
    public Banner mainBanner;
    public Banner activeAdBanner;
    public ImageView ivActiveEntrance;
    public CardView cvActivityEntrance;
    public RecyclerView rvActiveEntrance;
    public RecyclerView rvBtn;
    public RecyclerView rvMiddleBtn;
    public ConstraintLayout clXianShiQianGou;
    public EasyCountDownTextureView tvCountDownView;
    public RecyclerView rvXianShiQiangGou;
    public ImageView ivBtnHuoDong;
    public View statusBarView;//状态栏占位
    public ConstraintLayout clNewComerContent;//新人专区
    public LinearLayout llFreeOrder;//免单专区
    public RecyclerView rvFreeOrder;
    public ImageView ivFreeOrderBtn;
    public TextView tvNewComerTitle;//新人专区的主标题
    public TextView tvNewComerSubTitle;//新人专区的副标题
    public TextView tvSearch;//搜索按钮
    public ImageView ivNewComerPic;//新人专区的图片
    public RecyclerView rvNewComerGoods;//新人爆款
    public LinearLayout llUnLogin;//无登录态
    public TextView tvToLogin;//去登录
    public LinearLayout llUnEmpower;//未授权
    public TextView tvToEmpower;//去授权
    public RecyclerView rvGoodList;
    public ImageView ivBackToTop;
    public ImageView ivCategory;//指向category的按钮
    public SearchGoodAdapter goodAdapter;
    public HeaderAndFooterWrapper headerAndFooterWrapper;
    public ObjectAnimator shakeAnimator;
    public BtnBean huoDongBean;
    public CountDownTimer countDownTimer;
    public RecyclerView rvHotSell;
    public HotSellScrollAdapter hotSellAdapter;
    /**
     * Adapter position that the hot-sell list moves to on the next rotation tick. Each tick
     * advances it by 3, and it wraps to 0 once it reaches the item count or while no hot-sell
     * adapter exists.
     */
    public int hotSellPosition;
    public Runnable hotWordRunnable;
    public PreLoadRecyclerOnScrollListener preLoadScrollListener;
    /**
     * Rebuilt by bindHomeData on every load, with a fixed prompt at index 0 followed by the server
     * words. hotWordRunnable cycles through it and writes the current word into both search bars.
     */
    public List<String> hotWords = new ArrayList<>();
    public int hotWordIndex = 0;
    public List<SearchGoodEntity> goodList = new ArrayList<>();
    /**
     * bindHomeData replaces this reference with the server's banner list rather than copying into
     * it. The main banner's click listener indexes it by page position at click time.
     */
    public List<BtnBean> bannerList = new ArrayList<>();
    public List<BtnBean> activeAdList = new ArrayList<>();
    /**
     * Kept as the same list object that initListeners hands to the main-menu adapter; bindHomeData
     * clears and refills it instead of assigning a new list.
     */
    public List<BtnBean> mainMenuList = new ArrayList<>();
    public List<BtnBean> activeMenuList = new ArrayList<>();
    public List<GoodBean> crazyHeartbeatList = new ArrayList<>();
    public BtnBean freeOrderBean;  // 免单商品
    public String expireTimeText;
    public JingXuanMainMenuAdapter mainMenuAdapter; // 主菜单按钮
    public JingXuanActiveMenuAdapter activeMenuAdapter;  //中间的活动入口按钮
    public CrazyXinTiaoAdapter crazyXinTiaoAdapter; //限时抢购
    public NewComerGoodIndexAdapter newComerGoodAdapter;//新人爆款
    public MainFreeOrderAdapter freeOrderAdapter;//免单商品列表
    public BtnBean newcomerBean;//新人超返
    public ActivieEntrancePicAdapter activityEntranceAdapter; // 活动入口的图片recyclerview

    public ViewGroup headerView;
    /**
     * Static, so every instance shares it. It is set to hotWords index 1, the first server word,
     * only on the load that creates the hot-sell adapter.
     */
    public static String firstHotWord = "";
    public CategoryShowDialog categoryShowDialog; //分类弹窗
    public List<CategoryEntity> categoryList; // 分类列表
    public List<CategoryFragment> categoryFragments;
    public GridLayoutManager mainMenuLayoutManager;
    /**
     * Set in onPause and cleared in onResume. While it is true, hotWordRunnable still reschedules
     * itself every 5000 ms but skips both the word change and the hot-sell scroll.
     */
    public boolean isPaused;
    public LinearLayout llHeaderContent;
    public RelativeLayout llTop;
    public LinearLayout llHeaderTop;
    public TextView tvSearchBarTop;
    public TextView tvSearchTop;
    public TextView tvCourse;
    public ImageView ivCategoryTop;
    public ImageView ivCategorySearch;
    public RelativeLayout rlTopBar;
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;
    public View anchorView;
    public ObservableScrollView scrollView;//外面的滚动布局
    public int currentType = -1;
    public int appBarHeight;

    /**
     * The animator is created on the first call and reused afterwards. Each call restarts a 500 ms
     * rotation of the activity button through 20, 0, -20, 0, 20 and 0 degrees.
     */
    private void startShakeAnimation() {
        if (shakeAnimator == null) {
            shakeAnimator = ObjectAnimator.ofFloat(ivBtnHuoDong, "rotation", 20f, 0f, -20f, 0f, 20f, 0f);
        }
        shakeAnimator.setDuration(500);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeAnimator.start();
    }

    /**
     * Starts up to three requests that run on the io scheduler and deliver on the main thread, so
     * their callbacks may touch views. The page content is requested with the current start page.
     * The category list is always requested. The user center is requested only when logged in;
     * otherwise the login prompt is updated at once. None of the requests waits for another, so
     * their callbacks can arrive in any order.
     */
    private void loadJingXuanData() {
        // 获取精选页的所有数据
        ApiClient.getInstance().getApiService().getJingXuanGoodList(new RequestJingXuanGoodList(
                "-1", getStartPage(), "应用宝", AppConfig.versionCode))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JingXuanGoodListCallback(this, getActivity(),
                this));

        loadCategoryList();
        if (MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().getApiService().getUserCenter(new SignInfo()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MineInfoCallback(this, getContext()));
        } else {
            updateLoginState();
        }
    }

    /**
     * Asks for recommended goods for the current start page, with the first argument fixed at 1.
     * It runs on load-more and through loadRecommendFor. In this class only refreshData changes
     * the start page, setting it back to 1.
     */
    private void loadRecommendGoods() {
        //精选页推荐商品的接口
        ApiClient.getInstance().getApiService().getMaterial(new RequestPlatformRecommond(1, getStartPage()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JingXuanObserver(this, getActivity(), this));
    }

    /**
     * Also reachable from outside through loadSignInfoFor. The result goes to a CategoryCallback
     * built with this fragment.
     */
    private void loadCategoryList() {
        ApiClient.getInstance().getApiService().getCategoryList(new SignInfo()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoryCallback(this, getActivity(), this));
    }

    /**
     * Must run after initView has looked up the banners and lists and created freeOrderAdapter,
     * because it dereferences all of them. It also creates mainMenuLayoutManager and the menu and
     * flash-sale adapters, which bindHomeData later refills and notifies.
     */
    private void initListeners() {
        //banner的点击监听
        mainBanner.setOnBannerListener(i -> {
            BtnBean btnBean = bannerList.get(i);
            ActionRouter.handleAction(getActivity(), btnBean);
        });
        // 活动广告图片的点击监听
        activeAdBanner.setOnBannerListener(i -> {
            // Records the ad's title for analytics, then routes the same item through
            // ActionRouter.
            AnalyticsTracker.INSTANCE.trackBanner(activeAdList.get(i).getTitle());
            BtnBean btnBean = activeAdList.get(i);
            ActionRouter.handleAction(getActivity(), btnBean);
        });
        if (mainMenuList != null) {//初始化主菜单按钮列表
            mainMenuAdapter = new JingXuanMainMenuAdapter(getActivity(), mainMenuList);
            // Starts with four columns; bindHomeData switches between four and five columns once
            // it knows how many menu items there are.
            mainMenuLayoutManager = new GridLayoutManager(getActivity(), 4);
            rvBtn.setLayoutManager(mainMenuLayoutManager);
            rvBtn.setAdapter(mainMenuAdapter);
            mainMenuAdapter.setOnItemClickListener(new JingXuanItemClickListener(this));//按钮列表的点击监听
        }

        if (activeMenuList != null) {
            activeMenuAdapter = new JingXuanActiveMenuAdapter(getActivity(), activeMenuList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvMiddleBtn.setLayoutManager(gridLayoutManager);
            rvMiddleBtn.setAdapter(activeMenuAdapter);
            activeMenuAdapter.setOnItemClickListener(new JingXuanSecondItemClickListener(this));
        }
        if (crazyHeartbeatList != null) {//限时抢购
            crazyXinTiaoAdapter = new CrazyXinTiaoAdapter(getActivity(), crazyHeartbeatList);
            rvXianShiQiangGou.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvXianShiQiangGou.setAdapter(crazyXinTiaoAdapter);
            crazyXinTiaoAdapter.setOnItemClickListener(new CrazyXinTiaoClickListener(this));
        }
        //活动入口的图片列表
        activityEntranceAdapter = new ActivieEntrancePicAdapter();
        rvActiveEntrance.setAdapter(activityEntranceAdapter);
        activityEntranceAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            AnalyticsTracker.INSTANCE.trackCampaignAdvertising();
            // The adapter data is read by the clicked position and cast to BtnBean, so the entries
            // given to setList in bindHomeData must be BtnBean objects.
            BtnBean btnBean = (BtnBean) activityEntranceAdapter.getData().get(position);
            ActionRouter.handleAction(getActivity(), btnBean);
        });
        llFreeOrder.setOnClickListener(new JingXuanSecondActionClickListener(this));
        // Tapping any item in the free-order strip routes the single freeOrderBean rather than the
        // tapped item, so the whole strip acts as one entry.
        freeOrderAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            ActionRouter.handleAction(getActivity(), freeOrderBean);

        });
    }

    // 活动倒计时
    private void setCountDownTime() {
        // Only a non-empty expireTimeText reaches the countdown view; when it is null or empty,
        // the view keeps its previous time. The text must be a plain decimal long: Long.parseLong
        // throws NumberFormatException on anything else, and nothing in this method catches it.
        long expireTime = 0;
        if (StringUtils.isNotEmpty(expireTimeText)) {
            expireTime = Long.parseLong(expireTimeText);

            tvCountDownView.setTime(expireTime);
        }

    }

    @Override
    public int getLayoutId() {//布局id
        return R.layout.fragment_jing_xuan;
    }

    /**
     * The order of steps matters here. Views are looked up, adapters and the header are built, the
     * hot-word loop is posted and listeners are wired by initListeners. Only then is the first
     * load fired, so every callback finds its views and adapters in place.
     */
    @Override
    public void initView(View view) {
        //顶部占位
        statusBarView = view.findViewById(R.id.jingxuan_main_top);
        refreshLayout = view.findViewById(R.id.jingxuan_main_swipeRefreshLayout);
        tvSearchBarTop = view.findViewById(R.id.tvSearchBarTop);
        tvSearchBar = view.findViewById(R.id.tvSearchBar);
        ivCategoryTop = view.findViewById(R.id.ivCategoryTop);//分类图标
        tvSearchTop = view.findViewById(R.id.tvSearchTop);//搜索
        rlTopBar = view.findViewById(R.id.rlmisuTop);
        llTop = view.findViewById(R.id.llTop);
        coordinatorLayout = view.findViewById(R.id.Coordinator);
        ivCategorySearch = view.findViewById(R.id.ivCategorySearch);
        appBarLayout = view.findViewById(R.id.abl);
        appBarHeight = appBarLayout.getHeight();
        anchorView = view.findViewById(R.id.view);
        scrollView = view.findViewById(R.id.sl);//外面的ScrollView

        // Routes the outer scroll view's scroll changes to onScrollChanged, and the app bar's
        // offset changes to a JingXuanOffsetListener built with this fragment.
        scrollView.setScrollViewListener(this);
        appBarLayout.addOnOffsetChangedListener(new JingXuanOffsetListener(this));
        // Registers this fragment for pull-to-refresh, handled by onRefresh(), and load-more, handled by
        // onLoadMore().
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rvGoodList = view.findViewById(R.id.rvGoodList);
        // The divider uses a transparent drawable, so it separates goods rows with space rather
        // than a visible line.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(requireContext().getDrawable(R.drawable.divider_recyclerview_normal_transparent));
        rvGoodList.addItemDecoration(itemDecoration);
        rvGoodList.setHasFixedSize(true); // 设置固定宽高
        ivBackToTop = view.findViewById(R.id.ivBackToTop);
        ivBackToTop.setOnClickListener(v1 -> {
            // If the app bar is collapsed at all (offset not 0), it is snapped fully open and the
            // pinned category-search button is hidden. The outer scroll view then returns to the
            // top; an app bar that is already fully open is left as it is.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    ivCategorySearch.setVisibility(View.GONE);
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            scrollView.scrollTo(0, 0);
        });
        ivBtnHuoDong = view.findViewById(R.id.ivBtnHuoDong);
        ivBtnHuoDong.setOnClickListener(v1 -> ActionRouter.handleAction(getActivity(), huoDongBean));

        goodAdapter = new SearchGoodAdapter(getActivity(), goodList, R.layout.item_jing_xuan_good);
        goodAdapter.setTrack(true);
        LinearLayoutManager virtualLayoutManager = new LinearLayoutManager(getContext());
        virtualLayoutManager.setAutoMeasureEnabled(true);
        rvGoodList.setLayoutManager(virtualLayoutManager);
        // goodAdapter is wrapped so that headerView, added below with addHeaderView, is drawn
        // above the goods rows inside rvGoodList.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(goodAdapter);


        // The header is inflated without a parent, so the XML root's layout params are not
        // applied; they are set explicitly below as full width and wrap-content height.
        headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.header_jing_xuan_module, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        //热卖列表
        rvHotSell = headerView.findViewById(R.id.rvHotSell);
        TextView tvTwoTip = headerView.findViewById(R.id.tvTwoTips);
        ViewUtils.initTextView(getContext(), tvTwoTip);
        headerAndFooterWrapper.addHeaderView(this.headerView);
        clNewComerContent = headerView.findViewById(R.id.clNewComerContent);
        llFreeOrder = headerView.findViewById(R.id.llFreeOrder);
        rvFreeOrder = headerView.findViewById(R.id.rvFreeOrder);
        rvFreeOrder.setNestedScrollingEnabled(false);
        ivFreeOrderBtn = headerView.findViewById(R.id.ivFreeOderbtn);
        // Created here rather than in initListeners, because initListeners sets the item click
        // listener on this existing adapter.
        freeOrderAdapter = new MainFreeOrderAdapter();
        rvFreeOrder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFreeOrder.setAdapter(freeOrderAdapter);
        clNewComerContent.setOnClickListener(new JingXuanActionClickListener(this));
        ivQuanWangCompare = headerView.findViewById(R.id.llBtnQuanWangCompare);

        tvCourse =  headerView.findViewById(R.id.tvCourse);
        tvSearch = view.findViewById(R.id.tvSearch);
        llHeaderTop = view.findViewById(R.id.llHeaderTop);
        //指向category的按钮
        ivCategory = view.findViewById(R.id.ivCategory);
        tvSearch.setOnClickListener(new JingXuanSearchListener(this));
        tvSearchTop.setOnClickListener(new JingXuanSearchTapListener(this));
        ivCategorySearch.setOnClickListener(new JingXuanRefreshListener(this));
        tvSearchBar.setOnClickListener(new JingXuanSearchBarListener(this));
        tvSearchBarTop.setOnClickListener(new JingXuanSearchViewListener(this));
        tvNewComerTitle = headerView.findViewById(R.id.tvNewComerTitle);
        tvNewComerSubTitle = headerView.findViewById(R.id.tvNewComerSubTitle);
        ImageView ivRightMore = headerView.findViewById(R.id.ivRightMore);
        ivRightMore.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));//改变颜色
        //新人的图片
        ivNewComerPic = headerView.findViewById(R.id.ivNewComerPic);
        rvNewComerGoods = headerView.findViewById(R.id.rvNewComerGoods);
        llUnLogin = view.findViewById(R.id.llUnLogin);
        tvToLogin = view.findViewById(R.id.tvToLogin);
        tvToEmpower = view.findViewById(R.id.tvToEmpower);
        llUnEmpower = view.findViewById(R.id.llUnEmpower);
        //授权登陆
        tvToEmpower.setOnClickListener(new JingXuanWebListener(this));
        //去登陆
        tvToLogin.setOnClickListener(new LoginClickListener(this));
        // Newcomer goods are laid out two per row, with a transparent horizontal divider between
        // the columns.
        rvNewComerGoods.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration1.setDrawable(requireContext().getDrawable(R.drawable.divider_recyclerview_special_normal_transparent));
        rvNewComerGoods.addItemDecoration(itemDecoration1);
        newComerGoodAdapter = new NewComerGoodIndexAdapter();
        // Every newcomer item routes the same newcomerBean, the section's own action, not the
        // tapped product.
        newComerGoodAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view1, position) -> {
            ActionRouter.handleAction(getActivity(), newcomerBean);
        });
        rvNewComerGoods.setAdapter(newComerGoodAdapter);

        //全网比价入口
        ivQuanWangCompare.setOnClickListener(v1 -> TeachingActivity.startActivity(getActivity()));
        //教程
        tvCourse.setOnClickListener(v1 -> TeachingActivity.startActivity(getActivity()));
        //指向category的按钮
        ivCategory.setOnClickListener(new JingXuanRefreshClickListener(this));
        ivCategoryTop.setOnClickListener(new JingXuanReloadClickListener(this));
        mainBanner = headerView.findViewById(R.id.ivBanner);
        activeAdBanner = headerView.findViewById(R.id.ivActivieAd);
        cvActivityEntrance = headerView.findViewById(R.id.cvActivityEntrance);
        ivActiveEntrance = headerView.findViewById(R.id.ivActiveEntrance);
        rvActiveEntrance = headerView.findViewById(R.id.rvActiveEntrance);

        // Activity entrance pictures use a three-column grid and are filled by setList in
        // bindHomeData.
        rvActiveEntrance.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        DividerItemDecoration recyclerViewDivider = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        recyclerViewDivider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_recyclerview_normal_transparent));
        rvBtn = headerView.findViewById(R.id.rvBtn);
        rvMiddleBtn = headerView.findViewById(R.id.rvMiddleBtn);
        clXianShiQianGou = headerView.findViewById(R.id.clXianShiQianGou);
        // Nested scrolling is turned off for the header's inner lists, so they do not handle
        // vertical scrolling on their own inside the enclosing scroll containers.
        rvActiveEntrance.setNestedScrollingEnabled(false);
        rvHotSell.setNestedScrollingEnabled(false);
        rvMiddleBtn.setNestedScrollingEnabled(false);
        rvBtn.setNestedScrollingEnabled(false);
        rvNewComerGoods.setNestedScrollingEnabled(false);
        //限时抢购
        clXianShiQianGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.INSTANCE.trackCrazyHeartbeat();
                CrazyXinTiaoActivity.start(getActivity());
            }
        });
        tvCountDownView = headerView.findViewById(R.id.tvCountDownView);
        rvXianShiQiangGou = headerView.findViewById(R.id.rvXianShiQiangGou);
        // The wrapped adapter is attached only after every header view has been looked up, and the
        // item clicks on goods go to a JingXuanGoodClickListener built with this fragment.
        rvGoodList.setAdapter(headerAndFooterWrapper);
        goodAdapter.setOnItemClickListener(new JingXuanGoodClickListener(this));

        //滑动预加载更多
        preLoadScrollListener = new JingXuanPreLoadListener(this);
        rvGoodList.addOnScrollListener(preLoadScrollListener);
        // Pairs with the rotation below, which moves the hot-sell list three positions per tick.
        rvHotSell.setLayoutManager(new AutoScrollLayoutManager(getActivity(), 3));


        // 每5秒轮换一次热词，并滚动热卖列表
        hotWordRunnable = () -> {
            if (!isPaused) {
                if (hotWords != null && hotWords.size() > 0) {
                    // Wraps when the index is at or past the last entry. With hotWords = [prompt,
                    // a, b], successive ticks move the index 0→1 (a), 1→2 (b), and then, since 2
                    // >= 3 - 1, back to 0 (prompt).
                    if (hotWordIndex >= hotWords.size() - 1) {
                        hotWordIndex = 0;
                        tvSearchBar.setText(hotWords.get(hotWordIndex));
                        tvSearchBarTop.setText(hotWords.get(hotWordIndex));
                    } else {
                        hotWordIndex++;
                        tvSearchBar.setText(hotWords.get(hotWordIndex));
                        tvSearchBarTop.setText(hotWords.get(hotWordIndex));
                    }
                }

                // Position 0 is jumped to directly, and any other position is scrolled to
                // smoothly. With 6 items the ticks visit 0, 3, 0, 3, because 3 + 3 = 6 reaches the
                // item count and resets to 0.
                if (hotSellPosition == 0) {
                    rvHotSell.scrollToPosition(0);
                } else {

                    rvHotSell.smoothScrollToPosition(hotSellPosition);
                }

                hotSellPosition += 3;
                if (hotSellAdapter == null || hotSellPosition >= hotSellAdapter.getItemCount()) {
                    hotSellPosition = 0;
                }

            }
            rvHotSell.postDelayed(hotWordRunnable, 5000);
        };
        // The first run is posted at once, before any data has arrived. With hotWords still empty,
        // it only performs the hot-sell step, which resets to 0 because there is no adapter yet.
        rvHotSell.post(hotWordRunnable);
        // Cancelled in onPause and restarted in onResume only while the activity button is
        // visible.
        countDownTimer = new JingXuanCountdownTimer(this, 3000, 1000);
        // initListeners must come before the first load, because bindHomeData uses the layout
        // manager and adapters that it creates.
        initListeners();
        loadJingXuanData();

    }

    /**
     * A null context yields 0 instead of throwing.
     */
    public static int dp2px(Context context, float f) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, which casts to 44. Negative values
        // truncate toward zero instead: -35 dp at density 3 gives -105 + 0.5 = -104.5, which casts
        // to -104.
        return (int) ((f * density) + 0.5f);
    }


    //   获取屏宽
    public static int getScreenWidth(Context context) {
        // A null context yields 0 instead of a width.
        if (context == null) {
            return 0;
        }

        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Pull-to-refresh goes through refreshData, so it always restarts from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshData();
    }

    // 滚动到免单模块
    public void scrollToFreeOrder() {

        // Acts only when the free-order module is visible; otherwise a toast is shown and nothing
        // scrolls. A fully open app bar (offset 0) is collapsed by its full height, so a 300 px
        // bar gets offset -300, while a partly collapsed bar keeps its offset. The category-search
        // button is then shown, and the outer scroll view moves to the module's top within its
        // parent, keeping the header's horizontal scroll.
        if(headerView.findViewWithTag("freeOrderGoods").getVisibility()==View.VISIBLE){
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                ivCategorySearch.setVisibility(View.VISIBLE);
                if (topAndBottomOffset == 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
                }
                Log.e("topAndBottomOffset",""+topAndBottomOffset);
                scrollView.scrollTo(headerView.getScrollX(),headerView.findViewWithTag("freeOrderGoods").getTop());
            }
        }else{
            ToastUtils.showLong("暂无免单捡漏活动");
        }

    }

    // 滚动到活动入口模块
    public void scrollToActivityEntrance() {

        // Follows the same steps as scrollToFreeOrder, but for the module tagged activityEntrance,
        // with its own toast when that module is hidden.
        if(headerView.findViewWithTag("activityEntrance").getVisibility()==View.VISIBLE){
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                ivCategorySearch.setVisibility(View.VISIBLE);
                if (topAndBottomOffset == 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
                }
                Log.e("topAndBottomOffset",""+topAndBottomOffset);
                scrollView.scrollTo(headerView.getScrollX(),headerView.findViewWithTag("activityEntrance").getTop());
            }
        }else{
            ToastUtils.showLong("暂无大型活动");
        }

    }

    /**
     * refreshLayout is null until initView has run, so a callback arriving before then does
     * nothing here; finishRefresh below uses the same guard.
     */
    public void finishLoadMore() {

        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public void finishRefresh() {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    // 滚动到商品列表
    public void scrollToGoodList() {
        // Unlike the jumps to single modules, this has no visibility check. It collapses a fully
        // open app bar and scrolls to headerView's bottom, where the goods rows begin.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            ivCategorySearch.setVisibility(View.VISIBLE);
            if (topAndBottomOffset == 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
            }
        }
        scrollView.scrollTo(headerView.getScrollX(), headerView.getBottom());
    }

    // 根据登录和授权状态显示提示
    public void updateLoginState() {


        // Exactly one of three states is shown: the login prompt when logged out, the
        // authorization prompt when logged in without a relation id, and neither when both are
        // present.
        if (!MisuApplication.isLoggedIn()) {
            llUnLogin.setVisibility(View.VISIBLE);
            llUnEmpower.setVisibility(View.GONE);
        } else if (!MisuApplication.hasRelationId()) {
            llUnLogin.setVisibility(View.GONE);
            llUnEmpower.setVisibility(View.VISIBLE);
        } else {
            llUnLogin.setVisibility(View.GONE);
            llUnEmpower.setVisibility(View.GONE);

        }
    }


    // 滚动到新人超返模块
    public void scrollToNewcomer() {
        if(headerView.findViewWithTag("newcomerSuperReturn").getVisibility()==View.VISIBLE){
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                ivCategorySearch.setVisibility(View.VISIBLE);
                if (topAndBottomOffset == 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
                }
                scrollView.scrollTo(headerView.getScrollX(),headerView.findViewWithTag("newcomerSuperReturn").getTop());
            }
        }else{
            ToastUtils.showLong("您没有新人超返的资格");
        }

    }

    // 新手引导
    public void showGuide() {
        // Builds and shows the guide layer named "1" over this fragment, using a full-layer
        // highlight provider, an option provider and a next-step listener, all built with this
        // fragment.
        guide.layer.GuideLayerBuilder.ofFragment(this)
                .setMaskColor(Integer.MIN_VALUE)
                .createNamedLayer("1")
                .withFullLayer(new JingXuanTabHighlightProvider(this))
                .withOption(new JingXuanGuide1Provider(this))
                .setGuideListener(new JingXuanGuideNextListener(this))
                .show();
    }

    public void loadActiveAdData() {
        // Despite its name, this loads no data. It builds and shows the guide layer named "3",
        // with a full-layer highlight and a guide listener built with this fragment.
        guide.layer.GuideLayerBuilder.ofFragment(this)
                .setMaskColor(Integer.MIN_VALUE)
                .createNamedLayer("3")
                .setGuideListener(new JingXuanGuideListener(this))
                .withFullLayer(new JingXuanHighlightProvider(this))
                .withOption(new JingXuanGuideLayerProvider(this))
                .show();
    }

    public void loadMainMenuData() {
        // Despite its name, this loads no data. It builds and shows the guide layer named "2",
        // using a highlight layer rather than a full layer, and a dismiss listener.
        guide.layer.GuideLayerBuilder.ofFragment(this)
                .setMaskColor(Integer.MIN_VALUE)
                .createNamedLayer("2")
                .setGuideListener(new JingXuanGuideDismissListener(this))
                .withHighlightLayer(new JingXuanSearchHighlightProvider(this))
                .withOption(new JingXuanGuide2Provider(this))
                .show();
    }


    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);

        // Any activity result carrying this request code reloads from page 1, regardless of the
        // result code.
        if (i == REQUEST_CODE) {
            refreshData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the matching call in onDestroy. The @Subscribe handlers below fire only between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Login and logout events both reload the page from page 1 on the main thread. They are
     * delivered only while this fragment is registered, that is, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(LoginSession loginEvent) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LogoutEvent logoutEvent) {

        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the countdown and sets isPaused, which makes the hot-word rotation skip its work
        // until onResume clears it.
        countDownTimer.cancel();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the status bar settings and sizes statusBarView to the status bar each time
        // the fragment comes back.
        ImmersionBar.with(this).autoDarkModeEnable(false).init();
        ImmersionBar.setStatusBarView(this, statusBarView);
        // The countdown restarts only when the activity button is showing, so a hidden button
        // never triggers the timer.
        if (ivBtnHuoDong != null && ivBtnHuoDong.getVisibility() == View.VISIBLE) {
            countDownTimer.start();
        }
        isPaused = false;
        // The login state is refreshed on every resume, so a login or authorization completed
        // elsewhere changes the prompts right away.
        updateLoginState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop, which matches the visible lifetime
        // of the fragment.
        mainBanner.startAutoPlay();
        activeAdBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mainBanner.stopAutoPlay();
        activeAdBanner.stopAutoPlay();
    }

    /**
     * Loads the page without resetting the start page, unlike refreshData; onErrorRetry behaves
     * the same way.
     */
    @Override
    public void requestData() {
        loadJingXuanData();
    }


    @Override
    public void onErrorRetry() {

        loadJingXuanData();
    }

    @Override
    public void refreshData() {
        // Page 1 is set first, so that loadJingXuanData, which reads getStartPage(), requests the
        // first page.
        setStartPage(1);
        loadJingXuanData();
    }


    // 按服务端给的顺序排列头部模块
    private void sortHeaderModules(List<String> list, JingXuanGoodListV2Entity showEntity) {
        // Moves each tagged module in list order to index i + 1 of llHeader, so the first child of
        // llHeader stays in place. The first module placed gets a -35 dp top margin and the
        // rounded top background; every later module gets zero margins. A tag with no matching
        // view is skipped.
        Log.e("sort",new Gson().toJson(list));
        LinearLayout llHeader = headerView.findViewById(R.id.llHeader);
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            View viewWithTag = headerView.findViewWithTag(s);
            // Only the first entry gets the overlapping style. If that entry is
            // newcomerSuperReturn but the entity has no newcomer type, the style goes to the
            // module named second instead.
            if (i == 0) {
                if (TextUtils.equals(list.get(0), "newcomerSuperReturn")) {
                    if (showEntity.getNewcomerSuperReturn() != null && showEntity.getNewcomerSuperReturn().getType() != null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, dp2px(getContext(), -35), 0, 0);
                        viewWithTag.setBackgroundResource(R.drawable.card_f2f2f2_top_15dp);
                        viewWithTag.setLayoutParams(layoutParams);

                    } else {

                        // Fallback trace: with list [newcomerSuperReturn, banner, mainMenu] and no
                        // newcomer type, banner is styled as the first module, i becomes 1 and
                        // banner goes to index 2. mainMenu then goes to index 3, and the newcomer
                        // view is not moved.
                        viewWithTag = headerView.findViewWithTag(list.get(1));

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, dp2px(getContext(), -35), 0, 0);
                        viewWithTag.setBackgroundResource(R.drawable.card_f2f2f2_top_15dp);
                        viewWithTag.setLayoutParams(layoutParams);
                        i = 1;
                    }
                } else if (viewWithTag != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, dp2px(getContext(), -35), 0, 0);
                    viewWithTag.setBackgroundResource(R.drawable.card_f2f2f2_top_15dp);
                    viewWithTag.setLayoutParams(layoutParams);
                }
            } else if (viewWithTag != null) {

                // Modules after the first reset to zero margins, which clears an overlap left over
                // from an earlier order.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                viewWithTag.setLayoutParams(layoutParams);

            }

            if(viewWithTag!=null){
                // The view is removed before it is added back, because a view that still has a
                // parent cannot be added again.
                llHeader.removeView(viewWithTag);
                llHeader.addView(viewWithTag, i + 1);
            }

        }
    }


    /**
     * Fills each header module from the entity and shows or hides it by its tag. A module with
     * null or empty data becomes GONE, so the scroll-to methods then only show their toasts.
     */
    public void bindHomeData(JingXuanGoodListV2Entity showEntity) {


        List<BtnBean> banner = showEntity.getBanner();
        if (banner != null && banner.size() > 0) {
            ShadowLayout rl = headerView.findViewById(R.id.shadowLayout);
            headerView.findViewWithTag("banner").setVisibility(View.VISIBLE);
            // The field now refers to the entity's own list, which the banner click listener
            // reads.
            bannerList = banner;
            mainBanner.setImageLoader(new BtnImageLoader()).setImages(bannerList).start();
            // The banner's background is taken from its first image only, not from whichever page
            // is showing.
            loadBannerBackground(bannerList.get(0), mainBanner);
        } else {
            headerView.findViewWithTag("banner").setVisibility(View.GONE);

        }

        List<BtnBean> activeAd = showEntity.getActiveAd();
        if (activeAd != null && activeAd.size() > 0) {
            headerView.findViewWithTag("activeAd").setVisibility(View.VISIBLE);
            activeAdList = activeAd;
            activeAdBanner.setImageLoader(new BtnBeanImageLoader()).setImages(activeAdList).start();

            // Page changes of the ad banner go to a JingXuanPageListener built with this fragment.
            activeAdBanner.setOnPageChangeListener(new JingXuanPageListener(this));
            loadBannerBackground(activeAdList.get(0), activeAdBanner);
        } else {
            headerView.findViewWithTag("activeAd").setVisibility(View.GONE);

        }

        List<BtnBean> mainMenu = showEntity.getMainMenu();
        if (mainMenu != null && mainMenu.size() > 0) {
            headerView.findViewWithTag("mainMenu").setVisibility(View.VISIBLE);

            // Refilled in place, so the list object handed to the adapter in initListeners stays
            // the same.
            mainMenuList.clear();
            mainMenuList.addAll(mainMenu);
            int size = mainMenu.size();
            // Multiples of four use four columns, and every other count uses five. For example, 8
            // items give 4 columns, 10 give 5 and 7 give 5; 20 gives 4, because the check for four
            // comes first.
            if (size % 4 == 0) {
                mainMenuLayoutManager.setSpanCount(4);
            } else if (size % 5 == 0) {
                mainMenuLayoutManager.setSpanCount(5);
            } else {
                mainMenuLayoutManager.setSpanCount(5);

            }

            mainMenuAdapter.notifyDataSetChanged();
        } else {
            headerView.findViewWithTag("mainMenu").setVisibility(View.GONE);

        }

        List<BtnBean> activeMenu = showEntity.getActiveMenu();
        if (activeMenu != null && activeMenu.size() > 0) {
            headerView.findViewWithTag("activeMenu").setVisibility(View.VISIBLE);

            activeMenuList.clear();
            activeMenuList.addAll(activeMenu);
            activeMenuAdapter.notifyDataSetChanged();
        } else {
            headerView.findViewWithTag("activeMenu").setVisibility(View.GONE);

        }

        freeOrderBean = showEntity.getFreeOrderGoods();
        // The free-order module appears only when the bean and its ext are both present; goods
        // alone are not enough.
        if (freeOrderBean != null&&freeOrderBean.getExt()!=null) {
            Log.e("freeorder",new Gson().toJson(freeOrderBean));
            headerView.findViewWithTag("freeOrderGoods").setVisibility(View.VISIBLE);

            freeOrderAdapter.setList(freeOrderBean.getGoods());
            // Plays a bundled animated drawable in the free-order button through Glide.
            Glide.with(this).load(Integer.valueOf(R.drawable.gif_free_order_list)).into(ivFreeOrderBtn);

        } else {
            headerView.findViewWithTag("freeOrderGoods").setVisibility(View.GONE);
        }

        List<GoodBean> crazyHeartbeat = showEntity.getCrazyHeartbeat();
        if (crazyHeartbeat != null && crazyHeartbeat.size() > 0) {
            headerView.findViewWithTag("crazyHeartbeat").setVisibility(View.VISIBLE);
            crazyHeartbeatList.clear();
            crazyHeartbeatList.addAll(crazyHeartbeat);
            crazyXinTiaoAdapter.notifyDataSetChanged();
        } else {
            headerView.findViewWithTag("crazyHeartbeat").setVisibility(View.GONE);
        }

        // The list is rebuilt on every load. The fixed copy-title prompt goes in ahead of the server
        // words at index 0, which is why firstHotWord reads index 1.
        hotWords.clear();
        hotWords.add("复制淘宝商品标题，领券购物拿返利");
        if (showEntity.getHotWords() != null) {
            hotWords.addAll(showEntity.getHotWords());
        }
        // The hot-words module is shown when the server sends at least one word; a missing or
        // empty list hides it but still leaves the prompt in hotWords.
        if (showEntity.getHotWords() != null && showEntity.getHotWords().size() > 0) {
            headerView.findViewWithTag("hotWords").setVisibility(View.VISIBLE);
            // The hot-sell adapter is built only once. Later loads still rebuild hotWords, but
            // they leave the hot-sell list, this search-bar text and firstHotWord as the first
            // load set them.
            if (hotSellAdapter == null) {
                tvSearchBar.setText(showEntity.getHotWords().get(hotWordIndex));
                firstHotWord = hotWords.get(1);
                if (showEntity.getHotWords() != null) {
                    // Pads the server list to a multiple of three with empty strings, matching the
                    // rotation's step of 3. For example, 4 words become 6 and 5 become 6. The
                    // padding happens after hotWords was filled, so the search-bar rotation has no
                    // blank entries.
                    if (showEntity.getHotWords().size() % 3 == 1) {
                        showEntity.getHotWords().add("");
                        showEntity.getHotWords().add("");
                    } else if (showEntity.getHotWords().size() % 3 == 2) {
                        showEntity.getHotWords().add("");
                    }
                    hotSellAdapter = new HotSellScrollAdapter(getActivity(), showEntity.getHotWords(), view -> {
                        AnalyticsTracker.INSTANCE.trackHotGood();
                        int i = (int) view.getTag();
                        // The view's tag is reduced modulo the list size, so a tag past the end
                        // still maps to a word; a padded empty word also opens a search.
                        String stringTag = showEntity.getHotWords().get(i % showEntity.getHotWords().size());
                        SearchActivity.launchWithKeyWord(getActivity(), stringTag);
                    });
                    rvHotSell.setAdapter(hotSellAdapter);
                }
            }
        } else {
            headerView.findViewWithTag("hotWords").setVisibility(View.GONE);
        }
        // The expire time is read again on each load and passed to setCountDownTime, and a
        // countdown listener built with this fragment is attached.
        expireTimeText = showEntity.getExpireTime();
        setCountDownTime();
        tvCountDownView.setEasyCountDownListener(new JingXuanCountDownListener(this));

        //新人超返

        newcomerBean = showEntity.getNewcomerSuperReturn();
        // The newcomer module needs both the bean and its type. The same type check decides, in
        // sortHeaderModules, whether the newcomer module takes the first-module style.
        if (newcomerBean != null&&newcomerBean.getType()!=null) {
            headerView.findViewWithTag("newcomerSuperReturn").setVisibility(View.VISIBLE);
            tvNewComerTitle.setText(newcomerBean.getTitle());
            tvNewComerSubTitle.setText(newcomerBean.getSubtitle());
            // Any image URL that contains ".gif", such as "a/b.gif?x=1", goes through the GIF
            // loader; all other URLs load as static images.
            if (newcomerBean.getImg().contains(".gif")) {
                ImageLoader2.loadGifImage(requireContext(), newcomerBean.getImg(), ivNewComerPic);
            } else {
                ImageLoader2.loadImage(requireContext(), newcomerBean.getImg(), ivNewComerPic);
            }
            if (newcomerBean.getNewcomerSuperReturnProducts() != null) {
                // Products are set only when present; otherwise the adapter keeps its previous
                // list.
                newComerGoodAdapter.setList((Collection) newcomerBean.getNewcomerSuperReturnProducts());
            }
        } else {
            headerView.findViewWithTag("newcomerSuperReturn").setVisibility(View.GONE);
        }

        // The entrance is shown only when it has at least one active item.
        if (showEntity.getActivityEntrance() != null && showEntity.getActivityEntrance().getActives()!=null&&showEntity.getActivityEntrance().getActives().size() > 0) {
            // An invalid or missing color string is swallowed, so the card keeps its previous
            // background color.
            try {
                cvActivityEntrance.setCardBackgroundColor(Color.parseColor(showEntity.getActivityEntrance().getBg_color()));
            } catch (Exception e) {

            }

            ImageLoader2.loadImageWithPlaceholder(requireContext(), showEntity.getActivityEntrance().getImg(), ivActiveEntrance, R.drawable.ic_no_pic_now);
            headerView.findViewWithTag("activityEntrance").setVisibility(View.VISIBLE);
            activityEntranceAdapter.setList((Collection) showEntity.getActivityEntrance().getActives());
        } else {
            headerView.findViewWithTag("activityEntrance").setVisibility(View.GONE);

        }



    }

    private void loadBannerBackground(BtnBean bean, Banner banner) {
        // Loads the image as a bitmap and hands it to a BannerBitmapTarget built with this
        // fragment and the given banner.
        Glide.with(this).asBitmap().load(bean.getImg()).into(new BannerBitmapTarget(this, banner));
    }

    /**
     * Load-more fetches recommended goods for the current start page and leaves the page content
     * alone.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadRecommendGoods();
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int x0ld, int y0ld) {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int top = rect.top;
        int[] locations = new int[2];
        llTop.getLocationOnScreen(locations);

        int positionY = locations[1];
    }

    /**
     * The public static helpers below only read or assign one field, or call one private method,
     * on the given fragment. They give other classes a way to reach loadCategoryList,
     * loadRecommendGoods, sortHeaderModules, loadBannerBackground and startShakeAnimation.
     */
    public static RelativeLayout getMisuTopBar(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.rlTopBar;
    }

    public static ImageView getCategorySearchButton(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.ivCategorySearch;
    }

    public static void shakeFragmentActivityButton(JingXuanFragment jingXuanFragment) {
        jingXuanFragment.startShakeAnimation();
    }

    public static TextView getCourseText(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.tvCourse;
    }

    public static CountDownTimer getCountDownTimer(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.countDownTimer;
    }

    public static PreLoadRecyclerOnScrollListener getPreLoadListener(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.preLoadScrollListener;
    }

    public static BtnBean getActivityBtn(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.huoDongBean;
    }

    public static ImageView getActivityButton(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.ivBtnHuoDong;
    }

    public static HeaderAndFooterWrapper getHeaderWrapper(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.headerAndFooterWrapper;
    }

    public static SmartRefreshLayout getRefreshLayout(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.refreshLayout;
    }

    public static List getMainMenuList(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.mainMenuList;
    }

    /**
     * Returns anchorView, the view found by R.id.view in initView.
     */
    public static View getViewDivider(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.anchorView;
    }

    public static List getActiveMenuList(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.activeMenuList;
    }

    public static BtnBean getFreeOrderBtn(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.freeOrderBean;
    }

    public static List getActiveAdList(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.activeAdList;
    }

    public static Banner getActiveAdBanner(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.activeAdBanner;
    }

    public static List getCategoryList(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.categoryList;
    }

    public static List getCategoryFragments(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.categoryFragments;
    }

    public static ImageView getBackToTopButton(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.ivBackToTop;
    }

    /**
     * Returns tvSearchBar, the header search bar that the rotation updates, not tvSearchBarTop.
     */
    public static TextView getHotWordText(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.tvSearchBar;
    }

    public static BtnBean getNewcomerBtn(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.newcomerBean;
    }

    public static CategoryShowDialog getCategoryDialog(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.categoryShowDialog;
    }

    /**
     * Starts the category list request and nothing more.
     */
    public static void loadSignInfoFor(JingXuanFragment jingXuanFragment) {
        jingXuanFragment.loadCategoryList();
    }

    public static List<SearchGoodEntity> getSearchGoodList(JingXuanFragment jingXuanFragment) {
        return jingXuanFragment.goodList;
    }

    public static void loadRecommendFor(JingXuanFragment jingXuanFragment) {
        jingXuanFragment.loadRecommendGoods();
    }

    /**
     * Each setter here stores its argument in the fragment and returns that same argument.
     */
    public static BtnBean setActivityBtn(JingXuanFragment jingXuanFragment, BtnBean btnBean) {
        jingXuanFragment.huoDongBean = btnBean;
        return btnBean;
    }



    public static List setCategoryFragments(JingXuanFragment jingXuanFragment,
                         List list) {
        jingXuanFragment.categoryFragments = list;
        return list;
    }

    /**
     * Runs sortHeaderModules, so the same rules hold: llHeader's first child stays in place, and
     * the first listed module gets the overlapping style.
     */
    public static void showSortedHeaders(JingXuanFragment jingXuanFragment, List list, JingXuanGoodListV2Entity entity) {
        jingXuanFragment.sortHeaderModules(list, entity);
    }

    public static void applyBanner(JingXuanFragment jingXuanFragment, BtnBean bean, Banner banner) {
        jingXuanFragment.loadBannerBackground(bean, banner);
    }


    public static List setCategoryList(JingXuanFragment jingXuanFragment, List list) {
        jingXuanFragment.categoryList = list;
        return list;
    }

    public static CategoryShowDialog setCategoryDialog(JingXuanFragment jingXuanFragment, CategoryShowDialog categoryShowDialog) {
        jingXuanFragment.categoryShowDialog = categoryShowDialog;
        return categoryShowDialog;
    }
}
