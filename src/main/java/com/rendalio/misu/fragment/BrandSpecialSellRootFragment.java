/*
 * Hosts a tab strip and a view pager for brand special sales. requestData fetches hot brand goods
 * with no category id and the current start page. The result goes to BrandSpecialSellRootCallback
 * on the main thread, along with this fragment and its activity.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rendalio.misu.R;
import com.rendalio.misu.entity.RequstHotBrandGoods;
import com.rendalio.misu.fragmentAdapter.JingXuanCategoryFragmentAdapter;
import com.ogaclejapan.smartfadetablayout.SmartTabLayout;

import app.net.ApiClient;
import app.ui.callback.BrandSpecialSellRootCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BrandSpecialSellRootFragment extends BaseFragment {

    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public JingXuanCategoryFragmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_specail_sell_root;
    }

    @Override
    public void requestData() {
        // Passing null as the category id separates this request from the per-category one in
        // BrandSpecialSellFragment.
        ApiClient.getInstance().getApiService().getHotBrandGoods(
                new RequstHotBrandGoods(null, getStartPage())
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BrandSpecialSellRootCallback(this, getActivity(), this));
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.smartTabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // Tapping a tab sets the pager page with smooth scrolling off, so the pager jumps straight
        // to the tapped page instead of animating through the pages in between.
        tabLayout.setOnTabClickListener(position -> viewPager.setCurrentItem(position, false));
    }

}
