/*
 * Shows the 精选 home page inside a pull-to-refresh scroll view, with a banner, category,
 * limited-sale, middle-button, hot-sell and two-column goods sections. initView looks up the
 * views, wires the click handlers and listeners, and offsets the scroll view below the toolbar.
 * The refresh layout calls back into this fragment: a pull runs refreshData, and a load-more runs
 * requestData, which fetches a page of goods and passes the result to JingXuanGoodListObserver.
 * While the refresh header is dragged, onHeaderMoving fades the toolbar and status bar view and
 * moves stickyTabView and classicsHeader with the drag offset.
 */
package com.rendalio.misu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.CategroyActivity;
import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.SignEarnMoneyActivity;
import com.rendalio.misu.adapter.HotSellAdapter;
import com.rendalio.misu.adapter.JingXuanBtnV2Adapter;
import com.rendalio.misu.adapter.JingXuanCategoryContentAdapter;
import com.rendalio.misu.adapter.JingXuanLimitGoodAdapter;
import com.rendalio.misu.adapter.JingXuanMiddleBtnAdapter;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.RequestJingXuanGoodList;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.widget.EasyCountDownTextureView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.net.ApiConstants;
import app.shop.core.callback.JingXuanGoodClickListener;
import app.shop.core.callback.JingXuanGoodListObserver;
import app.net.ApiClient;
import app.shop.core.util.GoodsJumpUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选二期
 */

public class JingXuanV2Fragment extends BaseFragment implements OnRefreshLoadMoreListener, OnMultiListener {

