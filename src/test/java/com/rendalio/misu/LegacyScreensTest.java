package com.rendalio.misu;

import static com.rendalio.misu.Screens.tapRow;
import static com.rendalio.misu.Screens.open;
import static com.rendalio.misu.Screens.next;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.Screens.host;
import static com.rendalio.misu.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.activity.DailyBaoKuanActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.InviteFriendActivity;
import com.rendalio.misu.activity.MyOrderActivity;
import com.rendalio.misu.activity.MyWalletActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.TaoKouLingActivity;
import com.rendalio.misu.activity.WebActivity;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.activity.YanShiJiaoChengActivity;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.GoodBean;
import com.rendalio.misu.fragment.BaoKuanFragment;
import com.rendalio.misu.fragment.CategroryDetailFragment;
import com.rendalio.misu.fragment.JingXuanCategoryFragment;
import com.rendalio.misu.fragment.JingXuanRootFragment;
import com.rendalio.misu.fragment.MuYingZhuangChangHeaderFragment;
import com.rendalio.misu.fragment.OrderMyFragment;


import app.dialog.RebateJumpDialog;
import app.net.ApiClient;
import app.util.ButtonRouter;
import app.util.LocationUtils;

import misu.backend.MisuBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older screens, pages and helpers: S12, S14, S26, S35, S36, S52, S55, S59, S64, F09, F13, F19,
 * F24-F28, D14, A08, A12. Those nothing opens any more start with their own starter or intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest extends AppTestCase {

    /** The class of the activity the screen asked to start. */
    private static String nextStarted(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the stopped backend stand-in again (on a new port) and points the app at it. */
    private static void restartBackend() throws Exception {
        System.setProperty("misu.api", MisuBackend.start());
        ApiClient.instance = null;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * S12 + F13 + F19 + S52: a "fl" button opens its category (家居), a tab per subcategory, whose page lists its goods;
     * "加载更多" appends the next page, a pull reloads the first; another category (美妆) lists its own, and its 护肤 its own.
     * Above the goods, a row recommends the category's best sellers: 家居's and 母婴's their own.
     */
    @Test
    public void categoryScreensListTheirGoodsPageByPage() throws Exception {
        BtnBean fl = new com.google.gson.Gson().fromJson("{\"type\":\"0\",\"name\":\"fl\",\"url\":\"list?cid=6\"}", BtnBean.class);
        CategroyDetailActivity category = (CategroyDetailActivity) started(h -> ButtonRouter.routeByType(h, fl));
        assertTrue(shows(category, "床品"));
        CategroryDetailFragment page = (CategroryDetailFragment) category.pagerAdapter.getItem(0);
        assertTrue(Screens.await(() -> page.goods.size() == 20) && shows(category, "衣物收纳箱 66L 带盖"));
        assertTrue(Screens.await(() -> texts(page.recommendView).contains("桌面收纳盒 三件套\n")) && texts(page.recommendView).contains("已售7300件\n29.90\n"));
        CategroyDetailActivity baby = (CategroyDetailActivity) started(h -> ButtonRouter.routeByType(h, Screens.button("{\"type\":\"0\",\"name\":\"fl\",\"url\":\"list?cid=4\"}")));
        assertTrue(Screens.await(() -> baby.pagerAdapter != null && texts(((CategroryDetailFragment) baby.pagerAdapter.getItem(0)).recommendView).contains("婴儿手口湿巾 10包\n")));
        tapRow(category.getWindow().getDecorView(), "衣物收纳箱 66L 带盖");
        assertEquals(GoodDetailActivity.class.getName(), nextStarted(category));
        page.loadMoreView.performClick();
        assertTrue(Screens.await(() -> page.goods.size() == 21) && page.goods.stream().allMatch(g -> "601".equals(g.getSubcid())));
        category.refreshLayout.autoRefresh();
        assertTrue(Screens.await(() -> page.goods.size() == 20));

        JingXuanCategoryFragment beauty = new JingXuanCategoryFragment();
        Bundle args = new Bundle();
        args.putString("catId", "3");
        beauty.setArguments(args);
        AppCompatActivity home = host(beauty);
        assertTrue(shows(home, "花漾哑光口红 三支装") && shows(home, "护肤"));
        assertTrue(beauty.goodList.stream().allMatch(g -> "3".equals(g.getCid())));
        tapRow(home.getWindow().getDecorView(), "花漾哑光口红 三支装");
        assertEquals("花漾哑光口红 三支装", shadowOf(home).getNextStartedActivity().<GoodBean>getParcelableExtra("good").getTitle());
        Screens.tap(home.getWindow().getDecorView(), "护肤");
        Activity skinCare = next(home);
        assertTrue(shows(skinCare, "花漾保湿修护面霜 50ml") && Screens.texts(skinCare).contains("护肤"));
        assertFalse(Screens.texts(skinCare).contains("花漾哑光口红 三支装"));
        tapRow(skinCare.getWindow().getDecorView(), "花漾保湿修护面霜 50ml");
        assertEquals(GoodDetailActivity.class.getName(), nextStarted(skinCare));
    }

    /** S14 + F09: the daily best sellers show a tab per category with its goods; a good opens its detail. */
    @Test
    public void dailyBestSellersListTheCategorysGoodsAndOpenOne() throws Exception {
        DailyBaoKuanActivity daily = (DailyBaoKuanActivity) started(DailyBaoKuanActivity::launch);
        assertTrue(Screens.await(() -> daily.fragmentAdapter != null));
        BaoKuanFragment first = (BaoKuanFragment) daily.fragmentAdapter.getItem(0);
        assertTrue(Screens.await(() -> !first.goodList.isEmpty()));
        assertTrue(shows(daily, first.cat.getCname()));
        assertTrue(shows(daily, first.goodList.get(0).getTitle()));
        first.recyclerView.getChildAt(0).performClick();
        assertEquals(GoodDetailActivity.class.getName(), nextStarted(daily));
    }

    /** S26: the invite page shows the account's code and copies it. */
    @Test
    public void invitePageShowsAndCopiesTheInviteCode() throws Exception {
        Screens.signIn("13800000000");
        Activity invite = started(InviteFriendActivity::launch);
        assertTrue(shows(invite, "MISU01"));
        invite.findViewById(R.id.tvCopyInviteCode).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MISU01", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** S12: a pull on a category page that can't reach the server (it is stopped) ends instead of spinning on. */
    @Test
    public void categoryPullThatFailsEnds() throws Exception {
        CategroyDetailActivity category = (CategroyDetailActivity) started(h -> ButtonRouter.routeByType(h, Screens.button("{\"type\":\"0\",\"name\":\"fl\",\"url\":\"list?cid=6\"}")));
        assertTrue(shows(category, "衣物收纳箱 66L 带盖"));
        MisuBackend.stop();
        try {
            category.refreshLayout.autoRefresh();
            assertTrue(Screens.await(() -> category.refreshLayout.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None));
            assertTrue(Screens.await(() -> category.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        } finally {
            restartBackend();
        }
    }

    /** S26: while the share data has not arrived (the backend is stopped), the share buttons do nothing. */
    @Test
    public void inviteShareButtonsWaitForTheShareData() throws Exception {
        Screens.signIn("13800000000");
        MisuBackend.stop();
        try {
            InviteFriendActivity invite = (InviteFriendActivity) started(InviteFriendActivity::launch);
            invite.wechatButton.performClick();
            invite.inviteFriendButton.performClick();
            assertNull(shadowOf(invite).getNextStartedActivity());
        } finally {
            restartBackend();
        }
    }

    /** S35 + F26: "my orders" opens on the tab asked for, lists its orders, and buys one again. */
    @Test
    public void myOrdersOpenOnTheArrivedTabAndBuyAgainOpensTheGood() throws Exception {
        Screens.signIn("13800000000");
        MyOrderActivity orders = (MyOrderActivity) started(h -> MyOrderActivity.startActivity(h, 3));
        assertEquals(2, orders.viewPager.getCurrentItem());
        OrderMyFragment arrived = (OrderMyFragment) orders.adapter.getItem(2);
        assertTrue(Screens.await(() -> !arrived.orderList.isEmpty()));
        assertTrue(arrived.orderList.stream().allMatch(o -> o.getStatus() == 3));
        assertTrue(shows(orders, "订单编号：" + arrived.orderList.get(0).getTrade_parent_id()));
        assertTrue(Screens.texts(orders).contains("¥" + MisuApplication.user.getTotalMoney()));
        arrived.recyclerView.getChildAt(0).findViewById(R.id.tvBtnBuyAgain).performClick();
        assertTrue(Screens.await(() -> shadowOf(orders).peekNextStartedActivity() != null));
        assertEquals(GoodDetailActivity.class.getName(), nextStarted(orders));
    }

    /** S36 + F25 + F27 + F28: the wallet shows the balance and orders, its rewards tab the rewards; a withdrawal lowers the balance. */
    @Test
    public void walletShowsBalanceOrdersAndRewards() throws Exception {
        Screens.signIn("13800000000");
        MyWalletActivity wallet = (MyWalletActivity) started(MyWalletActivity::startActivity);
        assertTrue(shows(wallet, "128.50"));
        assertTrue(shows(wallet, "订单编号：1860001001"));
        wallet.platformRewardTab.performClick();
        assertEquals(1, wallet.viewPager.getCurrentItem());
        assertTrue(shows(wallet, "新人首单奖励"));
        wallet.withdrawButton.performClick();
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        shadowOf(wallet).receiveResult(withdraw, MyWalletActivity.RESULT_CODE_WITHDRAW, new Intent().putExtra("withDrawMoney", "28.5"));
        assertEquals("100.00", wallet.canWithdrawText.getText().toString());
    }

    /** S36: two withdrawals in a row, without leaving the wallet, each lower the balance shown. */
    @Test
    public void walletLowersTheBalanceByEachWithdrawal() throws Exception {
        Screens.signIn("13800000000");
        MyWalletActivity wallet = (MyWalletActivity) started(MyWalletActivity::startActivity);
        assertTrue(shows(wallet, "128.50"));
        for (String amount : new String[]{"30", "50"}) {
            wallet.withdrawButton.performClick();
            Intent withdraw = shadowOf(wallet).getNextStartedActivity();
            shadowOf(wallet).receiveResult(withdraw, MyWalletActivity.RESULT_CODE_WITHDRAW, new Intent().putExtra("withDrawMoney", amount));
        }
        assertEquals("48.50", wallet.canWithdrawText.getText().toString());
    }

    /** F19: the home page's categories each get a category page for their id. */
    @Test
    public void homeCategoriesGetACategoryPageEach() throws Exception {
        JingXuanRootFragment root = new JingXuanRootFragment();
        AppCompatActivity home = host(root);
        assertTrue(Screens.await(() -> !root.fragments.isEmpty() && root.fragments.get(0).isResumed()));
        Screens.print("home categories", home);
        assertEquals("1", ((JingXuanCategoryFragment) root.fragments.get(0)).catId);
        assertEquals("3", ((JingXuanCategoryFragment) root.fragments.get(2)).catId);
        assertTrue(Screens.texts(home).contains("美妆"));
    }

    /** F19: a pull on the home page before its categories have come (the backend was stopped) asks for them again, and their tabs appear. */
    @Test
    public void homePullBeforeTheCategoriesCameRequestsThemAgain() throws Exception {
        MisuBackend.stop();
        JingXuanRootFragment root = new JingXuanRootFragment();
        AppCompatActivity home;
        try {
            home = host(root);
        } finally {
            restartBackend();
        }
        root.refreshLayout.autoRefresh();
        assertTrue(Screens.await(() -> !root.fragments.isEmpty()) && shows(home, "美妆"));
    }

    /** S64: the home page's tutorial button opens the tutorial, whose back button closes it. */
    @Test
    public void tutorialOpensFromHomeAndGoesBack() throws Exception {
        AppCompatActivity home = host(new JingXuanRootFragment());
        home.findViewById(R.id.tvBtnYanShi).performClick();
        YanShiJiaoChengActivity tutorial = (YanShiJiaoChengActivity) next(home);
        assertTrue(shows(tutorial, "演示教程"));
        tutorial.backButton.performClick();
        assertTrue(tutorial.isFinishing());
    }

    /** S55: the copied Taobao password is offered for search; 搜索优惠 searches it and closes. */
    @Test
    public void taobaoPasswordPromptSearchesTheCopiedText() throws Exception {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(android.content.ClipData.newPlainText("", "花漾玻尿酸补水面膜"));
        Activity prompt = started(h -> TaoKouLingActivity.Companion.start(h, "花漾玻尿酸补水面膜"));
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== prompt dialog\n" + texts(dialog.getWindow().getDecorView()));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("花漾玻尿酸补水面膜"));
        dialog.findViewById(R.id.tvBtnGetYouHui).performClick();
        Intent search = shadowOf(prompt).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("花漾玻尿酸补水面膜", search.getStringExtra("keyWord"));
        assertEquals("花漾玻尿酸补水面膜", SPUtils.getInstance().getString("clipText"));
        assertTrue(Screens.await(prompt::isFinishing));
    }

    /** S59: the plain web page loads a web address given to it, and nothing else. */
    @Test
    public void webPageLoadsOnlyWebAddresses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity web = open(WebActivity.class, new Intent(host, WebActivity.class).putExtra("url", "https://h5.example/rule"));
        Screens.print("web", web);
        assertEquals("https://h5.example/rule", shadowOf(web.webView).getLastLoadedUrl());
        WebActivity file = open(WebActivity.class, new Intent(host, WebActivity.class).putExtra("url", "file:///data/secret.html"));
        assertEquals(null, shadowOf(file.webView).getLastLoadedUrl());
        web.backButton.performClick();
        assertTrue(web.isFinishing());
    }

    /** F24: the mother & baby header shows the picture it is given. */
    @Test
    public void motherAndBabyHeaderShowsItsPicture() throws Exception {
        MuYingZhuangChangHeaderFragment header = new MuYingZhuangChangHeaderFragment();
        Bundle args = new Bundle();
        args.putInt("type", R.drawable.ic_logo_tao_bao);
        header.setArguments(args);
        AppCompatActivity host = host(header);
        Screens.print("header", host);
        // Glide fits the picture to the view; a missing one would stay the untransformed placeholder.
        int placeholder = host.getDrawable(R.drawable.ic_no_pic_now).getIntrinsicWidth();
        assertTrue(Screens.await(() -> header.headerImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && header.headerImage.getDrawable().getIntrinsicWidth() != placeholder));
    }

    /** D14: buying from a goods detail shows the jumping-to-shop dialog, then opens the shop. */
    @Test
    public void buyShowsTheJumpDialogThenOpensTheShop() throws Exception {
        // A new account: for others the app closes a full-refund good's detail instead.
        Screens.signIn("13900000714");
        Activity search = started(h -> SearchActivity.launchWithKeyWord(h, "面膜"));
        assertTrue(Screens.await(() -> Screens.texts(search).stream().anyMatch(t -> t.contains("花漾玻尿酸补水面膜"))));
        Screens.print("search", search);
        tapRow(search.getWindow().getDecorView(), "花漾玻尿酸补水面膜 20片装");
        GoodDetailActivity detail = (GoodDetailActivity) next(search);
        assertTrue(shows(detail, "花漾玻尿酸补水面膜"));
        detail.findViewById(R.id.tvBtnBuyNow).performClick();
        Dialog jump = ShadowDialog.getLatestDialog();
        assertTrue(jump instanceof RebateJumpDialog && jump.isShowing());
        assertTrue(texts(jump.getWindow().getDecorView()).contains("买完回来查看返利"));
        assertTrue(Screens.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertEquals(com.rendalio.misu.activity.WebviewActivity.class.getName(), nextStarted(detail));
    }

    /** A08: the Meizu push receiver is declared, closed to other apps. */
    @Test
    public void meizuPushReceiverIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ActivityInfo info = app.getPackageManager().getReceiverInfo(new ComponentName(app, MeizuTestReceiver.class), 0);
        assertFalse(info.exported);
    }

    /** A12: the device's last known location becomes the app's location, to six decimals. */
    @Test
    public void locationLookupKeepsTheLastKnownPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(31.2353);
            here.setLongitude(121.4837);
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(here);
        }
        assertNotNull(LocationUtils.getInstance().locateCurrent(app));
        assertEquals("31.235300", MisuApplication.location.getLatitude());
        assertEquals("121.483700", MisuApplication.location.getLongitude());
    }
}
