/*
 * Hosts a screen made of a collapsible app bar, a pull-to-refresh layout, a category tab strip
 * bound to a ViewPager, and a tvBtnYanShi button that opens YanShiJiaoChengActivity. initView must
 * run first, since it finds the views and attaches the listeners that the other methods rely on.
 * requestData asks the API for a good list and delivers the result on the main thread to
 * JingXuanGoodsCallback, which is handed this fragment so it can reach public members such as
 * setupCategoryTabs, finishRefresh and expandAppBar. A pull to refresh either refreshes the
 * fragment on the selected page or, while no pages exist, repeats that request.
 */
package com.rendalio.misu.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.YanShiJiaoChengActivity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.entity.RequestJingXuanGoodList;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.net.ApiConstants;
import app.shop.base.fragment.JingXuanGoodsCallback;
import app.shop.base.fragment.JingXuanPageListener;
import app.shop.base.fragment.CategoryNavigatorAdapter;
import app.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class JingXuanRootFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Index i must hold the fragment shown at pager position i, because onRefresh looks fragments up by
     * the pager's current item.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until initView assigns it, so finishRefresh and the refresh listener cannot be used
     * before initView.
     */
    public SmartRefreshLayout refreshLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public AppBarLayout appBarLayout;
    public TextView moreGoodsView;
    public JingXuanFragment jingXuanFragment;

    /**
     * Public so other code can end the refresh indicator once its own loading finishes.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Opens the collapsing app bar fully.
     */
    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    @Override
    public void requestData() {
        // Requests category "-1", the page from getStartPage, sort "S360" and the default page
        // size; subscribeOn runs the call on the io scheduler and observeOn delivers results on
        // the main thread, where the callback may touch views.
        ApiClient.getInstance().getApiService().getJingXuanGoodList(new RequestJingXuanGoodList("-1", getStartPage(), "S360", ApiConstants.DEFAULT_PAGE_SIZE))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JingXuanGoodsCallback(this, getActivity(), this));

    }

    @Override
    public void initView(View view) {
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // With load-more disabled, this layout only ever raises onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setPrimaryColorsId(new int[]{R.color.colorMain, R.color.white});
        refreshLayout.setOnRefreshListener(this);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
        viewPager = view.findViewById(R.id.viewPager);
        // Only tvBtnYanShi gets this listener here, so onClick's tvSearch case runs only if that
        // view is given this fragment as listener elsewhere.
        view.findViewById(R.id.tvBtnYanShi).setOnClickListener(this);
        // The listener is handed this fragment, so page changes can act on its public fields.
        viewPager.addOnPageChangeListener(new JingXuanPageListener(this));
        moreGoodsView = view.findViewById(R.id.tvMoreXianShiGoods);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jing_xuan_root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnYanShi:
                YanShiJiaoChengActivity.start(getActivity());
                break;
            case R.id.tvSearch:
                SearchActivity.launch(getActivity());
                break;
        }
    }

    /**
     * Each call builds a fresh navigator over categoryList and binds it to the pager, replacing
     * any earlier tabs.
     */
    public void setupCategoryTabs(List<CatsBean> categoryList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CategoryNavigatorAdapter(this, categoryList));
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @NotNull
    private Bundle buildArguments(JingXuanGoodListV2Entity entity) {
        Bundle bundle = new Bundle();

        List<SearchGoodEntity> list = entity.getList();
        if (list != null && list.size() > 0)
            bundle.putParcelableArrayList("good", (ArrayList<? extends Parcelable>) list);
        List<String> hotwords = entity.getHotWords();
        if (hotwords != null && hotwords.size() > 0)
            bundle.putStringArrayList("hotwords", (ArrayList<String>) hotwords);

        return bundle;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so the status bar styling returns after another screen
        // has changed it.
        ImmersionBar.with(this).autoDarkModeEnable(false).init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the fragment on the selected page is refreshed; while there are no pages yet, the
        // categories are requested again.
        if (fragments.isEmpty()) {
            requestData();
            return;
        }
        fragments.get(viewPager.getCurrentItem()).refreshData();
    }
}
