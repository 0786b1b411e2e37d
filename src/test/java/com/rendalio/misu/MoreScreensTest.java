package com.rendalio.misu;

import static com.rendalio.misu.Screens.tap;
import static com.rendalio.misu.Screens.tapRow;
import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.next;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.Screens.button;
import static com.rendalio.misu.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.MuYingZhuanChangActivity;
import com.rendalio.misu.activity.PaiHangBangActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.activity.SettingActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.activity.WebviewActivity;
import android.widget.EditText;
import android.content.ClipboardManager;
import android.content.Context;
import com.rendalio.misu.activity.XiuXianFoodSubCategoryActivity;

import java.util.function.Consumer;

import app.util.ActionRouter;
import app.util.ButtonRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Goods and activity screens the routers open (S33-S63 and their pages), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AppTestCase {

    /** Starts what the host starts once the router's request has answered. */
    static Activity startedLater(Consumer<Activity> starter) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        return next(host);
    }

    static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** S33 + F23: the mother & baby special lists the baby goods. */
    @Test
    public void motherAndBabyListsTheBabyGoods() throws Exception {
        MuYingZhuanChangActivity muying = (MuYingZhuanChangActivity) started(h -> ButtonRouter.routeByType(h, button("{\"type\":\"0\",\"name\":\"mysx\"}")));
        assertTrue(shows(muying, "小熊婴幼儿配方奶粉 3段 800g"));
        assertFalse(Screens.texts(muying).contains("婴儿手口湿巾 10包"));
        muying.tabIcons.get(0).performClick();
        assertTrue(shows(muying, "小熊婴儿纸尿裤 L码 84片"));
    }

    /** S37 + D13: the newcomer goods show; an item asks to confirm, then opens its detail. */
    @Test
    public void newcomerGoodsConfirmThenOpenTheDetail() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.await(() -> main.jingXuanFragment.isAdded()));
        ActionRouter.handleAction(main, button("{\"type\":\"newcomer\"}"));
        Activity newcomer = next(main);
        assertTrue(shows(newcomer, "香辣小零食组合 9.9元包邮"));
        tapRow(newcomer.getWindow().getDecorView(), "婴儿手口湿巾 10包");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvBtnConfirm).performClick();
        assertEquals(GoodDetailActivity.class.getName(), startedClass(newcomer));
    }

    /** S40 + F30: the ranking list shows the goods by sales; the 复购榜 rows show their recent repurchases. */
    @Test
    public void rankingListShowsTheGoods() throws Exception {
        Activity rank = started(h -> ButtonRouter.routeByType(h, button("{\"type\":\"0\",\"name\":\"phb\"}")));
        assertTrue(shows(rank, "婴儿手口湿巾 10包"));
        assertTrue(Screens.texts(rank).contains("花漾玻尿酸补水面膜 20片装"));
        ((PaiHangBangActivity) rank).viewPager.setCurrentItem(3);
        assertTrue(shows(rank, "近期复购"));
        assertTrue(Screens.texts(rank).stream().filter(t -> t.startsWith("近期复购")).allMatch(t -> t.matches("近期复购\\d+")));
    }

    /** R01: a brand entry (瑞幸咖啡) asks the backend for its link and opens that brand's page. */
    @Test
    public void brandEntryOpensTheBrandsPage() throws Exception {
        signIn();
        Activity luckin = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"luckin\",\"title\":\"瑞幸咖啡\"}")));
        assertEquals(WebviewActivity.class, luckin.getClass());
        assertTrue(luckin.getIntent().getStringExtra("url").endsWith("wap/brand/luckin"));
    }

    /** S41: the JD recommendation lists JD goods only. */
    @Test
    public void platformRecommendationListsThePlatformsGoods() throws Exception {
        Activity jd = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"main_jd\"}")));
        assertTrue(shows(jd, "20000毫安充电宝 双向快充"));
        assertTrue(Screens.texts(jd).contains("京东省钱"));
        assertTrue(Screens.texts(jd).stream().noneMatch(t -> t.contains("纸尿裤")));
    }

    /** S47 + F37: seasonal hot picks show their category tabs and goods. */
    @Test
    public void seasonalHotShowsCategoriesAndGoods() throws Exception {
        Activity hot = started(h -> ButtonRouter.routeByType(h, button("{\"type\":\"0\",\"name\":\"djrg\"}")));
        assertTrue(shows(hot, "香辣小零食组合 9.9元包邮"));
        assertTrue(Screens.texts(hot).contains("母婴"));
    }

    /** S48 + F38: a single menu opens its topic page with one tab per category. */
    @Test
    public void topicPageShowsTheMenusCategories() throws Exception {
        Activity topic = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"play_price_period\"}")));
        assertTrue(shows(topic, "良品每日坚果大礼包 30袋"));
        assertTrue(Screens.texts(topic).contains("母婴"));
    }

    /** S62 + S63: snacks list the food goods; a sub-category shows only its own. */
    @Test
    public void snacksAndTheirSubCategory() throws Exception {
        Activity snacks = started(h -> ButtonRouter.routeByType(h, button("{\"type\":\"0\",\"name\":\"xxls\"}")));
        assertTrue(shows(snacks, "柠檬气泡水 24瓶整箱"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XiuXianFoodSubCategoryActivity.start(host, "201", "零食");
        Activity sub = next(host);
        assertTrue(shows(sub, "香辣小零食组合 9.9元包邮"));
        assertTrue(Screens.texts(sub).stream().noneMatch(t -> t.contains("柠檬气泡水")));
    }

    /** S50: an activity page shows the converted code of its link, and copies it. */
    @Test
    public void activityPageShowsTheConvertedCode() throws Exception {
        signIn();
        Activity page = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"activity_page\",\"title\":\"618\","
                + "\"url\":\"https://item.taobao.com/item.htm?id=tb1004\",\"ext\":{\"bg_color\":\"#FE4637\",\"activity_page_open_type\":\"tb_browser\"}}")));
        assertTrue(shows(page, "打开手机淘宝领券"));
        page.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("打开手机淘宝领券"));
    }

    /** S54: a take-out entry asks the backend for its link and opens it in the browser. */
    @Test
    public void takeOutOpensTheActivityLink() throws Exception {
        signIn();
        Activity takeOut = started(h -> ButtonRouter.routeByType(h, button("{\"type\":\"0\",\"name\":\"waimai\","
                + "\"ext\":{\"task_out_list\":\"[{\\\"search_type\\\":\\\"5\\\",\\\"active_id\\\":\\\"mt01\\\"}]\"}}")));
        assertTrue(shows(takeOut, "美团外卖红包"));
        tapRow(takeOut.getWindow().getDecorView(), "美团外卖红包");
        assertTrue(Screens.await(() -> shadowOf(takeOut).peekNextStartedActivity() != null));
        Intent web = shadowOf(takeOut).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("wap/takeout/5/mt01"));
    }

    /** S56 + F39: the tutorial shows a page per platform; a page's button goes to its shop app. */
    @Test
    public void tutorialButtonGoesToTheShopApp() throws Exception {
        signIn();
        TeachingActivity teaching = (TeachingActivity) started(h -> ActionRouter.handleAction(h, button("{\"type\":\"make_money_tutorial\"}")));
        tap(teaching.getWindow().getDecorView(), "唯品会省钱");
        assertTrue(shows(teaching, "复制链接到唯品会"));
        tap(teaching.getWindow().getDecorView(), "复制链接到唯品会");
        Intent market = shadowOf(teaching).getNextStartedActivity();
        assertTrue(market.getDataString().contains("com.achievo.vipshop"));
    }

    /** S58: the WeChat account set from the settings is saved to the account. */
    @Test
    public void weChatAccountIsSaved() throws Exception {
        signIn("13900000058");
        Activity settings = started(SettingActivity::startActivity);
        settings.findViewById(R.id.llWeChatTeam).performClick();
        Activity weChat = next(settings);
        ((EditText) weChat.findViewById(R.id.etWechatName)).setText("misu_wx58");
        weChat.findViewById(R.id.tvSumbit).performClick();
        assertTrue(Screens.await(weChat::isFinishing));
        assertTrue(shows(started(SettingActivity::startActivity), "misu_wx58"));
    }

    /** S60: the browser loads the page with the user's id; its JS bridge opens the earnings. */
    @Test
    public void browserLoadsWithUidAndBridgesToTheApp() throws Exception {
        signIn();
        WebviewActivity web = (WebviewActivity) started(h -> ActionRouter.handleAction(h, button("{\"type\":\"exclusive_tutor\"}")));
        Screens.print("browser", web);
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith("exclusive-tutor/index?uid=10000"));
        ((WebviewActivity) shadowOf(web.webView).getJavascriptInterface("android")).inviteProfit();
        assertEquals(ProfittoActivity.class.getName(), startedClass(web));
    }
}
