/*
 * Shows a ranked goods list for the string "rankType" argument, topped by a header with a brand
 * card and a three-column grid of that brand's goods. initView inflates the header, sets up both
 * recyclers, and wraps the ranking adapter in a HeaderAndFooterWrapper so the header scrolls as
 * the list's first row. requestData sends the current start page and rankType, and
 * PaiHangBangCallback, given this fragment, handles the response. Tapping the header opens
 * BrandGoodsActivity for selectedGood, which the shown code only reads.
 */
package com.rendalio.misu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.BrandGoodsActivity;
import com.rendalio.misu.adapter.JingXuanLimitGoodAdapter;
import com.rendalio.misu.adapter.PaiHangBangGoodAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestRankingGoods;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import app.ui.callback.PaiHangBangHeaderClickListener;
import app.ui.callback.PaiHangBangItemClickListener;
import app.ui.callback.PaiHangBangCallback;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆款
 */
public class PaiHangBangFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Reads the rank type passed in arguments; both the request and the ranking adapter use it.
     */
    @Override
    public void getArgumentsData() {
        rankType = getArguments().getString("rankType");
    }

    public String rankType;

    /***
     * 复写获取布局方法Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_hang_bang;
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView rankingRecycler;
    public TextView descText;
    public List<GoodBean> rankingGoods = new ArrayList<>();
    public PaiHangBangGoodAdapter rankingAdapter;
    public RecyclerView brandGoodsRecycler;
    public ConstraintLayout headerLayout;
    public ImageView brandImage;
    public TextView titleText;
    public TextView numText;
    public List<GoodBean> brandGoods = new ArrayList<>();
    public JingXuanLimitGoodAdapter brandGoodAdapter;
    public HeaderAndFooterWrapper headerWrapper;
    /**
     * Only read in openBrandGoods, which falls back to empty strings while it is null.
     */
    public GoodBean selectedGood;

    /**
     * Sends the current start page with rankType; the result is delivered on the main thread to
     * PaiHangBangCallback.
     */
    @Override
    public void requestData() {
        ApiClient.getInstance().getApiService()
                .getRankingGoods(new RequestRankingGoods(getStartPage(), rankType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaiHangBangCallback(this,
                        getActivity(),
                        this));

    }

    /**
     * The header views are looked up in headView, not rootLayout, because they are inflated
     * separately and attached only through the wrapper.
     */
    @Override
    public void initView(View rootLayout) {
        // Inflated without a parent; the wrapper places this view as the ranking list's header
        // row.
        View headView = getLayoutInflater().inflate(R.layout.item_bao_kuan_brand, null);
        brandGoodsRecycler = headView.findViewById(R.id.rvBrandGood);
        rankingRecycler = rootLayout.findViewById(R.id.rvPaiHangBangGood);
        headerLayout = headView.findViewById(R.id.clhead);
        headerLayout.setOnClickListener(view -> openBrandGoods());

        refreshLayout = rootLayout.findViewById(R.id.slOrder);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        brandImage = headView.findViewById(R.id.ivItemPng);
        titleText = headView.findViewById(R.id.tvItemTitle);
        descText = headView.findViewById(R.id.tvItemDesc);
        numText = headView.findViewById(R.id.tvItemNum);
        // Brand goods are laid out three per row inside the header.
        brandGoodsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        brandGoodAdapter = new JingXuanLimitGoodAdapter(getActivity(), brandGoods);
        brandGoodsRecycler.setAdapter(brandGoodAdapter);
        brandGoodAdapter.setOnItemClickListener(new PaiHangBangHeaderClickListener(this));
        rankingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankingAdapter = new PaiHangBangGoodAdapter(getActivity(), rankingGoods, rankType);
        // The wrapper, not rankingAdapter, is set on rankingRecycler, so the header takes list
        // position 0 and ranking items follow it.
        headerWrapper = new HeaderAndFooterWrapper<>(rankingAdapter);
        headerWrapper.addHeaderView(headView);
        rankingRecycler.setAdapter(headerWrapper);

        rankingAdapter.setOnItemClickListener(new PaiHangBangItemClickListener(this));
    }

    /**
     * With no selected good, the activity is opened with empty brand id and name.
     */
    public void openBrandGoods() {
        BrandGoodsActivity.start(getActivity(), selectedGood != null? selectedGood.getBrandId() : "",
        selectedGood != null? selectedGood.getBrandName() : "");
    }

    /**
     * Resets the start page to 1 before requesting, so refresh asks for the first page again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setStartPage(1);
        requestData();
    }

    /**
     * Reuses the current start page; this method does not change it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }
}
