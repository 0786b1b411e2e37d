/*
 * Fills JingXuanV2Fragment from each goods-list response, keyed on the fragment's start page. Page
 * 1 rebuilds the header parts that the response carries, replaces the category list, clears the
 * goods and ends the pull-to-refresh. Every page then appends its goods, ends the load-more or
 * marks the end, and advances the start page. Errors end both the refresh and the load-more, since
 * this code does not track which of the two is running.
 */
package app.shop.core.callback;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.adapter.HotSellAdapter;
import com.rendalio.misu.adapter.JingXuanBtnV2Adapter;
import com.rendalio.misu.adapter.JingXuanLimitGoodAdapter;
import com.rendalio.misu.adapter.JingXuanMiddleBtnAdapter;
import com.rendalio.misu.entity.JingXuanGoodListV2Entity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.JingXuanV2Fragment;

import java.util.List;

import app.net.BaseObserver;
import app.util.BtnImageLoader;

/**
 * Page 1 fills the banner, the menus, the limited-time goods, the hot words and the categories;
 * every page adds its goods.
 */
public class JingXuanGoodListObserver extends BaseObserver<JingXuanGoodListV2Entity> {
    public final JingXuanV2Fragment fragment;

    public JingXuanGoodListObserver(JingXuanV2Fragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        // Consumes firstIn, so only the first request shows the loading view.
        boolean tempFirstIn = fragment.firstIn;
        fragment.firstIn = false;
        return tempFirstIn;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(JingXuanGoodListV2Entity entity) {
        List<SearchGoodEntity> list = entity.getList();
        if (fragment.getStartPage() == 1) {
            // Each header part is replaced only when the response carries it, so a page-1 response
            // without a banner or menus keeps the ones already shown.
            if (entity.getBanner() != null && entity.getBanner().size() > 0) {
                fragment.banner.setImageLoader(new BtnImageLoader()).setImages(entity.getBanner()).start();
            }
            if (entity.getMainMenu() != null) {
                fragment.btnAdapter = new JingXuanBtnV2Adapter(fragment.getActivity(), entity.getMainMenu());
                // Main menu buttons sit five to a row; with 10 entries that is two rows.
                fragment.categoryRecycler.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 5));
                fragment.categoryRecycler.setAdapter(fragment.btnAdapter);
            }
            if (entity.getModBtn() != null) {
                fragment.middleBtnAdapter = new JingXuanMiddleBtnAdapter(fragment.getActivity(), entity.getModBtn());
                // Module buttons sit two to a row.
                fragment.middleRecycler.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
                fragment.middleRecycler.setAdapter(fragment.middleBtnAdapter);
            }
            // Unlike the other header parts, the limited-time row is hidden when the response has
            // none.
            if (entity.getCrazyHeartbeat() != null && entity.getCrazyHeartbeat().size() > 0) {
                fragment.limitBuyLayout.setVisibility(View.VISIBLE);
                fragment.limitGoodAdapter = new JingXuanLimitGoodAdapter(fragment.getActivity(), entity.getCrazyHeartbeat());
                fragment.limitGoodRecycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
                fragment.limitGoodRecycler.setAdapter(fragment.limitGoodAdapter);
            } else {
                fragment.limitBuyLayout.setVisibility(View.GONE);
            }
            if (entity.getHotWords() != null) {
                fragment.hotSellAdapter = new HotSellAdapter(fragment.getActivity(), entity.getHotWords());
                fragment.hotSellRecycler.setAdapter(fragment.hotSellAdapter);
            }
            if (entity.getCats() != null) {
                fragment.categories.clear();
                fragment.categories.addAll(entity.getCats());
            }
            // Cleared before the append below, so a refresh replaces the goods instead of adding
            // to them.
            fragment.goods.clear();
            fragment.refreshLayout.finishRefresh();
        }
        // An empty or missing page ends loading for good; the start page is still advanced below.
        if (list != null && list.size() > 0) {
            fragment.goods.addAll(list);
            fragment.refreshLayout.finishLoadMore();
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Advanced after every success, so the next request asks for the following page.
        fragment.setStartPage(fragment.getStartPage() + 1);
    }
}
