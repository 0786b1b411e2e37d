/*
 * Shows the goods of one category and subcategory in a two-column grid, with a horizontal row of
 * recommended goods beneath. The ids come from the "cid" and "sCid" arguments. requestData sends
 * them with the current start page, and CategroryDetailGoodsCallback gets the response on the main
 * thread. Refresh and load-more both start disabled; load-more is switched on only when the user
 * taps the load-more text. The fragment also keeps the host activity's refresh layout, so it must
 * be attached to a CategroyDetailActivity.
 */
package com.rendalio.misu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.adapter.CategoryRecommendAdapter;
import com.rendalio.misu.adapter.JingXuanCategoryContentAdapter;
import com.rendalio.misu.entity.GoodBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.callback.CategroryDetailItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.net.ApiClient;
import com.rendalio.misu.entity.RequestCategoryGoods;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.callback.CategroryDetailGoodsCallback;

import java.util.ArrayList;
import java.util.List;

public class CategroryDetailFragment extends BaseFragment implements OnLoadMoreListener {

    public RecyclerView recyclerView;
    public RecyclerView recommendView;
    public LinearLayout footerLayout;
    public TextView loadMoreView;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout activityRefreshLayout;

    public String categoryId;
    public String subCategoryId;

    public List<GoodBean> goods = new ArrayList<>();
    public JingXuanCategoryContentAdapter adapter;
    public CategoryRecommendAdapter recommendAdapter;
    public List<GoodBean> recommendGoods = new ArrayList<>();

    @Override
    public void getArgumentsData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null. A missing key gives a null id, which goes into
        // RequestCategoryGoods unchanged.
        categoryId = bundle.getString("cid");
        subCategoryId = bundle.getString("sCid");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the host is any other activity. The reference is
        // read once, at attach time, so a later reassignment of the activity's refreshLayout is
        // not seen here.
        activityRefreshLayout = ((CategroyDetailActivity) getActivity()).refreshLayout;
    }

    @Override
    public void requestData() {
        // Unlike the other list fragments here, this callback is given only the fragment and no
        // activity.
        ApiClient.getInstance().getApiService().getCategoryGoods(new RequestCategoryGoods(categoryId, subCategoryId, getStartPage())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategroryDetailGoodsCallback(this));
    }

    @Override
    public void initView(View view) {

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is never re-enabled in this file, and load-more stays off until the
        // footer text is tapped.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = view.findViewById(R.id.rvCategoryGood);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new JingXuanCategoryContentAdapter(getActivity(), goods, false);
        recyclerView.setAdapter(adapter);

        footerLayout = view.findViewById(R.id.llFooter);
        loadMoreView = view.findViewById(R.id.tvLoadMore);
        recommendView = view.findViewById(R.id.rvCategoryRecommend);
        recommendView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new CategoryRecommendAdapter(getActivity(), recommendGoods);
        recommendView.setAdapter(recommendAdapter);
        // A tap enables load-more, starts a load at once with autoLoadMore, and hides the footer.
        // The load reaches onLoadMore and then requestData. Hiding the footer stops the same tap
        // from firing twice.
        loadMoreView.setOnClickListener(clickedView -> {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.autoLoadMore();
            footerLayout.setVisibility(View.GONE);
        });
        adapter.setOnItemClickListener(new CategroryDetailItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_detail;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }


}
