/*
 * Shows the current MiBi balance and a paged list of income records. initView binds the views,
 * attaches the refresh and load-more listeners, and registers with EventBus, which onDestroy
 * undoes. Both listeners call requestData, and IncomeCallback handles its response on the main
 * thread. getEarnMoney adds the amount from each ContentHolder event to the balance text. The
 * buttons open PlayMianDanActivity or SignEarnMoneyActivity, or rerun the refresh when there are
 * no records.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.MiBiIncomeAdapter;
import com.rendalio.misu.entity.MiBiIncomeDetailEntity;
import com.rendalio.misu.entity.RequestPageId;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.shared.core.callback.IncomeCallback;
import app.event.ContentHolder;
import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMiBiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    //刷新组件
    public SmartRefreshLayout refreshLayout;
    //收益明细
    public RecyclerView incomeRecycler;
    public MiBiIncomeAdapter incomeAdapter;
    public List<MiBiIncomeDetailEntity> incomeList = new ArrayList<>();
    //当前蜜币
    public TextView nowMibiView;
    //去免单
    public TextView goMianDanButton;
    //赚取蜜币
    public TextView earnMiBiButton;
    //无明细时的ViewGroup
    public ViewGroup noDataView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMiBiActivity.class));
    }

    @Override
    public void requestData() {
        // getStartPage() is sent as is. Refresh resets it to 1, but this class never advances it for
        // load-more.
        ApiClient.getInstance().getApiService().getMiBiIncome(new RequestPageId(getStartPage())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IncomeCallback(this, this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes back to the first page before requesting.
        setStartPage(1);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Under EventBus's default posting thread mode, this runs on the thread that posted the event,
     * so the event must come from the main thread for setText to be allowed.
     */
    @Subscribe
    public void getEarnMoney(ContentHolder event) {
        // Both the current text and the event text must parse as decimals, or BigDecimal throws
        // NumberFormatException. For example, "12.50" plus "0.5" gives 13.00, which
        // stripTrailingZeros and toPlainString turn into "13"; toPlainString also keeps 100 from
        // showing as 1E+2.
        nowMibiView.setText(new BigDecimal(nowMibiView.getText().toString()).add(new BigDecimal(event.text)).stripTrailingZeros().toPlainString());
    }

    @Override
    public void initView() {
        setHeaderTitle("我的蜜币");
        noDataView = findViewById(R.id.viewNoData);
        TextView noDataText = noDataView.findViewById(R.id.tvNoDataTip);
        noDataText.setText("暂无明细");
        noDataView.findViewById(R.id.tvBtnNoDataRefresh).setOnClickListener(this);
        nowMibiView = findViewById(R.id.tvNowMibi);
        goMianDanButton = findViewById(R.id.tvBtnGoMianDan);
        goMianDanButton.setOnClickListener(this);
        earnMiBiButton = findViewById(R.id.tvBtnEarnMiBi);
        earnMiBiButton.setOnClickListener(this);

        refreshLayout = findViewById(R.id.springView);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        incomeRecycler = findViewById(R.id.rvMiBiIncome);
        incomeRecycler.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new MiBiIncomeAdapter(this, incomeList);
        incomeRecycler.setAdapter(incomeAdapter);
        // EventBus needs at least one @Subscribe method on the registered object, here
        // getEarnMoney, or register throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_mi_bi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBtnGoMianDan:
                openPlayMianDan();
                break;
            case R.id.tvBtnEarnMiBi:
                // Unlike tvBtnGoMianDan, this leaves the current screen open.
                SignEarnMoneyActivity.startIfLoggedIn(this);
                break;
            case R.id.tvBtnNoDataRefresh:
                refreshData();
                break;
        }
    }

    private void openPlayMianDan() {
        PlayMianDanActivity.start(MyMiBiActivity.this);
        // Finishing removes this screen, so going back from PlayMianDanActivity does not return
        // here.
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
