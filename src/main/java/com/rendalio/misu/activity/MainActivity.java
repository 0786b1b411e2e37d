/*
 * Runs the app's five-tab home screen: a bottom CommonTabLayout drives a ViewPager2 whose swiping
 * is disabled, and selectTab keeps the tab, the page and currentTabIndex in step. requestData
 * loads the settings, the user centre on first entry and the unread-message count through
 * ApiClient, each with its own callback object bound to this activity. On first entry a startup
 * chain runs from initLoadingDialog to showGlobalPopup, which shows one global popup, the
 * free-order record popup or a clipboard check. Clipboard text is sorted by prefix into one of
 * three API requests. EventBus login, logout and message-read events refresh state, and
 * onNewIntent maps extras set by the static start methods to tabs or fragment scroll targets.
 */
package com.rendalio.misu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.ClipboardGoodResultEntity;
import com.rendalio.misu.entity.RedBagEntity;
import com.rendalio.misu.entity.RequestCheckUpdate;
import com.rendalio.misu.entity.RequestClipbaordGood;
import com.rendalio.misu.entity.RequestHelpFreeOrder;
import com.rendalio.misu.entity.RequestShareCount;
import com.rendalio.misu.entity.SettingResultEntity;
import com.rendalio.misu.entity.SignInfo;
import com.rendalio.misu.entity.TabEntity;
import com.rendalio.misu.fragment.HomeNavigationAdapter;
import com.rendalio.misu.fragment.JingXuanFragment;
import com.rendalio.misu.fragment.LifeFragment;
import com.rendalio.misu.fragment.MessageRootFragment;
import com.rendalio.misu.fragment.MiQuanFragment;
import com.rendalio.misu.fragment.MineFragment;
import com.umeng.message.PushAgent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.ui.listener.HelpOrderCallback;
import app.ui.listener.ClipboardGoodCallback;
import app.ui.listener.NotificationClickHandler;
import app.ui.listener.MainTabSelectListener;
import app.ui.listener.SettingCallback;
import app.ui.listener.MineCallback;
import app.ui.listener.GlobalPopupDismissListener;
import app.ui.listener.MainDismissListener;
import app.ui.listener.MainUpdateCallback;
import app.ui.listener.MainMessageCountCallback;
import app.ui.listener.RedBagCallback;
import app.dialog.RedPageDialog;
import app.dialog.FreeOrderResultDialog;
import app.dialog.FreeOrderDialog;
import app.dialog.ShakyDialog;
import app.dialog.SearchResultDialog;
import app.dialog.GoodShareDialog;
import app.event.LoginSession;
import app.event.LogoutEvent;
import app.event.MessageReadEvent;
import app.net.ApiClient;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    public static final String TAG = "MainActivity";
    public CommonTabLayout tabLayout;
    public ImageView iconView;
    public ViewPager2 viewPager;
    /**
     * Written by selectTab and by the static setCurrentTabIndex, so other classes can move it
     * without switching pages.
     */
    public int currentTabIndex;
    public JingXuanFragment jingXuanFragment;
    public LifeFragment lifeFragment;
    public MiQuanFragment miQuanFragment;
    public MessageRootFragment messageFragment;
    /**
     * Built with the looper of the thread that constructs the activity; it only delays the
     * clipboard read in checkClipboard.
     */
    public Handler handler = new Handler();
    /**
     * Fetched lazily on the first checkClipboard call and reused after that.
     */
    public ClipboardManager clipboardManager;
    /**
     * The three result dialogs below are kept so that each new result can dismiss the previous
     * dialog of its kind before showing a replacement, and onDestroy can dismiss the goods
     * dialogs.
     */
    public GoodShareDialog goodsDialog;
    public SearchResultDialog noGoodsDialog;
    public FreeOrderResultDialog codeDialog;
    /**
     * Filled in from outside through setGlobalPopup and read by the delayed task that
     * initLoadingDialog posts.
     */
    public SettingResultEntity.GlobalPopup globalPopup;
    public RedPageDialog redBagDialog;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    public long lastBackPressTime;

    @Override
    public void reSetStatusBarColor() {
        // Passing false to statusBarDarkFont gives light status-bar text on this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void requestData() {
        super.requestData();
        // Settings are requested on every call; the user centre only while firstIn is still true,
        // and firstIn is cleared by initLoadingDialog.
        ApiClient.getInstance().getApiService().getSettingInfo(new SignInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SettingCallback(this, MainActivity.this));
        // Because firstIn is reset after the startup popup, a later call from the login event
        // skips the user-centre request.
        if (firstIn && MisuApplication.isLoggedIn()) {
            ApiClient.getInstance().getApiService().getUserCenter(new SignInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MineCallback(this, MainActivity.this));
        }
        // Refreshes the unread-message count, but only when a user id is set.
        initHeaderLeftClick();
    }

    public void initLoadingDialog() {
        SPStaticUtils.getInt("shonumDay", 0);
        SPStaticUtils.getInt("shownum", 0);
        Long showtimeDayLong = Long.valueOf(SPStaticUtils.getLong("showtimeDay"));
        // The popup only runs on first entry; the 1500 ms delay is posted on viewPager, and the
        // lambda reads the globalPopup field when it fires, so a value stored during the delay is
        // used.
        if (firstIn) {
            viewPager.postDelayed(() -> {
                showGlobalPopup(globalPopup);
            }, 1500);
        }
        // Cleared even when nothing was posted, so a later GlobalPopup intent does nothing once
        // first entry has passed.
        firstIn = false;
    }

    public void initHeaderLeftClick() {
        // A non-zero userId marks a logged-in user; loginOut sets it back to 0.
        if (MisuApplication.userId != 0) {//登录状态
            ApiClient.getInstance().getApiService().getUnreadMessageCount(new SignInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MainMessageCountCallback(this, MainActivity.this));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Only switches to the first tab; no request is made here.
     */
    public void resetAndRequest() {
        selectTab(0);
    }

    /**
     * Hides the message dot on tab 2 without switching to that tab.
     */
    public void selectMiQuanTab() {
        tabLayout.hideMsg(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasLogin(LoginSession login) {
        // JingXuanFragment is refreshed before the network refresh starts.
        jingXuanFragment.updateLoginState();
        initHeaderLeftClick();
        requestData();
    }

    @Override
    public void initView() {
        // Must be registered before any login, logout or message-read event can arrive; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        hideHeader(true);
        tabLayout = findViewById(R.id.bottomNavigationHome);
        viewPager = findViewById(R.id.vpHome);
        // With swiping off, pages change only through tab clicks or selectTab.
        viewPager.setUserInputEnabled(false);
        initNavigation();

        NotificationClickHandler messageHandler = new NotificationClickHandler(this);
        // Notification taps are routed to a handler that holds this activity.
        PushAgent.getInstance(this).setNotificationClickHandler(messageHandler);
    }

    private void initNavigation() {

        // The names, both icon arrays and the fragment list must keep the same order, because
        // indices 0 to 4 are used directly: 3 for messages, 4 for the "mine" page, 2 for the badge
        // that selectMiQuanTab hides.
        String[] names = {
                "精选",
                "生活",
                "蜜券",
                "消息",
                "我的"};
        int[] imgs = {
                R.drawable.ic_navigation_1_nomal,
                R.drawable.ic_navigation_life_nomal,
                R.drawable.ic_navigation_2_normal,
                R.drawable.ic_navigation_4_nomal,
                R.drawable.ic_navigation_5_nomal,
        };
        int[] selectImgs = {
                R.drawable.ic_navigation_1_press,
                R.drawable.ic_navigation_life_press,
                R.drawable.ic_navigation_2_press,
                R.drawable.ic_navigation_4_press,
                R.drawable.ic_navigation_5_press,
        };
        ArrayList<CustomTabEntity> list = new ArrayList<CustomTabEntity>();
        for (int i = 0; i < names.length; i++) {
            // TabEntity takes the pressed icon before the normal one.
            list.add(new TabEntity(names[i], selectImgs[i], imgs[i]));
        }
        //添加对应的Fragment
        ArrayList<Fragment> fragments = new ArrayList<>();
        jingXuanFragment = new JingXuanFragment();
        fragments.add(jingXuanFragment);
        lifeFragment = new LifeFragment();
        fragments.add(lifeFragment);
        miQuanFragment = new MiQuanFragment();
        fragments.add(miQuanFragment);
        messageFragment = new MessageRootFragment();
        fragments.add(messageFragment);
        // This fragment is not stored in a field, so nothing here calls it directly.
        fragments.add(new MineFragment());

        HomeNavigationAdapter fragmentAdapter = new HomeNavigationAdapter(this, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps all five pages within the offscreen range, so the
        // stored fragments can be called from onNewIntent while another tab is showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setTabData(list);
        // Tab clicks go to MainTabSelectListener, which gets this activity.
        tabLayout.setOnTabSelectListener(new MainTabSelectListener(this));

    }

    // The "mine" tab (index 4) is only selectable when logged in
    private void selectTab(int index) {
        if (index == 4 && !MisuApplication.isLoggedIn()) return;
        tabLayout.setCurrentTab(index);
        // Passing false to setCurrentItem switches the page without a smooth-scroll animation.
        viewPager.setCurrentItem(index, false);
        currentTabIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LogoutEvent logout) {
        // Returns to the first tab before the user id is cleared; selectTab(0) does not check
        // login, so the order does not matter for it.
        selectTab(0);
        MisuApplication.userId = 0;
        MisuApplication.mobile = 0;
        // The cleared id is also written to preferences under "uid".
        SPUtils.getInstance().put("uid", MisuApplication.userId);
        selectMiQuanTab();
        jingXuanFragment.updateLoginState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login result, the "mine" tab opens only if isLoggedIn already reports
        // true; otherwise selectTab returns without change.
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && resultCode == LoginActivity.LOGIN_RESULT_CODE) {
            selectTab(4);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only the two goods dialogs are dismissed here; the code and red-bag dialogs are left as
        // they are.
        if (goodsDialog != null) goodsDialog.dismiss();
        if (noGoodsDialog != null) noGoodsDialog.dismiss();
        super.onDestroy();
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit: a press at 10000 ms shows the toast and stores the time; a press
        // at 11500 ms (1500 ms later) ends the process; a press at 13000 ms (3000 ms later) shows
        // the toast again. Either way the back event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000) {
                ToastUtils.showLong("再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //跳转到首页消息列表
        int messageIndex = intent.getIntExtra("messageIndex", -1);
        int hot = intent.getIntExtra("hot", -1);
        int newcomerSuperReturn = intent.getIntExtra("newcomerSuperReturn", -1);
        int activityEntrance = intent.getIntExtra("activityEntrance", -1);
        //跳首页的免单商品
        int freeOrderGoods = intent.getIntExtra("freeOrderGoods", -1);
        int lifeAppbar = intent.getIntExtra("lifeAppbar", -1);
        int globalPopupFlag = intent.getIntExtra("GlobalPopup", -1);
        // messageIndex and index are handled independently, and index runs second, so when both
        // are set the tab from index wins.
        if (messageIndex > -1) { //跳转到首页消息列表
            selectTab(3);
            // The message sub-page is selected after the tab switch, and the unread count is then
            // fetched again.
            messageFragment.selectPage(messageIndex);
            initHeaderLeftClick();
        }
        int index = intent.getIntExtra("index", -1);
        if (index > -1) {
            selectTab(index);
        }
        // Only the first set flag in this chain is acted on, in this order: hot,
        // newcomerSuperReturn, activityEntrance, freeOrderGoods, lifeAppbar, GlobalPopup; with
        // hot=1 and lifeAppbar=1 only the good-list scroll runs.
        if (hot == 1) {
            selectTab(0);
            jingXuanFragment.scrollToGoodList();
        } else if (newcomerSuperReturn == 1) {
            selectTab(0);
            jingXuanFragment.scrollToNewcomer();
        } else if (activityEntrance == 1) {
            selectTab(0);
            jingXuanFragment.scrollToActivityEntrance();
        } else if (freeOrderGoods == 1) {
            selectTab(0);
            jingXuanFragment.scrollToFreeOrder();
        } else if (lifeAppbar == 1) {
            // Adjusts the life page's app bar without switching to its tab.
            lifeFragment.adjustAppBarOffset();
        } else if (globalPopupFlag == 1) {
            // Shows the global popup again only if firstIn is still true; otherwise
            // initLoadingDialog only leaves firstIn false.
            initLoadingDialog();
        }
    }

    /**
     * Each start method below puts at most one extra (an index or the value 1), which onNewIntent
     * turns into a tab switch or a scroll.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityWithIndex(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void startActivityWithMessageIndex(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("messageIndex", index);
        context.startActivity(intent);
    }

    public static void startActivityWithEntrance(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("activityEntrance", 1);
        context.startActivity(intent);
    }

    public static void startActivityWithHot(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("hot", 1);
        context.startActivity(intent);
    }

    public static void startActivityWithFreeOrderGoods(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("freeOrderGoods", 1);
        context.startActivity(intent);
    }

    public static void startActivityWithNewcomerReturn(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("newcomerSuperReturn", 1);
        context.startActivity(intent);
    }

    public static void startActivityWithLifeAppbar(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("lifeAppbar", 1);
        context.startActivity(intent);
    }

    public static void startActivityWithGlobalPopup(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("GlobalPopup", 1);
        context.startActivity(intent);
    }

    /**
     * These static helpers let other classes set fields or reach private methods; the setters
     * return the value they stored.
     */
    public static int setCurrentTabIndex(MainActivity mainActivity, int index) {
        mainActivity.currentTabIndex = index;
        return index;
    }

    public static SettingResultEntity.GlobalPopup setGlobalPopup(MainActivity mainActivity, SettingResultEntity.GlobalPopup globalPopup) {
        mainActivity.globalPopup = globalPopup;
        return globalPopup;
    }

    public static CommonTabLayout getCommonTabLayout(MainActivity mainActivity) {
        return mainActivity.tabLayout;
    }

    public static ViewPager2 getViewPager(MainActivity mainActivity) {
        return mainActivity.viewPager;
    }

    public static void invokeCheckClipboard(MainActivity mainActivity) {
        mainActivity.checkClipboard();
    }

    public static void invokeShowFreeOrderRecordPopup(MainActivity mainActivity) {
        mainActivity.showFreeOrderRecordPopup();
    }

    public static void invokeShowRedBagDialog(MainActivity mainActivity, RedBagEntity result, String message, int rt_code, String msg) {
        mainActivity.showRedBagDialog(result, message, rt_code, msg);
    }

    private void showFreeOrderRecordPopup() {
        // Built on whichever activity is on top, which may not be this one; the new dialog is
        // tested with isShowing before showFreeOrder is called.
        FreeOrderDialog dialog = new FreeOrderDialog(ActivityUtils.getTopActivity());
        if (!dialog.isShowing()) {
            dialog.showFreeOrder(MisuApplication.settings.getFreeOrderRecordPopup());
        }
        // The dismiss listener is attached after showFreeOrder runs and is given this activity.
        dialog.setOnDismissListener(new MainDismissListener(this));
    }

    private void showGlobalPopup(SettingResultEntity.GlobalPopup globalPopup) {
        // Decision order: with no list or an empty list, the clipboard is checked; if the first
        // item is null, the free-order record popup is shown when its string form is longer than
        // 88 characters, otherwise the clipboard is checked; a first item marked "open_every_time"
        // is always shown; any other first item is shown at most once per calendar day.
        if (globalPopup.getList() != null && globalPopup.getList().size() > 0) {
            if (globalPopup.getList().get(0) != null) {
                if (TextUtils.equals(globalPopup.getList().get(0).getGlobalPopupShowTimes(), "open_every_time")) {
                    showGlobalPopupItem(globalPopup, 0);
                } else {
                    // The daily key joins "showtime" with the item's ext id, so each popup item
                    // keeps its own last-shown time.
                    String timeKey = "showtime" + globalPopup.getList().get(0).getExt().getId();
                    // Each daily entry has its show time stored when it is shown: the first entry
                    // below, later entries in the loop.
                    if (CommonUtils.INSTANCE.isSameDay(SPStaticUtils.getLong(timeKey), System.currentTimeMillis())) { //当天已经打开
                        // With a single item already shown today, the chain goes on to the
                        // free-order popup or the clipboard check.
                        if (globalPopup.getList().size() == 1) { //只有一个弹窗
                            if (MisuApplication.settings.getFreeOrderRecordPopup() != null && MisuApplication.settings.getFreeOrderRecordPopup().toString().length() > 88) {
                                showFreeOrderRecordPopup();
                            } else {
                                checkClipboard();
                            }
                        } else { //多个弹窗
                            // Starts at 1 because item 0 was already shown today. Example: items
                            // [A daily, shown today; B daily, not shown today] show B and store
                            // its time. If every later item is daily and already shown today, the
                            // loop ends with nothing shown and neither the free-order popup nor
                            // the clipboard is checked.
                            for (int i = 1; i < globalPopup.getList().size(); i++) {
                                if (TextUtils.equals(globalPopup.getList().get(i).getGlobalPopupShowTimes(), "open_every_time")) {
                                    showGlobalPopupItem(globalPopup, i);
                                    return;
                                } else {
                                    String timeKey1 = "showtime" + globalPopup.getList().get(i).getExt().getId();
                                    if (!CommonUtils.INSTANCE.isSameDay(SPStaticUtils.getLong(timeKey1), System.currentTimeMillis())) {
                                        showGlobalPopupItem(globalPopup, i);
                                        SPUtils.getInstance().put(timeKey1, System.currentTimeMillis());
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        showGlobalPopupItem(globalPopup, 0);
                        SPUtils.getInstance().put(timeKey, System.currentTimeMillis());
                    }
                }
            } else {
                if (MisuApplication.settings.getFreeOrderRecordPopup() != null && MisuApplication.settings.getFreeOrderRecordPopup().toString().length() > 88) {
                    showFreeOrderRecordPopup();
                } else {
                    checkClipboard();
                }
            }
        } else {
            checkClipboard();
        }
    }

    private void showGlobalPopupItem(SettingResultEntity.GlobalPopup globalPopup, int number) {
        // Shown on the top activity; the dismiss listener gets this activity, the dialog and the
        // whole popup list.
        ShakyDialog dialog = new ShakyDialog(ActivityUtils.getTopActivity());
        dialog.showBanner(globalPopup.getList().get(number), number);
        dialog.setOnDismissListener(new GlobalPopupDismissListener(this, dialog, globalPopup));
    }

    private void checkClipboard() {
        // The "copyborad" preference defaults to true; setting it to false turns off every
        // clipboard lookup.
        if (SPStaticUtils.getBoolean("copyborad", true)) {
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            }
            handler.postDelayed(() -> {
                // Runs 600 ms later on handler, and reads only the first clip item.
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    CharSequence content = item.getText();
                    // Skips text that equals the string stored under "clipText" and text of 5
                    // characters or fewer; "C-12345" (7 characters) goes on.
                    if (content != null && !SPUtils.getInstance().getString("clipText").equals(content.toString()) && content.toString().length() > 5) {
                        checkClipboardText(content);
                    }
                }
            }, 600);
        }
    }

    private void checkClipboardText(CharSequence data) {
        // The preference is read again here, and empty text is rejected before the request is
        // sent.
        if (SPStaticUtils.getBoolean("copyborad", true)) {
            if (data != null && !data.toString().isEmpty()) {
                handleClipboardText(data);
            }
        }
    }

    private void handleClipboardText(CharSequence data) {
        // Text is sorted by prefix and exact length: "C-" with 7 characters goes to the
        // share-count request, "F-" with 6 characters to the help-free-order request, and anything
        // else to the goods search. For example, "F-ABCD" (6 characters) is a free-order code, but
        // "F-ABCDE" (7 characters) is searched as goods.
        if (data.toString().startsWith("C-") && data.toString().length() == 7) {
            // Each callback gets this activity twice, as context and as the MainActivity, plus the
            // original clipboard text.
            ApiClient.getInstance().getApiService().requestShareCount(new RequestShareCount(data.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RedBagCallback(this, this, data));
        } else if (data.toString().startsWith("F-") && data.toString().length() == 6) {
            ApiClient.getInstance().getApiService().requestHelpFreeOrder(new RequestHelpFreeOrder(data.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HelpOrderCallback(this, this, data));
        } else {
            ApiClient.getInstance().getApiService().requestClipboardGood(new RequestClipbaordGood(data.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClipboardGoodCallback(this, this, data));
        }
    }

    private void requestCheckUpdate() {
        ApiClient.getInstance().getApiService().checkUpdate(new RequestCheckUpdate(AppUtils.getAppVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainUpdateCallback(this, MainActivity.this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasLogin(MessageReadEvent event) {
        initHeaderLeftClick(); //如果是登录了
    }

    /**
     * Passes response and position on, in that order, as the content and clipText of
     * showCodeDialog.
     */
    public static void invokeShowCodeDialog(MainActivity mainActivity, String response, String position) {
        mainActivity.showCodeDialog(response, position);
    }

    public static void invokeShowClipboardGood(MainActivity mainActivity, ClipboardGoodResultEntity result, String content) {
        mainActivity.showClipboardGoodDialog(result, content);
    }

    private void showClipboardGoodDialog(ClipboardGoodResultEntity result, String content) {
        // An empty or null item id means no matching goods, which opens the search-result dialog;
        // any other id opens the share dialog. TextUtils.equals handles a null id without
        // throwing.
        if (TextUtils.equals("", result.getResult().getProduct_data().getItem_id()) || result.getResult().getProduct_data().getItem_id() == null) {
            // The previous dialog of the same kind is dismissed first, so at most one of each is
            // held.
            if (noGoodsDialog != null) dismissIfAlive(noGoodsDialog);
            noGoodsDialog = new SearchResultDialog(ActivityUtils.getTopActivity());
            if (!noGoodsDialog.isShowing()) {
                noGoodsDialog.bindSearchResult(result.getResult().getTitle(), result.getResult().getProduct_data(), content);
            }
        } else {
            if (goodsDialog != null) dismissIfAlive(goodsDialog);
            goodsDialog = new GoodShareDialog(ActivityUtils.getTopActivity());
            if (!goodsDialog.isShowing()) {
                goodsDialog.showForSearch(result.getResult().getTitle(), result.getResult().getProduct_data(), content);
            }
        }
    }

    private void showCodeDialog(String content, String clipText) {
        if (codeDialog != null) dismissIfAlive(codeDialog);
        codeDialog = new FreeOrderResultDialog(ActivityUtils.getTopActivity());
        if (!codeDialog.isShowing()) {
            // The new dialog is shown on the top activity with the API response text and the
            // clipboard text.
            codeDialog.showResult(content, clipText);
        }
    }

    /**
     * The earlier dialog may sit on another activity; once that one is finishing or destroyed,
     * dismissing its dialog throws, so it is left alone.
     */
    private static void dismissIfAlive(Dialog dialog) {
        // The dialog context is cast to ContextWrapper and unwrapped to its base context to find
        // the activity it belongs to; if that base is not an Activity, the dialog is dismissed
        // without further checks.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (!(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }

    /**
     * The earlier red-bag dialog is dismissed before a new one is created on the top activity.
     */
    private void showRedBagDialog(RedBagEntity result, String content, int rt_code, String msg) {
        if (redBagDialog != null) dismissIfAlive(redBagDialog);
        redBagDialog = new RedPageDialog(ActivityUtils.getTopActivity());
        if (!redBagDialog.isShowing()) {
            // rt_code 1 shows the failure text msg; any other code shows the sharer's nickname and
            // avatar with the clipboard content.
            if (rt_code == 1) {
                redBagDialog.showFailure(msg);
            } else {
                redBagDialog.showSuccess(result.getResult().getNickname(), result.getResult().getAvatar(), content);
            }
        }
    }
}
