/*
 * Each test drives one or two app screens under Robolectric against the local MisuBackend server,
 * starting them through the app's own starter methods and using Screens.await to run the main
 * looper until the server's answers have reached the views. Most tests first call signIn to put an
 * account in place; the login test instead goes through LoginActivity itself. Some tests change
 * static MisuApplication state (settings, userId), which later tests in the same JVM would see.
 */
package com.rendalio.misu;

import static com.rendalio.misu.Screens.tapRow;
import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.open;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.rendalio.misu.activity.BrowserRecordActivity;
import com.rendalio.misu.activity.FeedbackActivity;
import com.rendalio.misu.activity.FeedbackHistoryActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.InviteCodeActivity;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.OrderActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.SettingActivity;
import com.rendalio.misu.activity.TurnChainActivity;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SettingResultEntity;
import com.rendalio.misu.fragment.SearchFragment;

import java.util.Arrays;
import java.util.stream.Collectors;

import misu.backend.MisuBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens the jobs list, each started as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void server() throws Exception {
        // Runs before every test: the server starts only on the first call, but preferences are
        // cleared and frames paused each time, so every test begins as a fresh install.
        Screens.backend();
    }

    /** Searches the keyword, taps the result with this title and opens the detail it starts. */
    private static Activity detailFromSearch(String keyWord, String title) throws Exception {
        // started builds a plain host activity, lets the starter launch from it, then opens
        // whatever that launch requested.
        Activity search = started(h -> SearchActivity.launchWithKeyWord(h, keyWord));
        // The row must be on screen before tapRow, whose find would otherwise return null and
        // fail.
        assertTrue(shows(search, title));
        tapRow(search.getWindow().getDecorView(), title);
        // getNextStartedActivity takes the intent the row's click launched.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), intent.getComponent().getClassName());
        return open(GoodDetailActivity.class, intent);
    }

    /** S46 + S21: a keyword search shows each of its 21 goods once, the first 20 then page 2 on load-more; a result opens the detail. */
    @Test
    public void searchShowsGoodsAndOpensTheirDetail() throws Exception {
        signIn();
        SearchActivity search = (SearchActivity) started(h -> SearchActivity.launchWithKeyWord(h, "收纳"));
        assertTrue(Screens.await(() -> SearchActivity.getFragments(search) != null));
        SearchFragment tab = (SearchFragment) SearchActivity.getFragments(search).get(0);
        // The first page holds exactly 20 of the 21 goods.
        assertTrue(Screens.await(() -> tab.resultList.getAdapter().getItemCount() == 20));
        // This wait runs all 200 rounds and fails, proving the count stays at 20 until a load-more
        // asks for page 2.
        assertFalse(Screens.await(() -> tab.resultList.getAdapter().getItemCount() != 20));
        tab.onLoadMore(tab.refreshLayout);
        // 20 from page one plus the single goods on page two.
        assertTrue(Screens.await(() -> tab.resultList.getAdapter().getItemCount() == 21));
        // A second, separate search, used only to reach a detail screen.
        Activity detail = detailFromSearch("纸尿裤", "小熊婴儿纸尿裤 L码 84片");
        assertTrue(shows(detail, "暖暖母婴店"));
        assertTrue(Screens.texts(detail).contains("小熊婴儿纸尿裤 L码 84片"));
    }

    /** S46: with 京东 switched off in the settings, the 拼多多 tab after it offers 拼多多's hot keywords. */
    @Test
    public void searchTabsKeepTheirOwnHotKeywordsWithAPlatformOff() throws Exception {
        SettingResultEntity.Result all = MisuApplication.settings;
        // A copy of the current settings in which only the platform switch changes, its second
        // flag set to "0".
        MisuApplication.settings = new SettingResultEntity.Result(all.getAd_type(), all.getAd_time(), all.getAli_callback_url(),
                all.getShare_url(), all.getLogin_type(), all.getSelf_employed_ad(), new SettingResultEntity.PlatformSwitch("1", "0", "1", "1", "该平台暂未开放"),
                all.getCustomerService(), all.getFreeOrderRecordPopup(), all.getGlobalPopup());
        try {
            SearchActivity search = (SearchActivity) started(SearchActivity::launch);
            assertTrue(Screens.await(() -> SearchActivity.getAdapter(search) != null));
            // With one platform off, index 2 must still carry the 拼多多 title, so tab indexes and
            // titles line up.
            assertEquals(" 拼多多 ", search.adapter.getPageTitle(2));
            search.tabLayout.getTabAt(2).performClick();
            SearchFragment pdd = (SearchFragment) SearchActivity.getFragments(search).get(2);
            // T恤 present and 充电宝 absent show this tab loaded its own hot keywords, not another
            // tab's.
            assertTrue(Screens.await(() -> Screens.find(pdd.hotSearchList, "T恤") != null));
            assertNull(Screens.find(pdd.hotSearchList, "充电宝"));
        } finally {
            // settings is static, so the original is restored even when an assertion fails.
            MisuApplication.settings = all;
        }
    }

    /** S46: 只看券 tapped after 价格 keeps the price order, cheapest first. */
    @Test
    public void couponFilterKeepsThePriceOrder() throws Exception {
        signIn();
        // The type 1 start selects the tab at index 1, which is the fragment read below.
        SearchActivity search = (SearchActivity) started(h -> SearchActivity.launchWithKeyWordAndType(h, "包", 1));
        assertTrue(Screens.await(() -> SearchActivity.getFragments(search) != null));
        SearchFragment tb = (SearchFragment) SearchActivity.getFragments(search).get(1);
        // Waits for both the four results and the sort row, since tapping needs the 价格 row laid
        // out.
        assertTrue(Screens.await(() -> tb.goods.size() == 4 && Screens.find(tb.paiXuList, "价格") != null));
        tapRow(tb.paiXuList, "价格");
        // Cheapest first after the 价格 sort.
        assertTrue(Screens.await(() -> tb.goods.get(0).getTitle().equals("香辣小零食组合 9.9元包邮")));
        tapRow(tb.paiXuList, "只看券");
        // The coupon filter leaves two of the four goods, and the next check requires them still
        // in price order.
        assertTrue(Screens.await(() -> tb.goods.size() == 2));
        assertEquals(Arrays.asList("香辣小零食组合 9.9元包邮", "良品每日坚果大礼包 30袋"),
                tb.goods.stream().map(SearchGoodEntity::getTitle).collect(Collectors.toList()));
    }

    /** S15 + S16: a question sent from the feedback form shows in the history. */
    @Test
    public void feedbackSentShowsInHistory() throws Exception {
        signIn();
        Activity form = started(FeedbackActivity.Companion::start);
        assertTrue(Screens.await(() -> form.findViewById(R.id.etDescribe) != null));
        EditText describe = form.findViewById(R.id.etDescribe);
        describe.setText("返利");
        // A text as short as "返利" is not sent: the field keeps it, and the history below never
        // lists it.
        form.findViewById(R.id.tvSumbit).performClick();
        assertEquals("返利", describe.getText().toString());
        describe.setText("提现到支付宝失败了怎么办");
        form.findViewById(R.id.tvSumbit).performClick();
        // A cleared field is the sign the longer question was sent.
        assertTrue(Screens.await(() -> describe.getText().length() == 0));
        Activity history = started(FeedbackHistoryActivity.Companion::start);
        assertTrue(shows(history, "提现到支付宝失败了怎么办"));
        // An entry the seeded account already has on the server.
        assertTrue(Screens.texts(history).contains("订单返利什么时候到账？"));
        assertFalse(Screens.texts(history).contains("返利"));
    }

    /** S16: a load-more past the last feedback (the server's no-more code) ends, with nothing more to load. */
    @Test
    public void feedbackHistoryLoadMorePastTheLastEnds() throws Exception {
        signIn();
        FeedbackHistoryActivity history = (FeedbackHistoryActivity) started(FeedbackHistoryActivity.Companion::start);
        assertTrue(shows(history, "订单返利什么时候到账？"));
        com.scwang.smart.refresh.layout.SmartRefreshLayout list = ((com.rendalio.misu.fragment.FeedbackHistoryFragment) history.getOrderFragmentAdapter().getItem(0)).getRefreshLayout();
        // The state must first leave None (a load started) and then return to None; a list stuck
        // loading past the last page would fail the second wait.
        list.autoLoadMore();
        assertTrue(Screens.await(() -> list.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None));
        assertTrue(Screens.await(() -> list.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
    }

    /** S49: settings show the signed-in account. */
    @Test
    public void settingsShowTheAccount() throws Exception {
        signIn();
        Activity settings = started(SettingActivity::startActivity);
        // The seeded number's uid is 10000.
        assertTrue(shows(settings, "13800000000"));
        assertTrue(Screens.texts(settings).contains("10000"));
    }

    /** S09: a goods detail opened is recorded in the footprint. */
    @Test
    public void footprintListsTheGoodsViewed() throws Exception {
        signIn();
        GoodDetailActivity detail = (GoodDetailActivity) detailFromSearch("坚果", "良品每日坚果大礼包 30袋");
        // Waits until the detail has its share code, so the footprint is opened only after the
        // detail's loading has gone through.
        assertTrue(Screens.await(() -> detail.hasShareCode));
        Activity footprint = started(BrowserRecordActivity.Companion::start);
        assertTrue(shows(footprint, "良品每日坚果大礼包 30袋"));
    }

    /** S57: a goods link given to the conversion screen is turned into a share code. */
    @Test
    public void linkConversionShowsTheCode() throws Exception {
        signIn();
        TurnChainActivity chain = (TurnChainActivity) started(h -> TurnChainActivity.Companion.start(h, "https://item.taobao.com/item.htm?id=tb1004"));
        chain.findViewById(R.id.tvSumbit).performClick();
        // The result dialog showing means the link was converted.
        assertTrue(Screens.await(() -> chain.getMTurnChainResultDialog().isShowing()));
    }

    /** S25: a new account binds the inviter's code and the screen closes. */
    @Test
    public void inviteCodeBindsTheInviter() throws Exception {
        // A number other than the seeded one, so the account starts with no inviter bound.
        signIn("13900000025");
        Activity invite = started(InviteCodeActivity.Companion::start);
        invite.findViewById(R.id.tvBtnBindInviteCode).performClick();
        // Tapping with the code field empty leaves the screen open.
        assertFalse(invite.isFinishing());
        ((EditText) invite.findViewById(R.id.etInviteCode)).setText("MISU01");
        invite.findViewById(R.id.tvBtnBindInviteCode).performClick();
        // Only after a code is entered does a successful bind close the screen.
        assertTrue(Screens.await(invite::isFinishing));
    }

    /** S61: a new account's balance shows, and a withdrawal to Alipay is accepted. */
    @Test
    public void withdrawToAlipay() throws Exception {
        signIn("13900000061");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawActivity.startActivity(host, 7);
        WithdrawActivity withdraw = open(WithdrawActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(shows(withdraw, "提现将在1-3个工作日内到账"));
        ((EditText) withdraw.findViewById(R.id.etAliAccount)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.etUserRealName)).setText("张三");
        withdraw.findViewById(R.id.tvBtnWithdraw).performClick();
        // The screen sets result code 16 once the server accepts the withdrawal.
        assertTrue(Screens.await(() -> shadowOf(withdraw).getResultCode() == 16));
    }

    /** S38: the orders screen lists the account's orders. */
    @Test
    public void ordersListTheAccountsOrders() throws Exception {
        signIn();
        Activity orders = started(OrderActivity.Companion::start);
        assertTrue(shows(orders, "花漾玻尿酸补水面膜 20片装"));
    }

    /** S29: the seeded mobile gets an SMS code and logs in; the uid is kept. */
    @Test
    public void loginBySmsCodeKeepsTheUid() throws Exception {
        // userId is static and an earlier signIn may have set it; zeroing it makes the check below
        // prove this login set it.
        MisuApplication.userId = 0;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity.startActivityForResult(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        LoginActivity login = open(LoginActivity.class, intent);
        ((EditText) login.findViewById(R.id.etInputPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.etInputPicYanZhengMa)).setText("abcd");
        login.agreeCheckBox.setChecked(true);
        login.findViewById(R.id.tvGetValideCode).performClick();
        // The server keeps the code it issued, so the test can read it back once the request has
        // gone through.
        assertTrue(Screens.await(() -> MisuBackend.mobileCode("13800000000") != null));
        ((EditText) login.findViewById(R.id.etInputMessageCode)).setText(MisuBackend.mobileCode("13800000000"));
        login.findViewById(R.id.btnBind).performClick();
        assertTrue(Screens.await(login::isFinishing));
        assertEquals(10000L, MisuApplication.userId);
        // backend() cleared preferences before this test, so this uid was written by this login.
        assertEquals(10000L, SPUtils.getInstance().getLong("uid", 0));
        // The result code handed back to the host that started the login.
        assertEquals(2457, shadowOf(login).getResultCode());
    }
}
