/*
 * Sign-in screen. requestData fetches the sign-in state and sign posts a sign-in. Both run the
 * request on the IO scheduler and hand the result, on the main thread, to a callback built with
 * this activity. The views, adapters and lists are public fields, so those callbacks can reach
 * them. initView builds each adapter over the existing gifts, days and activityList objects, so
 * new data for them has to go into those same list instances.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.adapter.EarnMoreMiBiAdapter;
import com.rendalio.misu.adapter.SignEarnMoneyDayAdapter;
import com.rendalio.misu.adapter.SignEarnMoneyGiftAdapter;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.SignEarnMoneyEntity;
import com.rendalio.misu.entity.SignInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.google.gson.Gson;

import app.net.ApiClient;
import app.ui.callback.SignCallback;
import app.ui.callback.SignEarnMoneyCallback;
import app.util.ButtonRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到赚蜜币: the 蜜币 balance, the sign-in days of the current round with their rewards, the sign
 * button, and the other ways to earn 蜜币.
 */
public class SignEarnMoneyActivity extends BaseActivity {
    //当前蜜币
    public TextView miGoldView;
    //连续签到天数
    public TextView continueSignDayView;
    //签到
    public TextView signButton;
    //每天的奖励
    public RecyclerView giftRecycler;
    public SignEarnMoneyGiftAdapter giftAdapter;
    /**
     * Backing list of giftAdapter; swapping in a new list object would leave the adapter showing
     * the old one.
     */
    public List<Integer> gifts = new ArrayList<>();
    //今天签到的奖励
    public String todayMiGold;
    //天数
    public RecyclerView dayRecycler;
    public SignEarnMoneyDayAdapter dayAdapter;
    /**
     * Backing list of dayAdapter, with the same rule as gifts.
     */
    public List<String> days = new ArrayList<>();
    //赚更多蜜币
    public RecyclerView earnMoreRecycler;
    public EarnMoreMiBiAdapter earnMoreAdapter;
    /**
     * Backing list of earnMoreAdapter, and also read by position in the item click handler, so it
     * must match what the adapter shows.
     */
    public List<SignEarnMoneyEntity.ActivityListBean> activityList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignEarnMoneyActivity.class));
    }

    /**
     * A userId of 0L is treated as not logged in: the login screen opens and this screen does not.
     */
    public static void startIfLoggedIn(Context context) {
        if (MisuApplication.userId == 0L) {
            LoginActivity.startActivity(context);
            return;
        }
        start(context);
    }

    @Override
    public void requestData() {
        // subscribeOn puts the request on an IO thread and observeOn delivers the result on the
        // main thread, so the callback can touch views.
        ApiClient.getInstance().getApiService().getSignEarnMoney(new SignInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SignEarnMoneyCallback(this, this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sign_earn_money;
    }

    @Override
    public void initView() {
        setHeaderTitle("签到赚蜜币");
        miGoldView = findViewById(R.id.tvSignMiGold);
        continueSignDayView = findViewById(R.id.tvContinueSignDay);
        signButton = findViewById(R.id.tvBtnSign);
        signButton.setOnClickListener(v -> sign());

        giftRecycler = findViewById(R.id.rvSignGift);
        // Gift amounts and sign-in days each sit in one horizontal row.
        giftRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        giftAdapter = new SignEarnMoneyGiftAdapter(this, gifts);
        giftRecycler.setAdapter(giftAdapter);
        dayRecycler = findViewById(R.id.rvSignDay);
        dayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dayAdapter = new SignEarnMoneyDayAdapter(this, days);
        dayRecycler.setAdapter(dayAdapter);

        earnMoreRecycler = findViewById(R.id.rvEarnMoreMiBi);
        // No orientation is given, so the earn-more list uses the default vertical layout.
        earnMoreRecycler.setLayoutManager(new LinearLayoutManager(this));
        earnMoreAdapter = new EarnMoreMiBiAdapter(this, activityList);
        earnMoreRecycler.setAdapter(earnMoreAdapter);
        earnMoreAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes activityList directly, which is why that list must stay in step
                // with the adapter.
                SignEarnMoneyEntity.ActivityListBean.ButtonBean button = activityList.get(position).getButton();
                if (button != null) {
                    // Serialising the button to JSON and parsing it back as BtnBean copies its
                    // fields across by name for ButtonRouter. A null button makes the tap do
                    // nothing.
                    ButtonRouter.routeByType(SignEarnMoneyActivity.this, new Gson().fromJson(new Gson().toJson(button), BtnBean.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Same scheduling as requestData, but it posts the sign-in and passes the result to
     * SignCallback.
     */
    private void sign() {
        ApiClient.getInstance().getApiService().signEarnMoney(new SignInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SignCallback(this, this));
    }
}
