/*
 * Handles one page of goods for the brand special-sale list by writing straight into the
 * fragment's public goods list, adapter, refresh layout and page counter. The fragment's start
 * page picks the mode: page 1 replaces the list and ends a refresh, and any later page appends and
 * ends a load-more. Every success then moves the page on by one, so the fragment's page must be
 * read before the next request goes out.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.BrandSpecialSellEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.BrandSpecialSellFragment;

import app.net.BaseObserver;

import java.util.List;

public class BrandSpecialSellCallback extends BaseObserver<BrandSpecialSellEntity> {

    public final BrandSpecialSellFragment sellFragment;

    public BrandSpecialSellCallback(BrandSpecialSellFragment fragment, Context mContext, BaseFragment fragment1) {
        super(mContext, fragment1);
        this.sellFragment = fragment;
    }

    @Override
    public boolean shouldCheckEmpty() {
        // True only for page 1, so an empty later page is left to onSuccess, which marks no more
        // data.
        return sellFragment.getStartPage() == 1;
    }

    @Override
    public boolean shouldShowLoading() {
        // Reading and clearing firstIn in one call means only the first request after firstIn is
        // set gets true.
        boolean result = sellFragment.firstIn;
        sellFragment.firstIn = false;
        return result;
    }

    @Override
    public boolean shouldShowErrorView() {
        return sellFragment.getStartPage() == 1;
    }

    @Override
    public void onSuccess(BrandSpecialSellEntity response) {
        List<GoodBean> goods = response.getList();
        if (sellFragment.getStartPage() == 1) {
            if (goods != null && goods.size() > 0) {
                sellFragment.goods.clear();
                sellFragment.goods.addAll(goods);
                sellFragment.adapter.notifyDataSetChanged();
            } else {
                sellFragment.refreshLayout.setNoMoreData(true);
            }
            sellFragment.refreshLayout.finishRefresh();
        } else {
            if (goods != null && goods.size() > 0) {
                sellFragment.goods.addAll(goods);
                sellFragment.adapter.notifyDataSetChanged();
            } else {
                sellFragment.refreshLayout.setNoMoreData(true);
            }
            sellFragment.refreshLayout.finishLoadMore();
        }
        // Advanced even when the page came back empty; for example, an empty refresh at page 1
        // still moves the counter to 2.
        sellFragment.setStartPage(sellFragment.getStartPage() + 1);
    }
}
