/*
 * Calls each router from a bare host activity and checks the intents it starts: the target class,
 * the extras, the action and the data URI. Before each test, the backend is started, the user is
 * logged out (user id 0) and the relation id is cleared. Tests that need a login set the user id
 * themselves. Package installs through the shadow package manager decide whether a link goes to an
 * installed app or to its fallback. Most reads use `next()`, which consumes the start, so each
 * assertion sees only the start that followed the last one.
 */
package com.rendalio.misu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;

import java.io.File;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.MessageDetailActivity;
import com.rendalio.misu.activity.SplashActivity;
import com.rendalio.misu.activity.TeachingActivity;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MessageV2Entity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.listener.NotificationClickHandler;
import app.util.ActionRouter;
import app.util.MessageRouter;
import app.util.ImageSaver;
import app.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.util.ShopLinkOpener;

/** The routers: each type or open_type opens the screen or URL it names. */
@RunWith(RobolectricTestRunner.class)
public class RoutersTest {
    /**
     * The controller is kept so that one test can drive the host through pause, stop and restart.
     */
    private ActivityController<Activity> hostController;
    private Activity host;

    @Before
    public void server() throws Exception {
        Screens.backend();
        MisuApplication.userId = 0;
        MisuApplication.user.setRelationId("");
        hostController = Robolectric.buildActivity(Activity.class).setup();
        host = hostController.get();
    }

    /**
     * Consumes the recorded start, so calling it twice returns two different starts, or null once
     * none are left.
     */
    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Builds a button carrying only its type, which is all `ActionRouter` needs for the types used
     * here.
     */
    private static BtnBean button(String type) {
        return new com.google.gson.Gson().fromJson("{\"type\":\"" + type + "\"}", BtnBean.class);
    }

    @Test
    public void actionRouterOpensTheScreenItsTypeNamesAndLoginWhenNeeded() {
        ActionRouter.handleAction(host, button("home"));
        Intent home = next();
        assertEquals(MainActivity.class.getName(), target(home));
        // The home type opens the main screen at tab index 0; -1 would mean the extra is missing.
        assertEquals(0, home.getIntExtra("index", -1));
        ActionRouter.handleAction(host, button("make_money_tutorial"));
        assertEquals(TeachingActivity.class.getName(), target(next()));
        ActionRouter.handleAction(host, button("message"));
        assertEquals(0, next().getIntExtra("messageIndex", -1));
        ActionRouter.handleAction(host, button("feedback"));
        // Feedback needs a login, and the user is logged out here, so the login screen opens
        // instead.
        assertEquals(LoginActivity.class.getName(), target(next()));
    }

    @Test
    public void messageRouterOpensByOpenTypeOnlyWhenLoggedIn() {
        MessageV2Entity.Message message = new MessageV2Entity.Message("c", "", "", "", 0, 7, 0, 0, 0, 0,
                "t", 0, 0, false, "details", "", "", "", "");
        MessageRouter.INSTANCE.openMessage(host, message);
        // Opening a message while logged out always leads to the login screen, whatever its type.
        assertEquals(LoginActivity.class.getName(), target(next()));
        MisuApplication.userId = 1;
        MessageRouter.INSTANCE.openMessage(host, message);
        assertEquals(MessageDetailActivity.class.getName(), target(next()));
        // Switching `open_type` on the same message makes the router open the activity-entrance
        // tab instead of the detail.
        message.open_type = "active_entrances";
        MessageRouter.INSTANCE.openMessage(host, message);
        assertEquals(1, next().getIntExtra("activityEntrance", 0));
    }

    @Test
    public void shopLinksBecomeViewIntentsThroughTheTradeStandIns() throws Exception {
        MisuApplication.userId = 1;
        MisuApplication.user.setRelationId("R9");
        android.content.pm.PackageInfo taobao = new android.content.pm.PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        taobao.applicationInfo = new android.content.pm.ApplicationInfo();
        taobao.applicationInfo.packageName = "com.taobao.taobao";
        // Installing the Taobao package lets the router open the link as a VIEW intent.
        shadowOf(host.getPackageManager()).installPackage(taobao);
        ShopLinkOpener.openTaobaoLink(host, "https://item.taobao.com/item.htm?id=5");
        Intent tb = next();
        assertEquals(Intent.ACTION_VIEW, tb.getAction());
        // The relation id set above is appended to the link as a `relationId` query parameter.
        assertEquals("https://item.taobao.com/item.htm?id=5&relationId=R9", tb.getDataString());
        ShopLinkOpener.openJdLink(host, "https://item.jd.com/8.html");
        // The JD link is opened asynchronously, so the test polls with `peek` before consuming the
        // start.
        assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(Uri.parse("https://item.jd.com/8.html"), next().getData());
    }

