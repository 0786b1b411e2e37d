package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.FriendRewardListAdapter;
import com.rendalio.misu.dialog.ChooseDateShadowPopupView;
import com.rendalio.misu.entity.RequestFriendList;
import app.net.ApiClient;
import app.util.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.a.a.b.b_2;
import f.a.a.f.j_2;
import f.b.a.b.Qa;
import f.q.b.d_2;
import f.x.a.b.d.a.f_2;
import f.x.a.b.d.d.h_2;

import java.util.Calendar;

/**
 * Friend reward list with a header of totals, a month filter and an up/down sort. Each request
 * sends the page number, selectedTimestamp and orderType.
 */
public class FriendListActivity extends BaseActivity implements View.OnClickListener, ChooseDateShadowPopupView.OnDateChooseListener, h_2 {

    public TextView sumRewardView;
    public TextView invitedNumberView;
    public TextView rewardGotView;
    public TextView rewardOnloadView;
    public TextView dateButton;
    public TextView orderUpView;
    public TextView orderDownView;
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;
    public FriendRewardListAdapter adapter;
    public View emptyView;

    /**
     * Empty means no sort, otherwise "asc" or "desc". It is sent as is with every request.
     */
    public String orderType = "";
    public Calendar calendar;
    /**
     * The chosen date in seconds since the epoch. 0 means all dates.
     */
    public long selectedTimestamp;

    public BasePopupView datePopup;
    public j_2 datePicker;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void requestData() {
        super.requestData();
        requestFriendList();
        // A second list request runs 600 ms later. It is posted on sumRewardView, so it goes
        // through that view's message queue.
        sumRewardView.postDelayed(new RefreshFriendListRunnable(this), 600);
    }

    @Override
    public void initView() {
        setHeaderTitle("好友列表");

        setRightText2("活动规则", v -> {
            WebviewActivity.launchWebview(this, "http://api.example/wap/activityRule/", "");
        });

        refreshLayout = findViewById(R.id.srfRefreshLayout);
        refreshLayout.a(this);

        // The header's views live in this inflated tree, not the activity layout, so they are
        // looked up on headerView. recyclerView is the exception.
        View headerView = getLayoutInflater().inflate(R.layout.header_friend_list, null);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, null);
        // Height is two thirds of Qa.e(), multiplied before the integer division. For example,
        // 1920 * 2 / 3 = 1280.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Qa.e() * 2 / 3);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(R.id.tvEmptyTip)).setText("暂无好友列表");
        // INVISIBLE hides the refresh button but keeps its space in the layout.
        emptyView.findViewById(R.id.tvRefresh).setVisibility(View.INVISIBLE);

        sumRewardView = headerView.findViewById(R.id.tvSumReward);
        invitedNumberView = headerView.findViewById(R.id.tvAlreadyInvateNumber);
        rewardGotView = headerView.findViewById(R.id.tvRewardAlreadyGet);
        rewardOnloadView = headerView.findViewById(R.id.tvRewardOnload);
        dateButton = headerView.findViewById(R.id.tvBtnChooseDate);
        orderUpView = headerView.findViewById(R.id.tvBtnOrderUp);
        orderDownView = headerView.findViewById(R.id.tvBtnOrderDown);
        recyclerView = findViewById(R.id.rvFriendList);

        ViewUtils.initTextView(this, (TextView) headerView.findViewById(R.id.tvSumTip));
        ViewUtils.initTextView(this, sumRewardView);
        ViewUtils.initTextView(this, dateButton);

        adapter = new FriendRewardListAdapter();
        adapter.b(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dateButton.setOnClickListener(this);
        orderUpView.setOnClickListener(this);
        orderDownView.setOnClickListener(this);

        calendar = Calendar.getInstance();
    }

    @Override
    public void onClick(View v) {
        // The two sort buttons exclude each other. Pressing one clears the other, and pressing a
        // selected one again clears it and drops the sort.
        switch (v.getId()){
            case R.id.tvBtnChooseDate:
                showDatePopup();
                break;
            case R.id.tvBtnOrderDown:
                orderUpView.setSelected(false);
                if(orderDownView.isSelected()){
                    orderType = "";
                    orderDownView.setSelected(false);
                }else{
                    orderDownView.setSelected(true);
                    orderType = "desc";
                }
                reloadList();
                break;
            case R.id.tvBtnOrderUp:
                orderDownView.setSelected(false);
                if(orderUpView.isSelected()){
                    orderUpView.setSelected(false);
                    orderType = "";
                }else{
                    orderUpView.setSelected(true);
                    orderType = "asc";
                }
                reloadList();
                break;
            case R.id.tvRefresh:
                requestData();
                break;
        }
    }

    /**
     * Every filter change goes through here, so paging restarts at 1 with the new filter values.
     */
    private void reloadList(){
        firstIn = true;
        setStartPage(1);
        requestFriendList();
    }

    //请求列表
    private void requestFriendList(){
        ApiClient.getInstance().getApi().getFriendList(new RequestFriendList(getStartPage(),
                selectedTimestamp, orderType)).c(g.a.m.b_2.b()).a(g.a.a.b.b_2.a())
                .a(new FriendListObserver(this, this));
    }



    //显示选择时间的弹窗
    private void showDatePopup(){
        // Built once, anchored to dateButton, and reused on later clicks.
        if(datePopup == null){
            datePopup = new d_2.a_2(this)
                    .a(dateButton)
                    .a(new ChooseDateShadowPopupView(this, this));
        }

        datePopup.w();
    }

    //显示选择具体时间的弹窗
    private void showDatePicker(){
        // The picker is built only on first use, so the end of its range stays at the time it was
        // first opened.
        if(datePicker == null) {
            Calendar calendarStart = Calendar.getInstance();
            // Calendar months start at 0, so 0 here is January.
            calendarStart.set(2018, 0, 1);
            datePicker = new b_2(this, (date, v) -> {
                calendar.setTime(date);
                // Milliseconds divided by 1000 give seconds. For example, 1700000000000 becomes
                // 1700000000.
                selectedTimestamp = date.getTime() / 1000;
                reloadList();
                updateDateText();
            }).a(new boolean[]{true, true, false, false, false, false}).a(calendar)
                    .a(calendarStart, Calendar.getInstance())
                    .a();
        }
        datePicker.l();
    }

    //更新时间
    private void updateDateText(){
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar months run 0 to 11, so 1 is added. %02d pads the result, so month index 2 shows
        // as "03".
        dateButton.setText(year + "-" + String.format("%02d", month + 1));
    }

    public static void start(Context context){
        Intent intent = new Intent(context, FriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDateSelected(int index) {
        // Option 0 clears the date filter and reloads at once. Any other option only opens the
        // picker, and the reload waits for a date to be chosen.
        if(index == 0){
            dateButton.setText("全部");
            selectedTimestamp = 0;
            reloadList();
        }else{
            showDatePicker();
        }
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        onNoDataRefresh();
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        requestData();
    }
}
