/*
 * Shows the user's invited-friend reward list, with a header of totals, a date filter and
 * ascending/descending sort buttons above a paged RecyclerView. Each list request is built from
 * three pieces of shared state: the base class's start page, selectedTimestamp and orderType. Its
 * result goes to an InviteTaskListCallback on the main thread. Changing the sort or the date goes
 * through reloadList(), which resets paging to page 1 before fetching, while load-more calls
 * requestData() on whatever start page is current. Static getters expose the adapter, empty view,
 * refresh layout and header text views to code holding an instance.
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

import com.lxj.xpopup.core.BasePopupView;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.FriendRewardListAdapter;
import com.rendalio.misu.dialog.ChooseDateShadowPopupView;
import com.rendalio.misu.entity.RequestFriendList;
import app.net.ApiClient;
import app.util.ViewUtils;
import app.ui.listener.FriendListLoader;
import app.ui.listener.InviteTaskListCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class FriendListActivity extends BaseActivity implements View.OnClickListener, ChooseDateShadowPopupView.OnDateChooseListener, OnRefreshLoadMoreListener {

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
     * An empty string means no sort order. The buttons switch this value among "", "asc" and
     * "desc", and it is sent unchanged in each list request.
     */
    public String orderType = "";
    /**
     * Holds the last picked year and month; it sets the picker's initial value and drives
     * updateDateText.
     */
    public Calendar calendar;
    /**
     * Holds seconds since the epoch for the picked month, or 0 for the "全部" choice; it starts at
     * 0, the same value that choice sets.
     */
    public long selectedTimestamp;

    /**
     * Both popups are built lazily on first use and then reused.
     */
    public BasePopupView datePopup;
    public TimePickerView datePicker;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void requestData() {
        super.requestData();
        requestFriendList();
        // The FriendListLoader runs 600 ms after the list request is sent, posted on
        // sumRewardView. That view is assigned in initView, so initView must run before
        // requestData.
        sumRewardView.postDelayed(new FriendListLoader(this), 600);
    }

    @Override
    public void initView() {
        setHeaderTitle("好友列表");

        // The right header text opens the activity rules page in WebviewActivity.
        setRightText2("活动规则", v -> {
            WebviewActivity.launchWebview(this, "http://api.example/wap/activityRule/", "");
        });

        refreshLayout = findViewById(R.id.srfRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The header is inflated with no parent and attached through adapter.addHeaderView, so it
        // scrolls with the list. The reward, date and sort views below are therefore looked up on
        // headerView, not on the activity.
        View headerView = getLayoutInflater().inflate(R.layout.header_friend_list, null);
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, null);
        // Height is two thirds of ScreenUtils.getScreenHeight(), multiplied before the integer division. For example,
        // 1920 * 2 / 3 = 1280.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 2 / 3);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(R.id.tvEmptyTip)).setText("暂无好友列表");
        // The empty view's refresh control is made INVISIBLE, so it still takes up its space in
        // the layout, unlike GONE.
        emptyView.findViewById(R.id.tvRefresh).setVisibility(View.INVISIBLE);

        sumRewardView = headerView.findViewById(R.id.tvSumReward);
        invitedNumberView = headerView.findViewById(R.id.tvAlreadyInvateNumber);
        rewardGotView = headerView.findViewById(R.id.tvRewardAlreadyGet);
        rewardOnloadView = headerView.findViewById(R.id.tvRewardOnload);
        dateButton = headerView.findViewById(R.id.tvBtnChooseDate);
        orderUpView = headerView.findViewById(R.id.tvBtnOrderUp);
        orderDownView = headerView.findViewById(R.id.tvBtnOrderDown);
        // recyclerView comes from the activity's own layout, unlike the header views above.
        recyclerView = findViewById(R.id.rvFriendList);

        ViewUtils.initTextView(this, (TextView) headerView.findViewById(R.id.tvSumTip));
        ViewUtils.initTextView(this, sumRewardView);
        ViewUtils.initTextView(this, dateButton);

        adapter = new FriendRewardListAdapter();
        adapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dateButton.setOnClickListener(this);
        orderUpView.setOnClickListener(this);
        orderDownView.setOnClickListener(this);

        // Starts at the current time, so the picker opens on this month until a date is chosen.
        calendar = Calendar.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvBtnChooseDate:
                showDatePopup();
                break;
            // The two sort buttons exclude each other: pressing one deselects the other, then
            // toggles itself. For example, with desc selected, pressing desc again clears it and
            // sets orderType back to "", while pressing asc clears desc and sets "asc". Each press
            // reloads the list from page 1.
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

    private void reloadList(){
        // Both the base-class firstIn flag and the start page are reset before the request, so the
        // fetch begins again from page 1.
        firstIn = true;
        setStartPage(1);
        requestFriendList();
    }

    //请求列表
    private void requestFriendList(){
        // Reads getStartPage(), selectedTimestamp and orderType at call time, so callers must
        // update them first, as reloadList and the picker callback do.
        ApiClient.getInstance().getApiService().getFriendList(new RequestFriendList(getStartPage(),
                selectedTimestamp, orderType)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteTaskListCallback(this, this));
    }



    //显示选择时间的弹窗
    private void showDatePopup(){
        if(datePopup == null){
            // atView(dateButton) positions the popup relative to the date button. The pick comes
            // back through onDateSelected because this activity is passed as the popup's listener.
            datePopup = new XPopup.Builder(this)
                    .atView(dateButton)
                    .asCustom(new ChooseDateShadowPopupView(this, this));
        }

        datePopup.show();
    }

    //显示选择具体时间的弹窗
    private void showDatePicker(){
        if(datePicker == null) {
            Calendar calendarStart = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is the first month and this is the
            // earliest selectable day. The latest is the moment the picker was first built, and
            // that bound stays fixed because the picker is reused.
            calendarStart.set(2018, 0, 1);
            datePicker = new TimePickerBuilder(this, (date, v) -> {
                calendar.setTime(date);
                // Date.getTime() is in milliseconds, so dividing by 1000 keeps whole seconds; for
                // example, 1500 ms becomes 1.
                selectedTimestamp = date.getTime() / 1000;
                // The list reload and the label update both use the calendar and timestamp just
                // set above.
                reloadList();
                updateDateText();
            }).setType(new boolean[]{true, true, false, false, false, false}).setDate(calendar)
                    .setRangDate(calendarStart, Calendar.getInstance())
                    .build();
        }
        datePicker.show();
    }

    //更新时间
    private void updateDateText(){
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, hence the + 1, and %02d pads the result to two digits, so MONTH 8
        // yields "09".
        dateButton.setText(year + "-" + String.format("%02d", month + 1));
    }

    public static void start(Context context){
        Intent intent = new Intent(context, FriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDateSelected(int index) {
        // Index 0 is the "all" entry: it sets the timestamp to 0 and reloads at once. Any other
        // index opens the month picker, which reloads only after a date is confirmed.
        if(index == 0){
            dateButton.setText("全部");
            selectedTimestamp = 0;
            reloadList();
        }else{
            showDatePicker();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down hands off to the base class's onNoDataRefresh.
        onNoDataRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more re-runs requestData, which also schedules the FriendListLoader again.
        requestData();
    }

    public static FriendRewardListAdapter getAdapter(FriendListActivity activity) {
        return activity.adapter;
    }

    public static View getEmptyView(FriendListActivity activity) {
        return activity.emptyView;
    }

    public static SmartRefreshLayout getRefreshLayout(FriendListActivity activity) {
        return activity.refreshLayout;
    }

    public static TextView getSumRewardView(FriendListActivity activity) {
        return activity.sumRewardView;
    }

    public static TextView getInvitedNumberView(FriendListActivity activity) {
        return activity.invitedNumberView;
    }

    public static TextView getRewardGotView(FriendListActivity activity) {
        return activity.rewardGotView;
    }

    public static TextView getRewardOnloadView(FriendListActivity activity) {
        return activity.rewardOnloadView;
    }
}