    @Test
    public void pushTapRoutesTheMessageInItsExtras() throws Exception {
        MisuApplication.userId = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever the main screen started while launching, so only the push's start is
        // checked below.
        shadowOf(main).clearNextStartedActivities();
        UMessage msg = new UMessage(new JSONObject("{\"msg_id\":\"1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"t\",\"text\":\"x\",\"after_open\":\"go_custom\",\"custom\":\"\"},"
                + "\"extra\":{\"open_type\":\"make_money_tutorial\"}}"));
        // The `open_type` in the push's extra is routed like a button type, here to the tutorial.
        new NotificationClickHandler(main).dealWithCustomAction(main, msg);
        assertEquals(TeachingActivity.class.getName(), target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void shareLinkOpensTheSplashWhichAsksConsentOnceThenOpensMainAndTheSharedGood() throws Exception {
        // Sharing as user 10000 creates a browse id on the server; the call blocks on the IO
        // scheduler until the id arrives.
        MisuApplication.userId = 10000;
        String browseId = app.net.ApiClient.getInstance().getApiService().shareGood(new com.rendalio.misu.entity.RequestShareGood(
                "tb1001", "", "", "", "", "", 1, "1", "", "", "", "", "", null, "面膜", "", "", "", "", ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst().getResult();
        // The user is logged out again before the share link is followed.
        MisuApplication.userId = 0;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("misu://share?browse_id=" + browseId));
        assertEquals(SplashActivity.class.getName(), host.getPackageManager()
                .resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        // A fresh install: the consent first, nothing opens before agreeing; the second link finds it stored.
        for (boolean fresh : new boolean[]{true, false}) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link).setup();
            if (fresh) {
                // On the first pass the consent button must appear, and nothing may start before
                // the user agrees.
                assertTrue(Screens.await(() -> splash.get().findViewById(R.id.tvBtnAgree) != null));
                assertNull(shadowOf(host).peekNextStartedActivity());
                splash.get().findViewById(R.id.tvBtnAgree).performClick();
            }
            // The splash's starts are read through the host's shadow, and the main screen must
            // come first.
            assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
            assertEquals(MainActivity.class.getName(), target(next()));
            // The splash window goes before the server answers with the shared goods.
            splash.pause().stop().destroy();
            assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
            Intent detail = next();
            assertEquals(GoodDetailActivity.class.getName(), target(detail));
            // The detail receives the shared good as a parcelable whose item id is the one shared
            // above.
            assertEquals("tb1001", detail.<com.rendalio.misu.entity.SearchGoodEntity>getParcelableExtra("searchGood").item_id);
        }
    }

    @Test
    public void shareToWeChatSendsTheLinkOnlyWhenWeChatIsInstalled() {
        ShareHelper.share2(host, "http://s.example/g/1", "面膜", "好价", null, SHARE_MEDIA.WEIXIN);
        // Without WeChat installed, sharing starts nothing.
        assertNull(shadowOf(host).peekNextStartedActivity());
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(wechat);
        ShareHelper.share2(host, "http://s.example/g/1", "面膜", "好价", null, SHARE_MEDIA.WEIXIN);
        Intent send = next();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("面膜", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("好价\nhttp://s.example/g/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void savedImageIsWrittenAsJpegUnderTheSaveFolder() throws Exception {
        // A tiny 4×4 bitmap is enough to check where the file goes and what format it has.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File file = ImageSaver.saveBitmap(host, bitmap, 0);
        assertEquals(ImageSaver.saveDir, file.getParent());
        byte[] head = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker, so the file must begin with these two bytes.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
    }

    @Test
    public void copiedGoodsTextOpensTheGoodsDialogOnReturnToTheApp() throws Exception {
        MisuApplication app = (MisuApplication) host.getApplication();
        // The dialog is cleared first, so only this return to the app can set it.
        app.goodDetailDialog = null;
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(android.content.ClipData.newPlainText("", "【淘宝】tb1001 花漾玻尿酸补水面膜"));
        // Sends the host to the background and brings it back, which is when the app checks the
        // clipboard for goods text.
        hostController.pause().stop().restart().start().resume();
        assertTrue(Screens.await(() -> app.goodDetailDialog != null));
    }

    @Test
    public void storeOpensTheTencentStoreWhenInstalledElseItsWebPage() {
        app.util.MarketLauncher.openTencentStore(host);
        // Without the store installed, the router opens the store's web page for this app's
        // package.
        assertEquals("https://android.myapp.com/myapp/detail.htm?apkName=com.rendalio.misu", next().getDataString());
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        store.applicationInfo = new android.content.pm.ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(host.getPackageManager()).installPackage(store);
        app.util.MarketLauncher.openTencentStore(host);
        Intent market = next();
        assertEquals("market://details?id=com.rendalio.misu", market.getDataString());
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());
    }
}
