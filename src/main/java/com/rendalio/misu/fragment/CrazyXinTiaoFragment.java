/*
 * Lists goods for one activity hour, which is passed in as the Parcelable "hour" argument.
 * requestData sends the start page and the hour string to the API and passes the result, on the
 * main thread, to CrazyXinTiaoCallback. Refresh resets the start page to 1 first, while load-more
 * requests with the page as it stands. initLoadingDialog builds a two-line label from the same
 * argument.
 */
package com.rendalio.misu.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.R;
import com.rendalio.misu.adapter.CrazyXinTiaoGoodAdapter;
import com.rendalio.misu.entity.CrazyXinTiaoEntity;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.entity.RequestCrazyXinTiao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.net.ApiClient;
import app.ui.callback.CrazyXinTiaoCallback;
import app.ui.callback.CrazyXinTiaoItemClickListener;
import app.util.NumberUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CrazyXinTiaoFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Set by getArgumentsData and also by initLoadingDialog. requestData needs it to be non-null.
     */
    public CrazyXinTiaoEntity.ActivityHoursBean activityHour;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CrazyXinTiaoGoodAdapter adapter;
    public List<GoodBean> goods = new ArrayList<>();

    /**
     * Assigns activityHour as a side effect. If the hour string passes NumberUtils.isInteger, it
     * is padded to two digits and followed by ":00", a newline and the status; for example, hour
     * "9" with status S gives "09:00\nS". A missing argument or a non-integer hour returns an
     * empty string.
     */
    public String initLoadingDialog() {
        if (null != (activityHour = getArguments().getParcelable("hour"))) {
            String hourStr = activityHour.getHour();
            if (NumberUtils.isInteger(hourStr)) {
                DecimalFormat decimalFormat = new DecimalFormat("00");
                return decimalFormat.format(Integer.parseInt(hourStr)) + ":00" + "\n" +
                        activityHour.getStatus();
            }
        }
        return "";
    }

    @Override
    public void getArgumentsData() {
        activityHour = getArguments().getParcelable("hour");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_xin_tiao;
    }

    @Override
    public void requestData() {
        // If the "hour" argument was absent, activityHour is null and getHour() throws a
        // NullPointerException.
        ApiClient.getInstance().getApiService().getCrazyXinTiaoGoods(
                new RequestCrazyXinTiao(getStartPage(), activityHour.getHour())
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CrazyXinTiaoCallback(this, getActivity(), this));

    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rvCrazyXinTiao);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CrazyXinTiaoGoodAdapter(getActivity(), goods);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new CrazyXinTiaoItemClickListener(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 first means the refresh reloads from the start, not from the page
        // load-more had reached.
        setStartPage(1);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }


}
