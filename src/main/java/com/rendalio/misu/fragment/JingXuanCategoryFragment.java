/*
 * Shows one category's goods in a two-column grid, with a five-column subcategory grid as a header
 * row, and loads pages of goods from the category-goods API. initView wraps the content adapter in
 * HeaderAndFooterWrapper so the subcategory grid scrolls with the list as its first item. The
 * scroll listeners, the item click listeners and the goods callback are all built with this
 * fragment and reach it through its public fields. catId has to be read from the arguments before
 * requestData runs, since every request carries it together with the current start page. Pull-down
 * refresh is switched off, so more goods are asked for through the refresh layout's load-more.
 */
package com.rendalio.misu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.JingXuanCategoryContentAdapter;
import com.rendalio.misu.adapter.JingXuanCategoryHeaderAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.SubcategoriesBean;
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import app.ui.callback.CategoryGoodClickListener;
import app.ui.callback.CategorySubcategoryClickListener;
import app.ui.callback.JingXuanCategoryLoadMoreListener;
import app.ui.callback.TitleFadeScrollListener;
import app.net.ApiClient;
import com.rendalio.misu.entity.RequestCategoryGoods;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.callback.JingXuanCategoryGoodsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选主界面下的子界面
 */
public class JingXuanCategoryFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Category id from the "catId" argument; every goods request sends it.
     */
    public String catId;
    public RecyclerView categoryRecyclerView, goodRecyclerView;
    /**
     * This same list object is given to contentAdapter in initView.
     */
    public List<GoodBean> goodList = new ArrayList<>();
    public List<SubcategoriesBean> subcategoryList = new ArrayList<>();
    public ImageView backToTopButton;
    public JingXuanCategoryHeaderAdapter headerAdapter;
    public SmartRefreshLayout refreshLayout;
    public JingXuanCategoryContentAdapter contentAdapter;
    public HeaderAndFooterWrapper headerAndFooterWrapper;
    public PreLoadRecyclerOnScrollListener preLoadScrollListener;

    @Override
    public void getArgumentsData() {
        // getArguments() returns null when the fragment was created without arguments, and this
        // line then throws NullPointerException.
        catId = getArguments().getString("catId");
    }

    @Override
    public void requestData() {
        // The call runs on the io scheduler, and JingXuanCategoryGoodsCallback receives the result
        // on the main thread. The second request field is sent empty, and the page comes from
        // getStartPage().
        ApiClient.getInstance().getApiService().getCategoryGoods(new RequestCategoryGoods(catId, "", getStartPage())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JingXuanCategoryGoodsCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jing_xuan_category;
    }

    @Override
    public void initView(View view) {
        // The header is inflated with a null parent, so it gets no layout params from the
        // RecyclerView at inflate time.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_jing_xuan_category, null); //精选商品二级分类HeaderView
        categoryRecyclerView = headerView.findViewById(R.id.rvGoodCategoryList);
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        goodRecyclerView = view.findViewById(R.id.rvGoodList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        goodRecyclerView.setLayoutManager(gridLayoutManager);
        contentAdapter = new JingXuanCategoryContentAdapter(getActivity(), goodList, true); //精选商品二级分类内容界面
        // The wrapper puts headerView at adapter position 0, so each good sits one position later
        // in the wrapper than in goodList.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(contentAdapter);
        headerAndFooterWrapper.addHeaderView(headerView);
        goodRecyclerView.setAdapter(headerAndFooterWrapper);
        preLoadScrollListener = new JingXuanCategoryLoadMoreListener(this);
        goodRecyclerView.addOnScrollListener(preLoadScrollListener);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setPrimaryColorsId(new int[]{R.color.colorMain, R.color.white});
        // Pull-down refresh is off, but the same listener still receives load-more from this
        // layout.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        backToTopButton = view.findViewById(R.id.ivBackToTop);
        backToTopButton.setOnClickListener(this);
        goodRecyclerView.addOnScrollListener(new TitleFadeScrollListener(this));
        contentAdapter.setOnItemClickListener(new CategoryGoodClickListener(this));

        headerAdapter = new JingXuanCategoryHeaderAdapter(getActivity(), subcategoryList); //精选商品二级分类列表
        categoryRecyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new CategorySubcategoryClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackToTop:
                 // Wrapper position 0 is the subcategory header, so this scrolls back to the very
                 // top, header included.
                 goodRecyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is set back to 1 before the request, so the first page is fetched again.
        setStartPage(1);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The current start page is sent as it is; this method does not change it.
        requestData();
    }
}