    public Runnable pendingTask;
    public ClassicsHeader classicsHeader;
    public Banner banner;
    public RecyclerView goodRecycler;
    public ImageView categoryIcon, signIcon;
    public TextView searchText;
    public RecyclerView categoryRecycler;
    public ConstraintLayout limitBuyLayout;
    public EasyCountDownTextureView countDownView;
    public RecyclerView limitGoodRecycler;
    public RecyclerView middleRecycler;
    public RecyclerView hotSellRecycler;
    public TextView moreLimitGoodsText;
    public SmartRefreshLayout refreshLayout;
    /**
     * Button adapter for the page; it is not created in initView, so it stays null until other
     * code sets it.
     */
    public JingXuanBtnV2Adapter btnAdapter;
    /**
     * Backs goodRecycler; it is created empty in initView and filled later with loaded goods.
     */
    public JingXuanCategoryContentAdapter categoryContentAdapter;
    public View statusBarView, toolbar;
    public ImageView categoryIcon0, categoryIcon1, categoryIcon2, categoryIcon3;
    public NestedScrollView scrollView;
    public ImageView backToTopButton;
    public JingXuanMiddleBtnAdapter middleBtnAdapter;
    public JingXuanLimitGoodAdapter limitGoodAdapter;
    /**
     * Public and read or written only outside the methods here.
     */
    public int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jing_xuan_v2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes statusBarView to ImmersionBar as this fragment's status bar placeholder; this
        // runs on every resume, not just the first.
        ImmersionBar.setStatusBarView(JingXuanV2Fragment.this, statusBarView);
    }

    @Override
    public void initView(View rootView) {
        categoryIcon = rootView.findViewById(R.id.ivCategory);
        signIcon = rootView.findViewById(R.id.ivSign);
        searchText = rootView.findViewById(R.id.tvSearch);


        signIcon.setOnClickListener(v -> SignEarnMoneyActivity.start(getActivity()));

        // The lambda reads the categories field when tapped, so it sends whatever list the field
        // holds at that moment rather than the empty list present when the view was built.
        categoryIcon.setOnClickListener(v -> CategroyActivity.start(getActivity(), this.categories));

        searchText.setOnClickListener(v -> SearchActivity.launch(getActivity()));

        scrollView = rootView.findViewById(R.id.scrollView);

        // 回到顶部按钮
        backToTopButton = rootView.findViewById(R.id.ivBackToTop);
        // FOCUS_UP makes fullScroll jump to the top of the content.
        backToTopButton.setOnClickListener(v -> scrollView.fullScroll(View.FOCUS_UP));

        toolbar = rootView.findViewById(R.id.toolbar);
        statusBarView = rootView.findViewById(R.id.statusBarView);

        refreshLayout = rootView.findViewById(R.id.smartRreshlayout);
        // The fragment implements both listener interfaces, so it receives header motion events
        // here and the refresh and load-more triggers on the next line.
        refreshLayout.setOnMultiListener((OnMultiListener) (this));
        refreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);


        banner = rootView.findViewById(R.id.bannerJingXuan);
        // The indicator gravity is passed as the raw value 7.
        banner.setIndicatorGravity(7);

        categoryRecycler = rootView.findViewById(R.id.rvJingXuanCategory);

        limitBuyLayout = rootView.findViewById(R.id.clXianShiQianGou);
        countDownView = rootView.findViewById(R.id.tvCountDownView);
        moreLimitGoodsText = rootView.findViewById(R.id.tvMoreXianShiGoods);
        limitGoodRecycler = rootView.findViewById(R.id.rvXianShiQiangGou);
        middleRecycler = rootView.findViewById(R.id.rvJingXuanMiddle);


        hotSellRecycler = rootView.findViewById(R.id.rvHotSell);
        categoryIcon0 = rootView.findViewById(R.id.ivCategory0);
        categoryIcon1 = rootView.findViewById(R.id.ivCategory1);
        categoryIcon2 = rootView.findViewById(R.id.ivCategory2);
        categoryIcon3 = rootView.findViewById(R.id.ivCategory3);

        // Hot-sell items are laid out three to a row.
        hotSellRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));


        goodRecycler = rootView.findViewById(R.id.rvJingXuanGood);

        moreLimitGoodsText.setOnClickListener(v -> {
            CrazyXinTiaoActivity.start(getActivity());
        });

        // 分类的商品
        categoryContentAdapter = new JingXuanCategoryContentAdapter(getActivity(), new ArrayList<>(), false);
        // Goods use two vertical staggered columns so that cells of different heights can pack
        // together.
        goodRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        goodRecycler.setAdapter(categoryContentAdapter);
        // Item taps go to JingXuanGoodClickListener, which is given this fragment.
        categoryContentAdapter.setOnItemClickListener(new JingXuanGoodClickListener(this));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动监听

                if (scrollY >= (banner.getHeight() + ConvertUtils.dp2px(250F))) {
                    // 大于某个值，显示回到顶部
                    backToTopButton.setAlpha(1f);
                } else {
                    // Below the threshold the button fades in with scroll distance; for example,
                    // with a 500px banner and 250dp equal to 750px, the threshold is 1250px, so
                    // scrollY 625 gives alpha 0.5, and scrollY 0 hides the button entirely.
                    float percent = scrollY * 1F / (banner.getHeight() + ConvertUtils.dp2px(250F));
                    backToTopButton.setAlpha(percent);

                }
            }

        });

        // The same params object is changed inside the delayed task and then set back on the view.
        scrollLayoutParams = (SmartRefreshLayout.LayoutParams) scrollView.getLayoutParams();
        // The delay lets layout run first, because measured heights read before the first measure
        // pass are zero and would leave the margin at zero.
        scrollView.postDelayed(() -> {
            // Pushes the scroll content down by the combined toolbar and status bar heights.
            scrollLayoutParams.topMargin = toolbar.getMeasuredHeight() + statusBarView.getMeasuredHeight();
            scrollView.setLayoutParams(scrollLayoutParams);
        }, 800L);


    }

    public void openPage(String type, String goodId, String originPrice, String price) {
        // Passes null as the last argument of openGoodsPage and takes all other values unchanged
        // from the caller.
        GoodsJumpUtil.openGoodsPage(type, getActivity(), goodId, originPrice, price, null);

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int i, int i1) {

    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {

    }

    /**
     * Not assigned in initView, but the header callbacks below dereference it, so it must be set
     * before the refresh header first moves.
     */
    public View stickyTabView;

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // percent grows as the header is pulled; with percent 0.4 the alpha is 0.6, and from 1
        // upward it is clamped to 0 so the alpha never goes negative.
        toolbar.setAlpha((1 - Math.min(percent, 1)));
        statusBarView.setAlpha((1 - Math.min(percent, 1)));
        stickyTabView.setVisibility(View.VISIBLE);
        // stickview的高度 + 滑动的偏移量 + toolbar  - stickyTabView
        stickyTabView.setTranslationY(Math.min(offset - stickyTabView.getHeight() + toolbar.getHeight() + statusBarView.getHeight(), refreshLayout.getLayout().getHeight() - stickyTabView.getHeight() - statusBarView.getHeight()));
        // The header uses the same formula as the sticky tab so that the two move together.
        classicsHeader.setTranslationY(Math.min(offset - stickyTabView.getHeight() + toolbar.getHeight() + statusBarView.getHeight(), refreshLayout.getLayout().getHeight() - stickyTabView.getHeight() - statusBarView.getHeight()));

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean isDragging) {

    }

    public SmartRefreshLayout.LayoutParams scrollLayoutParams;

    @Override
    public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging) {

    }

    @Override
    public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int i, int i1) {

    }

    @Override
    public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int i, int i1) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int i, int i1) {
        // INVISIBLE hides the tab while keeping its space in the layout, once the header starts
        // its release animation.
        stickyTabView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void requestData() {
        // Requests the page from getStartPage() at the default page size; the call runs on the IO
        // scheduler and the result is delivered on the main thread so that the observer can update
        // views.
        ApiClient.getInstance().getApiService().getJingXuanGoodList(new RequestJingXuanGoodList("-1", getStartPage(), "S360", ApiConstants.DEFAULT_PAGE_SIZE)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JingXuanGoodListObserver(this, getActivity(), this));
    }

    /**
     * Holds the loaded goods and starts empty, so nothing in this class dereferences null before
     * the first response.
     */
    public List<SearchGoodEntity> goods = new ArrayList<>();

    /**
     * Sent to the category screen by the category icon tap.
     */
    public ArrayList<CatsBean> categories = new ArrayList<>();

    public HotSellAdapter hotSellAdapter;

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // A pull on the header runs refreshData rather than calling requestData directly.
        refreshData();
    }



    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // Load-more fetches the page returned by getStartPage through the same request that
        // initial loading uses.
        requestData();
    }
}
