/*
 * Exercises the app's helpers directly: price, time and number formatting, RSA, list
 * serialisation, request signing and image targets. It then covers the first-run guide overlay on
 * the home tab and the routers that turn a button or a message into a started screen. The
 * formatting and crypto tests call the helpers as plain functions and compare exact strings or
 * round trips. The screen tests either build activities with Robolectric and read the intents they
 * start, or hand a lambda that takes a host activity to MoreScreensTest.startedLater and check the
 * activity it returns. MisuApplication statics set by a test are shared by all tests, so the
 * signing test puts its latitude back to null.
 */
package com.rendalio.misu;

import static com.rendalio.misu.MoreScreensTest.startedLater;
import static com.rendalio.misu.Screens.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.ReceiveCashActivity;
import com.rendalio.misu.activity.SecondActivityAcitivity;
import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.entity.MessageV2Entity;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import aiven.guide.view.layer.GuidView;
import app.dialog.GuideDialog;
import app.net.ApiConstants;
import app.net.RequestSignUtil;
import app.net.SignInterceptor;
import app.util.ActionRouter;
import app.util.AdaptiveBitmapTarget;
import app.util.CommonUtils;
import app.util.MessageRouter;
import app.util.NumberUtils;
import app.util.PriceFormatter;
import app.util.RsaCrypto;
import app.util.ScaleToWidthTarget;
import app.util.SerializeUtils;
import app.util.ShopLinkOpener;
import app.util.TimeUtils;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The helpers (U03-U05, U07) and the link and open-screen callbacks (R04, R06); the OAID and analytics hooks are in HooksTest. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest extends AppTestCase {

    /**
     * Builds epoch millis for a wall-clock time in Asia/Shanghai, whatever the JVM's default zone
     * is. clear() drops the current time's seconds and millis. Calendar months start at 0, hence m
     * - 1. For example, (2023, 11, 15, 0, 30) is 2023-11-14 16:30 UTC.
     */
    private static long shanghai(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTimeInMillis();
    }

    /** U03: prices keep their prefix and round half-up; text without digits passes through. */
    @Test
    public void priceFormatterRoundsAndKeepsThePrefix() {
        // Rounding is half-up at the third decimal, so 12.345 becomes 12.35 and keeps its ¥
        // prefix. A whole number gains .00, and text with no digits, or empty text, comes back
        // unchanged.
        assertEquals("¥12.35", PriceFormatter.INSTANCE.formatPriceTwoDecimals("¥12.345"));
        assertEquals("299.00", PriceFormatter.INSTANCE.formatPriceTwoDecimals("299"));
        assertEquals("暂无", PriceFormatter.INSTANCE.formatPriceTwoDecimals("暂无"));
        assertEquals("", PriceFormatter.INSTANCE.formatPriceTwoDecimals(""));
        // The one-decimal form also rounds half-up: 3.56 gives 3.6 and 4.75 gives 4.8.
        assertEquals("3.6", PriceFormatter.INSTANCE.formatPriceOneDecimal("3.56"));
        assertEquals("4.8", PriceFormatter.INSTANCE.formatPriceOneDecimal("4.75"));
    }

    /** U03: server seconds become Shanghai dates; a countdown's seconds read as hours, minutes and seconds left. */
    @Test
    public void timeUtilsFormatServerSecondsAndCountdowns() {
        // Half past midnight in Shanghai is still the previous day in UTC, so the expected dates
        // hold only if the helpers format in a UTC+8 zone.
        long night = shanghai(2023, 11, 15, 0, 30) / 1000;
        assertEquals("2023.11.15", TimeUtils.formatDotDate("" + night));
        // A dashed date is not a count of seconds, and it yields empty text.
        assertEquals("", TimeUtils.formatDotDate("2023-11-15"));
        assertEquals("2023-11-15 00:30", TimeUtils.formatSecondsDateTime(night));
        assertEquals("2023-11-15", TimeUtils.formatSecondsDate(night));
        // 3661 seconds is 1 h, 1 min and 1 s, each part zero-padded to two digits.
        assertEquals("01:01:01", TimeUtils.formatSecondsTime(3661));
        assertEquals("00:00:59", TimeUtils.formatSecondsTime(59));
        // 7205 = 2 × 3600 + 5, so the duration reads 02:00:05.
        assertEquals("02:00:05", TimeUtils.formatDuration(7205));
    }

    /** U03: only plain digits are whole numbers, only digits-dot-digits decimals (what BigDecimal then parses). */
    @Test
    public void numberUtilsTellWholeNumbersFromDecimals() {
        // isInteger accepts only unsigned digits; a minus sign, empty text and null all give
        // false.
        assertTrue(NumberUtils.isInteger("86400"));
        assertFalse(NumberUtils.isInteger("-3"));
        assertFalse(NumberUtils.isInteger(""));
        assertFalse(NumberUtils.isInteger(null));
        // isDecimal needs a dot with digits on both sides, so a comma or a bare integer fails.
        assertTrue(NumberUtils.isDecimal("0.85"));
        assertFalse(NumberUtils.isDecimal("0,85"));
        assertFalse(NumberUtils.isDecimal("85"));
        // getNumber yields 0 for text that is not a whole number, such as 1.5.
        assertEquals(86400, NumberUtils.getNumber("86400"));
        assertEquals(0, NumberUtils.getNumber("1.5"));
    }

    /** U03: the popup-once-a-day check splits at local midnight; money left floors to cents; countdown millis read as a clock. */
    @Test
    public void commonUtilsDaysAmountsAndCountdowns() {
        // The default-zone calendar is used because the day split is at local midnight. set()
        // fixes the time at 00:00:01 but leaves the millis of now in place.
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 9, 0, 0, 1);
        long morning = c.getTimeInMillis();
        // 00:00:01 plus 86 398 s is 23:59:59 on the same day, even with the leftover millis; two
        // seconds earlier is 23:59:59 on the day before.
        assertTrue(CommonUtils.INSTANCE.isSameDay(morning, morning + (24 * 3600 - 2) * 1000L));
        assertFalse(CommonUtils.INSTANCE.isSameDay(morning, morning - 2000L));
        // What the cash screen shows as still missing: amount minus received, as doubles.
        assertEquals("0.01", CommonUtils.INSTANCE.formatDecimal(10.0 - 9.99));
        assertEquals("0.1", CommonUtils.INSTANCE.formatDecimal(10.0 - 9.9));
        assertEquals("1.23", CommonUtils.INSTANCE.formatDecimal(1.239));
        assertEquals("10", CommonUtils.INSTANCE.formatDecimal(10.0));
        // 3 661 000 ms is 1 h, 1 min and 1 s.
        assertEquals("01:01:01", CommonUtils.INSTANCE.formatMillis(3_661_000));
    }

    /** U04: what is encrypted in blocks under the public key comes back whole under the private key; a signature verifies only its own text. */
    @Test
    public void rsaRoundTripsLongTextAndVerifiesSignatures() throws Exception {
        // A fresh key pair is made on each run, so no check depends on a fixed key.
        KeyPair keys = RsaCrypto.generateRsaKeyPair();
        StringBuilder text = new StringBuilder();
        // Thirty copies of a 33-byte UTF-8 snippet make nearly 1000 bytes, more than a single RSA
        // block holds. encrypt must therefore split the text, and decrypt must join the blocks
        // back in order.
        for (int i = 0; i < 30; i++) text.append("{\"uid\":\"10000\",\"城市\":\"杭州\"}");
        String sealed = RsaCrypto.encrypt(text.toString(), keys.getPublic());
        // The city text must not appear in the output, showing that the result is not the plain
        // text.
        assertFalse(sealed.contains("杭州"));
        assertEquals(text.toString(), RsaCrypto.decrypt(sealed, keys.getPrivate()));
        String sign = RsaCrypto.sign("uid=10000", keys.getPrivate());
        assertTrue(RsaCrypto.verify("uid=10000", keys.getPublic(), sign));
        // Changing one digit of the signed text must fail verification.
        assertFalse(RsaCrypto.verify("uid=10001", keys.getPublic(), sign));
    }

    /** U04: the life-search history survives its Base64 round trip in order. */
    @Test
    public void searchHistorySerialisesAndComesBackInOrder() throws Exception {
        // List equality checks both the contents and their order, so the round trip must keep the
        // mixed Chinese and ASCII entries in sequence.
        List<String> history = new ArrayList<>(Arrays.asList("肯德基", "奶茶", "coffee"));
        String stored = SerializeUtils.encodeList(history);
        assertEquals(history, SerializeUtils.decodeList(stored));
    }

    /** U04: a signed request keeps its own query and carries the device, time, location and the sign made from that time. */
    @Test
    public void signedRequestCarriesItsTimestampSignAndLocation() throws Exception {
        // The interceptor reads mobile and latitude from MisuApplication statics. The latitude is
        // set back to null at the end so later tests see none.
        MisuApplication.mobile = 13800000000L;
        MisuApplication.location.setLatitude("30.27");
        List<Request> sent = new ArrayList<>();
        // The second interceptor ends the chain. It records the request as SignInterceptor rewrote
        // it and answers 200 with an empty JSON body, so no connection is made.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SignInterceptor()).addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
        client.newCall(new Request.Builder().url("http://api.example/goods/list?page=2").build()).execute().close();
        HttpUrl url = sent.get(0).url();
        long time = Long.parseLong(url.queryParameter("timestamp"));
        // The timestamp is in seconds and must lie within five seconds of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 5);
        assertEquals("2", url.queryParameter("page"));
        assertEquals("13800000000", url.queryParameter("mobile"));
        // udid is the MD5 hex of the Android ID.
        assertEquals(EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()), url.queryParameter("udid"));
        assertEquals("30.27", url.queryParameter("latitude"));
        // sign is MD5 of the lowercase MD5 of buildSignature(time) followed by SIGN_SECRET,
        // lowercased again. Because it is rebuilt from the request's own timestamp, the check
        // holds whatever second the request was sent in.
        assertEquals(EncryptUtils.encryptMD5ToString(EncryptUtils.encryptMD5ToString(RequestSignUtil.buildSignature(time)).toLowerCase()
                + ApiConstants.SIGN_SECRET).toLowerCase(), url.queryParameter("sign"));
        // The signed string starts with a 0 followed by the mobile set above.
        assertTrue(RequestSignUtil.buildSignature(time).startsWith("013800000000"));
        MisuApplication.location.setLatitude(null);
    }

    /** U05: a bitmap scales its view's height to the view's width; the preview shows a long image in the zoomable view, else in the plain one. */
    @Test
    public void imageTargetsScaleToWidthAndPickTheLongImageView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView banner = new ImageView(host);
        banner.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view is 300 wide and the bitmap is 100×40, so the height becomes 300 × 40 / 100 =
        // 120.
        new ScaleToWidthTarget(banner).onResourceReady(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888), null);
        assertEquals(120, banner.getLayoutParams().height);
        assertNotNull(banner.getDrawable());
        SubsamplingScaleImageView longView = new SubsamplingScaleImageView(host);
        ImageView plain = new ImageView(host);
        AdaptiveBitmapTarget preview = new AdaptiveBitmapTarget(null, new ImageView(host), longView, plain);
        // For a bitmap 100 wide, a height of 301 goes to the zoomable view and a height of 300 to
        // the plain one, so the switch lies between those two heights.
        preview.onResourceReady(Bitmap.createBitmap(100, 301, Bitmap.Config.ARGB_8888), null);
        assertEquals(View.VISIBLE, longView.getVisibility());
        assertEquals(View.GONE, plain.getVisibility());
        preview.onResourceReady(Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888), null);
        assertEquals(View.GONE, longView.getVisibility());
        assertNotNull(plain.getDrawable());
    }

    /**
     * GuidView adds itself as a direct child of the decor view, so only that level is scanned.
     */
    private static List<GuidView> guides(Activity a) {
        List<GuidView> out = new ArrayList<>();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof GuidView) out.add((GuidView) decor.getChildAt(i));
        return out;
    }

    /** Taps the guide's mask away from its highlight and tip (its top right corner). */
    private static void tapAside(GuidView guide) {
        // Only ACTION_UP is sent, because GuidView acts on the up event. The point 2 px in from
        // the top and right edges is taken to be outside both the highlight and the tip, so the
        // listener's shouldShow decides whether to step on.
        long now = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, guide.getWidth() - 2, 2, 0));
    }

    /** U07: on the first run the home tab lays its guide over the window; each tap aside steps to the next, and the last opens the sample-goods dialog. */
    @Test
    public void firstRunGuideOnHomeStepsThroughItsLayers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly one GuidView must be on the window at a time.
        assertTrue(Screens.await(() -> guides(main).size() == 1));
        Screens.print("guide 1", main);
        GuidView first = guides(main).get(0);
        tapAside(first);
        // After a tap the count is still one, but the overlay is a different instance, so each
        // step replaces the overlay.
        assertEquals(1, guides(main).size());
        GuidView second = guides(main).get(0);
        assertNotSame(first, second);
        tapAside(second);
        assertNotSame(second, guides(main).get(0));
        tapAside(guides(main).get(0));
        // After the third tap no overlay remains, and the latest dialog must be a GuideDialog that
        // is showing.
        assertTrue(guides(main).isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static MessageV2Entity.Message message(String openType, String url, String title) {
        // Only the id, the URL, the title and the open type are filled in; every other argument is
        // an empty string, zero or false.
        return new MessageV2Entity.Message("m1", "", url, "", 0, 0, 0, 0, 0, 0, title, 0, 0, false, openType, "", "", "", "");
    }

    /** R04: a converted link opens by platform: the in-app page with its title, or the browser with https added to a bare host. */
    @Test
    public void convertedLinksOpenByPlatform() throws Exception {
        // Screens.signIn runs first, so the routers act for a signed-in user.
        Screens.signIn();
        // native_browser opens an in-app screen whose intent carries the url and the title taken
        // from the button JSON.
        Activity web = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"native_browser\",\"title\":\"夏日会场\",\"url\":\"https://s.example/summer\"}")));
        Screens.print("native_browser", web);
        assertEquals("https://s.example/summer", web.getIntent().getStringExtra("url"));
        assertEquals("夏日会场", web.getIntent().getStringExtra("title"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionRouter.handleAction(host, button("{\"type\":\"external_browser\",\"url\":\"m.example.com/a\"}"));
        assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://m.example.com/a", view.getDataString());
        // When the same type arrives as a message, an explicit http scheme is kept as it is.
        MessageRouter.INSTANCE.openMessage(host, message("external_browser", "http://m.example.com/b", "t"));
        assertTrue(Screens.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals("http://m.example.com/b", shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** R06: each small callback opens the screen its answer names. */
    @Test
    public void answeredRequestsOpenTheirScreens() throws Exception {
        Screens.signIn();
        // good_coupon_live opens SecondActivityAcitivity with a BtnBean parcelled under the type
        // extra.
        Activity menu = startedLater(h -> MessageRouter.INSTANCE.openMessage(h, message("good_coupon_live", "", "")));
        BtnBean type = menu.getIntent().getParcelableExtra("type");
        assertEquals(SecondActivityAcitivity.class, menu.getClass());
        assertNotNull(type);
        assertEquals(ReceiveCashActivity.class, startedLater(h -> MessageRouter.INSTANCE.openMessage(h, message("cash_activity", "", ""))).getClass());
        // The numeric id in ext reaches the intent as a string.
        Activity free = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"free_order_activity\",\"ext\":{\"id\":3860001003}}")));
        assertEquals(FreeOrderActivity.class, free.getClass());
        assertEquals("3860001003", free.getIntent().getStringExtra("id"));
        // local_life_cps builds a URL that ends in wap/activity/ plus the act_id, here 77, and
        // passes the title along.
        Activity life = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"local_life_cps\",\"title\":\"霸王餐\",\"ext\":{\"act_id\":\"77\"}}")));
        assertTrue(life.getIntent().getStringExtra("url").endsWith("wap/activity/77"));
        assertEquals("霸王餐", life.getIntent().getStringExtra("title"));
        // submitSignInfo takes only the host activity, so the method reference fits startedLater
        // directly; the screen it opens must be WebviewActivity with that title.
        Activity pdd = startedLater(ShopLinkOpener::submitSignInfo);
        assertEquals(WebviewActivity.class, pdd.getClass());
        assertEquals("拼多多授权", pdd.getIntent().getStringExtra("title"));
        Screens.print("pdd auth", pdd);
    }
}
