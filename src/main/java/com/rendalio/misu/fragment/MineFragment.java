/*
 * Runs the user-center screen: it shows the profile, money and income figures, a carousel banner
 * and two 4-column menu grids, all filled from a MineEntity. The data arrives through two paths:
 * getUserCenter, called on every resume while MisuApplication.userId is non-zero and answered by
 * MineCallback through the static updateUi, and the LoginSession event. EventBus registration
 * spans onCreate to onDestroy, and a ContentHolder event adds an amount to the cash figure.
 * onClick sends each tapped area to its screen, but every target except settings waits until a
 * MineEntity with a user has been loaded.
 */
package com.rendalio.misu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.InviteActivity;
import com.rendalio.misu.activity.MiFriendsActivity;
import com.rendalio.misu.activity.OrderActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.activity.SettingActivity;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.adapter.MineMenuAdapter;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MineEntity;
import com.rendalio.misu.entity.SignInfo;
import com.youth.banner.Banner;

import com.blankj.utilcode.util.ToastUtils;

import app.event.ContentHolder;
import app.event.LoginSession;
import app.net.ApiClient;
import app.ui.callback.MineCallback;
import app.ui.callback.MineContactClickListener;
import app.ui.callback.MineToolClickListener;
import app.util.ActionRouter;
import app.util.AnalyticsTracker;
import app.util.BtnImageLoader;
import app.util.ClipboardUtils;
import app.util.ImageLoader2;
import app.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    public ImageView avatarView;
    public ImageView settingButton;

    public TextView nickNameView;
    public TextView userIdView;
    public TextView inviteCodeView;
    public TextView cashView;

    public TextView todayProfitView;
    public TextView monthProfitView;
    public TextView lastMonthProfitView;

    public TextView canWithdrawView;
    public TextView withdrawView;
    public RecyclerView toolRecyclerView;
    public RecyclerView chatRecyclerView;
    public MineMenuAdapter toolAdapter;
    public MineMenuAdapter chatAdapter;
    /**
     * Stays null until the first updateUi; the click guards in onClick use it to tell whether user
     * data is loaded.
     */
    public MineEntity mineEntity;
    /**
     * Passed unchanged to WithdrawActivity when the withdraw view is tapped.
     */
    public int pageType = 9;
    public LinearLayout profitLayout;
    public LinearLayout orderLayout;
    public LinearLayout profittoLayout;
    public LinearLayout friendsLayout;
    public LinearLayout inviteLayout;
    /**
     * Cleared and refilled on each update that carries a carousel; the banner click handler reads
     * from it by position.
     */
    public List<BtnBean> bannerList = new ArrayList<>();
    public Banner banner;
    public ImageView omView;
    public ShadowLayout bannerShadowLayout;

    /**
     * Static entry to the private updateUi, so a callback holding only the fragment can push the
     * result.
     */
    public static void updateUi(MineFragment fragment, MineEntity entity) {
        fragment.updateUi(entity);
    }

    @Subscribe
    public void getEarnMoney(ContentHolder messageEvent) {
        // Adds the event amount to the number currently shown, e.g. "12.50" + "0.5" gives 13.00,
        // which stripTrailingZeros().toPlainString() prints as "13". Both strings must parse as
        // plain decimals, or BigDecimal throws NumberFormatException. With no thread mode set,
        // EventBus delivers this on the posting thread.
        cashView.setText(new BigDecimal(cashView.getText().toString()).add(new BigDecimal(messageEvent.text)).stripTrailingZeros().toPlainString());
    }

    /**
     * Delivered on the main thread, which updateUi needs because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginInfo(LoginSession event) {
        updateUi(event.entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // fragment is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches, so the figures refresh after returning from the withdraw or
        // order screens.
        requestData();
    }

    @Override
    public void requestData() {
        // A userId of 0 skips the request, leaving whatever the views last showed.
        if (MisuApplication.userId != 0) {
            ApiClient.getInstance().getApiService().getUserCenter(new SignInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MineCallback(this, getActivity(), this));
        }
    }

    @Override
    public void initView(View view) {
        avatarView = view.findViewById(R.id.ivUserHead);
        avatarView.setOnClickListener(this);
        settingButton = view.findViewById(R.id.ivBtnSetting);
        omView = view.findViewById(R.id.ivOm);
        settingButton.setOnClickListener(this);
        nickNameView = view.findViewById(R.id.tvUserNick);
        userIdView = view.findViewById(R.id.tvUserId);
        cashView = view.findViewById(R.id.tvMyCash);
        ViewUtils.initTextView(getContext(), cashView);
        inviteCodeView = view.findViewById(R.id.tvInviteCode);

        profittoLayout = view.findViewById(R.id.llProfitto);
        profittoLayout.setOnClickListener(this);

        todayProfitView = view.findViewById(R.id.tvTodayProfit);
        ViewUtils.initTextView(getContext(), todayProfitView);
        monthProfitView = view.findViewById(R.id.tvMonthProfit);
        ViewUtils.initTextView(getContext(), monthProfitView);
        lastMonthProfitView = view.findViewById(R.id.tvLastMonthProfit);
        ViewUtils.initTextView(getContext(), lastMonthProfitView);
        withdrawView = view.findViewById(R.id.tvWithdraw);

        profitLayout = view.findViewById(R.id.llProfit);
        orderLayout = view.findViewById(R.id.llOrder);
        friendsLayout = view.findViewById(R.id.llFriends);
        inviteLayout = view.findViewById(R.id.llInvite);
        bannerShadowLayout = view.findViewById(R.id.shadowLayout);
        banner = view.findViewById(R.id.banner);

        cashView.setOnClickListener(this);
        profitLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        friendsLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        withdrawView.setOnClickListener(this);
        inviteCodeView.setOnClickListener(this);
        canWithdrawView = view.findViewById(R.id.tvCanWithdraw);
        toolRecyclerView = view.findViewById(R.id.rvTool);
        chatRecyclerView = view.findViewById(R.id.rvChat);
        canWithdrawView.setOnClickListener(this);
        // Both menu grids are 4 columns wide; their adapters are attached later in updateUi.
        toolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        chatRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        // The settings button always opens settings; every other target first needs a loaded
        // MineEntity with a non-null user.
        switch (v.getId()) {
            case R.id.ivBtnSetting:
                SettingActivity.startActivity(Objects.requireNonNull(getActivity()));
                break;
            // These three views fall through to the same case: each records the earnings event and
            // opens the profit screen.
            case R.id.tvMyCash:
            case R.id.llProfitto:
            case R.id.tvCanWithdraw:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    AnalyticsTracker.INSTANCE.trackMyEarnings();
                    ProfittoActivity.Companion.startActivity(getActivity());
                }
                break;
            // Opens the same profit screen as the case above but records a different tracking
            // event.
            case R.id.llProfit:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    AnalyticsTracker.INSTANCE.trackProfit();
                    ProfittoActivity.Companion.startActivity(getActivity());
                } break;
            case R.id.tvWithdraw:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    WithdrawActivity.startActivity(getActivity(), pageType);
                }
                break;
            case R.id.tvInviteCode:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    // Copies the loaded invite code and confirms it with a toast.
                    ClipboardUtils.copyToClipboard(mineEntity.getUser().getInviteCode());
                    ToastUtils.showLong("邀请码已经复制到剪贴板");
                }
                break;
            case R.id.llOrder:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    OrderActivity.Companion.start(getContext());
                }
                break;
            case R.id.llFriends:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    MiFriendsActivity.Companion.start(getContext());
                }
                break;
            case R.id.llInvite:
                if (mineEntity != null && mineEntity.getUser() != null) {
                    InviteActivity.Companion.start(getContext());
                }
                break;
        }
    }

    private void updateUi(MineEntity result) {
        // The entity is stored first so the click guards pass afterwards. It is also published as
        // MisuApplication.user, which the isOm check below reads. getUser() and getIncome() must
        // be non-null, while the carousel and the tool menu are checked.
        mineEntity = result;
        MisuApplication.user = result.getUser();
        ImageLoader2.loadImage(getActivity(), result.getUser().getAvatar(), avatarView);
        nickNameView.setText(result.getUser().getNickname());
        userIdView.setText("邀请码: " + result.getUser().getInviteCode());
        cashView.setText("小蜜为您省了￥" + result.getUser().getTotalMoney());
        canWithdrawView.setText("￥" + result.getUser().getMoney());
        // A null carousel leaves bannerList as it was, so the previous banner images stay.
        if (result.getCarousel() != null) {
            bannerList.clear();
            bannerList.addAll(result.getCarousel());
            Log.e("banner", new Gson().toJson(result.getCarousel()));
        }

        // TextUtils.equals treats null as not equal, so a missing isOm value hides the view.
        if (TextUtils.equals("1", MisuApplication.user.getIsOm())) {
            omView.setVisibility(View.VISIBLE);
        } else {
            omView.setVisibility(View.GONE);
        }

        // The banner area is shown and restarted only when there is at least one carousel item.
        if (bannerList.size() > 0 && bannerList != null) {
            bannerShadowLayout.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BtnImageLoader()).setImages(bannerList).start();
        } else {
            bannerShadowLayout.setVisibility(View.GONE);
        }
        // Replaced on every update; it reads bannerList when tapped, so clicks follow the latest
        // list.
        banner.setOnBannerListener(position -> {
            BtnBean btnBean = bannerList.get(position);
            ActionRouter.handleAction(getActivity(), btnBean);
        });
        todayProfitView.setText(result.getIncome().getToday_income());
        monthProfitView.setText(result.getIncome().getMonth_income());
        lastMonthProfitView.setText(result.getIncome().getLast_month_income());
        // Both grids are rebuilt only when the tool menu is present; the contact list is passed
        // without its own null check.
        if (result.getCommonToolMenu() != null) {
            toolAdapter = new MineMenuAdapter(getActivity(), result.getCommonToolMenu());
            chatAdapter = new MineMenuAdapter(getActivity(), result.getContactUs());
            toolRecyclerView.setAdapter(toolAdapter);
            chatRecyclerView.setAdapter(chatAdapter);
            toolAdapter.setOnItemClickListener(new MineToolClickListener(this, result));
            chatAdapter.setOnItemClickListener(new MineContactClickListener(this, result));
        }
    }
}
