/*
 * Shows two message tabs, each a MessageFragment whose "type" argument is its tab index, kept in
 * step by a CommonTabLayout and a ViewPager. EventBus carries state in both directions: the
 * fragment registers in initView and unregisters in onDestroy. It posts UnreadCountClickEvent and
 * DeleteModeEvent for its children, and it switches between the empty view and the content on
 * LoginSession and LogoutEvent. The unread count is fetched only while MisuApplication.userId is
 * non-zero, on every resume and again after login.
 */
package com.rendalio.misu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.entity.TabEntity;
import com.rendalio.misu.fragmentAdapter.MessageFragmentAdapter;

import app.event.DeleteModeEvent;
import app.event.LoginSession;
import app.event.LogoutEvent;
import app.event.UnreadCountClickEvent;
import app.net.ApiClient;
import app.ui.callback.MessageTabClickListener;
import app.ui.callback.MessageTabPageChangeListener;
import app.ui.callback.UnreadMessageCountCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageRootFragment extends BaseFragment {

    public ImageView emptyIconView;
    /**
     * Holds the status-bar placeholder view (R.id.statusBarView), which onResume hands to
     * ImmersionBar.
     */
    public View emptyView;
    public TextView titleView;
    public TextView deleteView;
    /**
     * A click on this view posts an UnreadCountClickEvent to any subscriber; the view is also
     * reachable through getUnreadCountView.
     */
    public TextView unreadCountView;
    public CommonTabLayout tabLayout;
    public ViewPager viewPager;
    public MessageFragmentAdapter adapter;
    /**
     * Flipped by each click on deleteView; the new value is applied to the icon before
     * DeleteModeEvent is posted.
     */
    public boolean deleteMode;
    public boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_root;
    }

    /**
     * Only moves the pager; the tabs follow through the page-change listener registered in
     * initView.
     */
    public void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void initView(View view) {
        mTvEmptyDataTip.setText("找不到接收消息的地方了");
        mTvEmptyDataTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_message, 0, 0);
        mTvBtnEmptyDataRefresh.setText("前往登录");
        // Registration happens here and is undone in onDestroy, so the login and logout
        // subscribers below are live only between those calls.
        EventBus.getDefault().register(this);
        emptyView = view.findViewById(R.id.statusBarView);
        unreadCountView = view.findViewById(R.id.tvUnReadMessageNumber);
        tabLayout = view.findViewById(R.id.tabMessage);

        unreadCountView.setOnClickListener((v) -> {
            EventBus.getDefault().post(new UnreadCountClickEvent());
        });
        titleView = view.findViewById(R.id.tvTitle);
        deleteView = view.findViewById(R.id.ivDelete);
        deleteView.setOnClickListener((v) -> {
            // The new value is stored before setDeleteMode and the event, so subscribers that read
            // the state see the toggled value.
            deleteMode = !deleteMode;
            setDeleteMode(deleteMode);
            EventBus.getDefault().post(new DeleteModeEvent());
        });

        String[] mTitles = {"个人消息", "系统消息"};
        int[] mIconUnse = {R.mipmap.icon_unpersonal, R.mipmap.icon_unsystem};
        int[] mIconSelect = {R.mipmap.icon_selpersonal, R.mipmap.icon_selsystem};

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Builds one MessageFragment per title, so i = 0 gives "type" "0" and i = 1 gives "1"; the
        // i + "" turns the index into the string the child reads.
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = new MessageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab entities are added in the same order as mFragments, so tab i and page i refer to the
        // same child.
        tabEntities.add(new TabEntity(mTitles[0], mIconSelect[0], mIconUnse[0]));
        tabEntities.add(new TabEntity(mTitles[1], mIconSelect[1], mIconUnse[1]));

        adapter = new MessageFragmentAdapter(getChildFragmentManager(), 1, mFragments, new ArrayList<>());
        // A limit equal to the page count (2) keeps both children alive, so switching tabs never
        // recreates a MessageFragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(adapter);

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new MessageTabClickListener(this, mFragments));

        // A userId of 0 counts as logged out here. The empty view's button reads "前往登录" and ends
        // up in onNoDataRetry.
        if (MisuApplication.userId == 0) {
            showEmptyView();
        }
        viewPager.addOnPageChangeListener(new MessageTabPageChangeListener(this));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void requestData() {
        // The base request runs first; the unread-count call is skipped while logged out.
        super.requestData();
        if (MisuApplication.userId != 0) {
            // The network call runs on the IO scheduler and the callback runs on the main thread,
            // where it can update views.
            ApiClient.getInstance().getApiService().getUnreadMessageCount(new SignInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnreadMessageCountCallback(this, getActivity(), this));
        }
    }

    @Override
    public void onNoDataRetry() {
        // Reached from the empty view's button, and opens the login screen.
        LoginActivity.startActivity(getActivity());
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (deleteMode) {
            deleteView.setText("");
            deleteView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_msg_delete, 0, 0, 0);
        } else {
            deleteView.setText("");
            deleteView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_msg_delete, 0, 0, 0);
        }
    }

    @Subscribe
    public void onUserLogin(LoginSession event) {
        // Brings the content back and fetches the unread count right away, without waiting for the
        // next resume.
        showContentView();
        requestData();
    }

    @Subscribe
    public void onUserLoginOut(LogoutEvent event) {
        // Only swaps to the empty view; no request is made while logged out.
        showEmptyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status-bar spacing is re-applied and the unread count is
        // refetched after returning from another screen.
        ImmersionBar.setStatusBarView(this, emptyView);
        requestData();
    }

    /**
     * Static accessors that give code holding a MessageRootFragment its pager, tab bar and
     * unread-count view.
     */
    public static ViewPager getViewPager(MessageRootFragment fragment) {
        return fragment.viewPager;
    }

    public static CommonTabLayout getTabLayout(MessageRootFragment fragment) {
        return fragment.tabLayout;
    }

    public static TextView getUnreadCountView(MessageRootFragment fragment) {
        return fragment.unreadCountView;
    }
}
