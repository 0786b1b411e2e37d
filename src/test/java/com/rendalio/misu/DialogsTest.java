package com.rendalio.misu;

import static com.rendalio.misu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rendalio.misu.activity.FeedbackHistoryActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.OrderActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.activity.ShareGoodsActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.activity.SubmitOrderActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.activity.TurnChainActivity;
import com.rendalio.misu.dialog.CategoryShowDialog;
import com.rendalio.misu.dialog.FeedbackInfoDIalog;
import com.rendalio.misu.dialog.QuickReCallDialog;
import com.rendalio.misu.entity.RequestClipbaordGood;
import com.rendalio.misu.entity.RequestGetMobileCode;
import com.rendalio.misu.entity.RequestUserLogin;
import com.rendalio.misu.entity.SearchGoodEntity;
import com.rendalio.misu.entity.SignInfo;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CheckCouponDialog;
import app.dialog.FreeOrderDialog;
import app.dialog.GoodShareDialog;
import app.dialog.GuideDialog;
import app.dialog.ShakyDialog;
import app.dialog.UpdateAppDialog;
import app.event.LoginSession;
import app.net.ApiClient;
import app.net.ApiService;
import app.util.PushNotificationHandler;

import misu.backend.MisuBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs and popups (D01-D30) and the push display (A06), each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<Activity> hostController;
    private Activity host;
    private MisuApplication app;

    @Before
    public void server() throws Exception {
        Screens.backend();
        // The blankj utils follow activities through the test's own application.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        MisuApplication.userId = 0;
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
        app = (MisuApplication) host.getApplication();
    }

    @After
    public void logout() {
        MisuApplication.userId = 0;
    }

    /** The account of this mobile (a new one unless seeded), signed in as a login leaves it. */
    private static void signIn(String mobile) {
        MisuApplication.mobile = Long.parseLong(mobile);
        ApiService api = ApiClient.getInstance().getApiService();
        api.getMobileCode(new RequestGetMobileCode("1", "abcd")).blockingFirst();
        new LoginSession(api.userLogin(new RequestUserLogin("", "1", "", MisuBackend.mobileCode(mobile), "1", "u", "")).blockingFirst());
    }

    /** Copies text and brings the app back to the front, as a user coming back from another app does. */
    private void copyAndReturn(String text) {
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", text));
        // restart() starts the activity again as well.
        hostController.pause().stop().restart().resume();
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean dialogShown(Class<? extends Dialog> type) throws InterruptedException {
        return Screens.await(() -> shown(type) != null);
    }

    /** The dialog of this type that is showing, whichever was shown last. */
    private static Dialog shown(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null);
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void print(String title, View v) {
        System.out.println("== " + title);
        for (String t : texts(v)) System.out.println("   " + t);
    }

    private static boolean shows(View v, String text) throws InterruptedException {
        return Screens.await(() -> texts(v).stream().anyMatch(t -> t.contains(text)));
    }

    /** Clicks the nearest clickable view around the visible text. */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** D01: the goods card's turn-chain, share and buy buttons open their screens. */
    @Test
    public void clipboardGoodsCardButtonsOpenTurnChainShareAndDetail() throws Exception {
        signIn("13900000601");
        copyAndReturn("【淘宝】tb1001 花漾玻尿酸补水面膜");
        assertTrue(Screens.await(() -> app.goodDetailDialog != null));
        GoodShareDialog card = app.goodDetailDialog;
        print("goods card", root(card));
        card.findViewById(R.id.tvTurnChain).performClick();
        assertEquals(TurnChainActivity.class.getName(), started(host));
        card.findViewById(R.id.tvShare).performClick();
        assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(ShareGoodsActivity.class.getName(), started(host));
        card.findViewById(R.id.tvBtnGoToGoodDetail).performClick();
        assertEquals(GoodDetailActivity.class.getName(), started(host));
        assertFalse(card.isShowing());
    }

    /** D02: text that is not a goods item offers a platform search; a link without offer says so. */
    @Test
    public void clipboardTextWithoutGoodsOffersThePlatformSearch() throws Exception {
        copyAndReturn("夏季新款凉鞋女");
        assertTrue(Screens.await(() -> app.productDialog != null));
        print("no goods", root(app.productDialog));
        assertTrue(texts(root(app.productDialog)).contains("未识别到商品"));
        click(root(app.productDialog), "京东");
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getExtras().toString().contains("夏季新款凉鞋女"));
        assertFalse(app.productDialog.isShowing());
        copyAndReturn("https://m.example.com/item?id=77 好物推荐");
        assertTrue(Screens.await(() -> app.productDialog.isShowing()));
        assertTrue(texts(root(app.productDialog)).contains("您期望购买的商品暂无优惠信息"));
        assertFalse(texts(root(app.productDialog)).contains("未识别到商品"));
    }

    /** D03: closing the first goods card checks the coupon and shows the red packet it earns. */
    @Test
    public void firstCouponCheckShowsARedPacket() throws Exception {
        signIn("13900000603");
        copyAndReturn("【淘宝】tb1001 花漾玻尿酸补水面膜");
        assertTrue(Screens.await(() -> app.goodDetailDialog != null));
        app.goodDetailDialog.findViewById(R.id.ivClose).performClick();
        assertTrue(dialogShown(CheckCouponDialog.class));
        Dialog packet = shown(CheckCouponDialog.class);
        print("red packet", root(packet));
        assertTrue(texts(root(packet)).contains("亲您首次查券"));
        assertEquals("tb1001", SPUtils.getInstance().getString("clipText").split(" ")[0].replace("【淘宝】", ""));
    }

    /** D04: a copied F- code asks to help the friend's free order; helping succeeds. */
    @Test
    public void freeOrderCodeHelpsTheFriend() throws Exception {
        signIn("13900000604");
        copyAndReturn("F-0000");
        assertTrue(Screens.await(() -> app.textDialog != null && app.textDialog.isShowing()));
        View popup = root(app.textDialog);
        print("free-order code", popup);
        click(popup, "帮助");
        assertTrue(shows(popup, "恭喜你，免单成功"));
        assertEquals("F-0000", SPUtils.getInstance().getString("clipText"));
    }

    /** D05: a copied C- code shows the sender's red packet; taking it shows the amount and the earnings link. */
    @Test
    public void shareCodeRedPacketIsReceived() throws Exception {
        signIn("13900000605");
        copyAndReturn("C-10000");
        assertTrue(Screens.await(() -> app.redBagDialog != null && app.redBagDialog.isShowing()));
        View packet = root(app.redBagDialog);
        assertTrue(shows(packet, "小蜜"));
        click(packet, "立即领取");
        assertTrue(shows(packet, "0.88"));
        print("red packet", packet);
        click(packet, "查看收益");
        assertEquals(ProfittoActivity.class.getName(), started(host));
    }

    /** D06: the settings' global popup shows on the home screen; its image opens its action. */
    @Test
    public void globalPopupOpensItsAction() throws Exception {
        String before = MisuBackend.globalPopups("[{\"type\":\"make_money_tutorial\",\"title\":\"赚钱教程\",\"img\":\""
                + System.getProperty("misu.api") + "img/popup.png\",\"global_popup_show_times\":\"open_every_time\",\"ext\":{\"id\":\"7\"}}]");
        try {
            signIn("13800000000");
            SPUtils.getInstance().put("firstGuide", false);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(dialogShown(ShakyDialog.class));
            print("global popup", root(shown(ShakyDialog.class)));
            shown(ShakyDialog.class).findViewById(R.id.ivMainImg).performClick();
            assertEquals(TeachingActivity.class.getName(), started(main));
        } finally {
            MisuBackend.globalPopups(before);
        }
    }

    /** D07: the splash offers a newer version than the app's; confirming opens the store. */
    @Test
    public void newerVersionIsOfferedAtStart() throws Exception {
        String latest = MisuBackend.latestVersion("1.1.0");
        try {
            SPUtils.getInstance().put("priviteagree", true);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(dialogShown(UpdateAppDialog.class));
            View prompt = root(shown(UpdateAppDialog.class));
            print("update", prompt);
            assertTrue(texts(prompt).contains("1.1.0"));
            prompt.findViewById(R.id.tvBtnConfirm).performClick();
            assertEquals("https://android.myapp.com/myapp/detail.htm?apkName=com.rendalio.misu",
                    shadowOf(splash).getNextStartedActivity().getDataString());
        } finally {
            MisuBackend.latestVersion(latest);
        }
    }

    /** D09: the customer service popup shows the WeChat id and copies it. */
    @Test
    public void customerServicePopupCopiesTheWechatId() throws Exception {
        signIn("13800000000");
        MisuApplication.settings = ApiClient.getInstance().getApiService().getSettingInfo(new SignInfo()).blockingFirst().getResult();
        FeedbackHistoryActivity.Companion.start(host);
        FeedbackHistoryActivity history = open(FeedbackHistoryActivity.class, shadowOf(host).getNextStartedActivity());
        history.findViewById(R.id.ivHeaderRight).performClick();
        View popup = history.getCustomerDialog().getContentView();
        print("customer service", popup);
        assertTrue(texts(popup).contains("misu_kefu"));
        ShopScreensTest.find(popup, "复制微信号").performClick();
        assertEquals("misu_kefu", clipboard());
        ShopScreensTest.find(popup, "关闭").performClick();
        assertFalse(history.getCustomerDialog().isShowing());
    }

    /** Opens the detail of a goods item, taps buy, the shop's link opens, and comes back from the shop: the confirm-order bar shows. */
    private ActivityController<GoodDetailActivity> boughtAndBack(String itemId) throws Exception {
        SearchGoodEntity goods = ApiClient.getInstance().getApiService().requestClipboardGood(new RequestClipbaordGood(itemId))
                .blockingFirst().getResult().getProduct_data();
        GoodDetailActivity.startActivity(host, goods);
        ActivityController<GoodDetailActivity> c = Robolectric.buildActivity(GoodDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        c.get().findViewById(R.id.tvBtnBuyNow).performClick();
        assertTrue(c.get().waitingForResume);
        // The shop's link opens (no JD app here: in the browser), after the jump dialog's two seconds.
        assertTrue(Screens.await(() -> shadowOf(c.get()).peekNextStartedActivity() != null));
        Intent shop = shadowOf(c.get()).getNextStartedActivity();
        assertTrue(Intent.ACTION_VIEW.equals(shop.getAction()) && shop.getDataString().endsWith("/" + itemId));
        c.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, c.get().confirmOrderView.getVisibility());
        return c;
    }

    /** D11: after buying, an order the server has is reported found and opens the orders. */
    @Test
    public void orderFoundAfterBuyingOpensTheOrders() throws Exception {
        signIn("13800000000");
        GoodDetailActivity detail = boughtAndBack("jd2001").get();
        detail.confirmOrderView.performClick();
        assertTrue(dialogShown(app.dialog.FindOrderDialog.class));
        View found = root(shown(app.dialog.FindOrderDialog.class));
        print("order found", found);
        assertTrue(texts(found).stream().anyMatch(t -> t.startsWith("已找到您的订单")));
        found.findViewById(R.id.tvBtnShowOrder).performClick();
        assertEquals(OrderActivity.class.getName(), started(detail));
    }

    /** D11: an order not found while the bar's time runs is reported, and can be filed by hand. */
    @Test
    public void orderNotFoundAfterBuyingOffersTheManualFind() throws Exception {
        signIn("13800000000");
        GoodDetailActivity detail = boughtAndBack("jd2003").get();
        // The bar's time runs out (after the shop jump's two seconds) before the order is confirmed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        detail.confirmOrderView.performClick();
        assertTrue(dialogShown(app.dialog.NoFindOrderDialog.class));
        View notFound = root(shown(app.dialog.NoFindOrderDialog.class));
        print("order not found", notFound);
        assertTrue(texts(notFound).contains("暂未查询到订单，请稍后再试"));
        notFound.findViewById(R.id.tvBtnManulFind).performClick();
        assertEquals(SubmitOrderActivity.class.getName(), started(detail));
    }

    /** D12: a fresh install's home guide ends in the sample goods card, which leads on to the home popups. */
    @Test
    public void homeGuideShowsTheSampleCard() throws Exception {
        signIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tap on the guide's mask moves on to the next guide, the last one to the sample card.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            assertTrue(Screens.await(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof aiven.guide.view.layer.GuidView));
            View mask = decor.getChildAt(decor.getChildCount() - 1);
            mask.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            if (ShadowDialog.getLatestDialog() instanceof GuideDialog) break;
        }
        assertTrue(dialogShown(GuideDialog.class));
        View card = root(shown(GuideDialog.class));
        print("guide card", card);
        assertTrue(texts(card).stream().anyMatch(t -> t.startsWith("西遇老爹鞋")));
        card.findViewById(R.id.rlMain).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(1, again.getIntExtra("GlobalPopup", -1));
        assertFalse(SPUtils.getInstance().getBoolean("firstGuide", true));
    }

    /** D16: a converted link's code is copied from the result. */
    @Test
    public void linkConversionResultCopiesTheCode() throws Exception {
        signIn("13800000000");
        TurnChainActivity.Companion.start(host, "https://item.taobao.com/item.htm?id=tb1004");
        TurnChainActivity chain = open(TurnChainActivity.class, shadowOf(host).getNextStartedActivity());
        chain.findViewById(R.id.tvSumbit).performClick();
        assertTrue(Screens.await(() -> chain.getMTurnChainResultDialog().isShowing()));
        View result = root(chain.getMTurnChainResultDialog());
        assertTrue(shows(result, "转链接成功"));
        print("turn chain result", result);
        result.findViewById(R.id.tvCopyLink).performClick();
        assertTrue(clipboard().startsWith("复制这条信息￥"));
    }

    /** D19 + F12: the home category chooser lists a category's children; a child searches for itself. */
    @Test
    public void categoryChooserSearchesTheChosenCategory() throws Exception {
        signIn("13800000000");
        SPUtils.getInstance().put("firstGuide", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.await(() -> main.jingXuanFragment.ivCategory != null && com.rendalio.misu.fragment.JingXuanFragment.getCategoryDialog(main.jingXuanFragment) != null));
        main.jingXuanFragment.ivCategory.performClick();
        CategoryShowDialog chooser = com.rendalio.misu.fragment.JingXuanFragment.getCategoryDialog(main.jingXuanFragment);
        assertTrue(shows(chooser, "食品"));
        click(chooser, "食品");
        assertTrue(shows(chooser, "坚果"));
        Screens.print("categories", main);
        click(chooser, "坚果");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getExtras().toString().contains("坚果"));
    }

    /** The XPopup layer of this type over the activity's content. */
    private static <T extends View> T popup(Activity a, Class<T> type) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        return null;
    }

    /** D21 + D29: a feedback's conversation shows its replies; follow-ups sent from it and from the quick reply join it. */
    @Test
    public void feedbackConversationAndQuickReply() throws Exception {
        signIn("13900000621");
        FeedbackHistoryActivity.Companion.start(host);
        FeedbackHistoryActivity history = open(FeedbackHistoryActivity.class, shadowOf(host).getNextStartedActivity());
        View screen = history.getWindow().getDecorView();
        assertTrue(shows(screen, "订单返利什么时候到账？"));
        click(screen, "订单返利什么时候到账？");
        FeedbackInfoDIalog talk = popup(history, FeedbackInfoDIalog.class);
        assertTrue(shows(talk, "您好，确认收货后次月25日结算到账。"));
        talk.getEtRecall().setText("还没有到账");
        talk.getEtRecall().onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Screens.await(() -> talk.getParent() == null));
        click(screen, "追问");
        QuickReCallDialog quick = popup(history, QuickReCallDialog.class);
        quick.getRecallInput().setText("麻烦尽快处理");
        quick.getRecallInput().onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Screens.await(() -> quick.getParent() == null));
        assertTrue(shows(screen, "麻烦尽快处理"));
        click(screen, "查看详情");
        FeedbackInfoDIalog again = popup(history, FeedbackInfoDIalog.class);
        assertTrue(shows(again, "麻烦尽快处理"));
        print("conversation", again);
        assertTrue(texts(again).contains("还没有到账"));
    }

    /** D27: the orders' platform filter keeps only the chosen platform's orders. */
    @Test
    public void orderPlatformFilterKeepsThatPlatform() throws Exception {
        signIn("13800000000");
        OrderActivity.Companion.start(host);
        OrderActivity orders = open(OrderActivity.class, shadowOf(host).getNextStartedActivity());
        View screen = orders.getWindow().getDecorView();
        assertTrue(shows(screen, "花漾玻尿酸补水面膜 20片装"));
        orders.findViewById(R.id.flMain).performClick();
        assertTrue(shows(orders.getPopupView(), "京东"));
        click(orders.getPopupView(), "京东");
        click(orders.getPopupView(), "确定");
        assertTrue(Screens.await(() -> !texts(screen).contains("花漾玻尿酸补水面膜 20片装")));
        assertTrue(shows(screen, "20000毫安充电宝 双向快充"));
        Screens.print("jd orders", orders);
    }

    /** A06: a free-order push is shown as a notification and brings up the free-order popup. */
    @Test
    public void freeOrderPushShowsTheNotificationAndThePopup() throws Exception {
        UMessage push = new UMessage(new JSONObject("{\"msg_id\":\"1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"免单资格\",\"text\":\"您获得了免单活动参与资格\",\"ticker\":\"免单\",\"after_open\":\"go_custom\",\"custom\":\"\"},"
                + "\"extra\":{\"open_type\":\"free_order_activity\",\"title\":\"获得免单活动参与资格通知\",\"create_time\":\"1700000000\"}}"));
        Notification n = new PushNotificationHandler().getNotification(app, push);
        assertEquals("upush_default", n.getChannelId());
        assertTrue(dialogShown(FreeOrderDialog.class));
        View popup = root(shown(FreeOrderDialog.class));
        print("free-order popup", popup);
        assertTrue(texts(popup).contains("手撕面包 早餐整箱 2斤"));
    }
}
