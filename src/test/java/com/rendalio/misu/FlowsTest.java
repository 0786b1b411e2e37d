package com.rendalio.misu;

import static com.rendalio.misu.Screens.find;
import static com.rendalio.misu.Screens.button;
import static com.rendalio.misu.Screens.next;
import static com.rendalio.misu.Screens.shows;
import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.Screens.tap;
import static com.rendalio.misu.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.ReceiveCashActivity;
import com.rendalio.misu.activity.SearchActivity;
import com.rendalio.misu.entity.LocationEntity;
import com.rendalio.misu.entity.RequestShareCount;
import com.rendalio.misu.fragment.LifeGoodsFragment;

import java.util.function.Supplier;

import app.net.ApiClient;
import app.util.ActionRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local-life list and its filters (F03, D22-D24), sharing goods (S51), uploading an order number (S53, F41) and the cash received dialog (D15). */
@RunWith(RobolectricTestRunner.class)
public class FlowsTest extends AppTestCase {

    @After
    public void resetLocation() {
        MisuApplication.location = new LocationEntity();
    }

    /** The 美食 merchant list of the 生活 tab, where the location looked up at start is in Beijing. */
    private static LifeGoodsFragment beijingFood() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MisuApplication.location.setCity("北京市");
        MisuApplication.location.setLatitude("39.930000");
        MisuApplication.location.setLongitude("116.450000");
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.await(() -> main.lifeFragment.isAdded()));
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(shows(main, "老街火锅（三里屯店）"));
        // The header scrolled away, as each filter tap asks MainActivity to do, so the filter bar is on screen.
        main.lifeFragment.adjustAppBarOffset();
        LifeGoodsFragment food = (LifeGoodsFragment) main.lifeFragment.getPagerAdapter().getItem(0);
        int[] bar = new int[2];
        assertTrue(Screens.await(() -> {
            food.getLlTips().getLocationInWindow(bar);
            return bar[1] < main.getWindow().getDecorView().getHeight() / 2;
        }));
        return food;
    }

    /** Waits until the merchant list shows the one shop and not the other. */
    private static boolean lists(LifeGoodsFragment list, String shown, String hidden) throws Exception {
        View goods = list.getRvGoods();
        boolean ok = Screens.await(() -> goods.getVisibility() == View.VISIBLE && find(goods, shown) != null && find(goods, hidden) == null);
        Screens.print(shown, list.requireActivity());
        return ok;
    }

    /** Taps the row of the filter popup, once the popup shows it. */
    private static void choose(Supplier<View> popup, String row) throws Exception {
        assertTrue(Screens.await(() -> popup.get() != null && find(popup.get(), row) != null));
        tapRow(popup.get(), row);
    }

    /** F03: the 美食 tab lists the food merchants of the located city only. */
    @Test
    public void localLifeListsTheCitysMerchants() throws Exception {
        LifeGoodsFragment food = beijingFood();
        assertTrue(lists(food, "甜心甜品（国贸店）", "欢唱KTV（中关村店）"));
        assertNull(find(food.getRvGoods(), "川味小馆（南京东路店）"));
    }

    /** D22: a category picked in the category filter leaves only its merchants. */
    @Test
    public void categoryFilterLeavesTheCategorysMerchants() throws Exception {
        LifeGoodsFragment food = beijingFood();
        food.requireView().findViewById(R.id.llClassification).performClick();
        choose(food::getCategoriesView, "甜品饮品");
        assertTrue(lists(food, "甜心甜品（国贸店）", "老街火锅（三里屯店）"));
        assertEquals("甜品饮品", food.getTvClassification().getText().toString());
    }

    /** D23: a business area picked in the region filter leaves only its merchants. */
    @Test
    public void regionFilterLeavesTheAreasMerchants() throws Exception {
        LifeGoodsFragment food = beijingFood();
        food.requireView().findViewById(R.id.llBusiness).performClick();
        choose(food::getBusinessView, "朝阳区");
        choose(food::getBusinessView, "三里屯");
        assertTrue(lists(food, "老街火锅（三里屯店）", "甜心甜品（国贸店）"));
    }

    /** D24: a deal type picked in the sort / deal-type filter leaves only merchants with that deal. */
    @Test
    public void dealTypeFilterLeavesTheVouchers() throws Exception {
        LifeGoodsFragment food = beijingFood();
        food.requireView().findViewById(R.id.llDiscount).performClick();
        choose(food::getDealTypeView, "代金券");
        assertTrue(lists(food, "甜心甜品（国贸店）", "老街火锅（三里屯店）"));
    }

    /** S51: 分享赚 on a goods detail opens the share screen, whose copy button copies the goods' share code. */
    @Test
    public void shareFromDetailCopiesTheShareCode() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity search = started(h -> SearchActivity.launchWithKeyWord(h, "坚果"));
        assertTrue(shows(search, "良品每日坚果大礼包 30袋"));
        tapRow(search.getWindow().getDecorView(), "良品每日坚果大礼包 30袋");
        GoodDetailActivity detail = (GoodDetailActivity) next(search);
        assertTrue(Screens.await(() -> detail.hasShareCode));
        detail.findViewById(R.id.tvShare).performClick();
        Activity share = next(detail);
        assertTrue(shows(share, "下单口令: " + detail.passwordLong));
        tap(share.getWindow().getDecorView(), "仅复制口令");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(detail.passwordLong, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** S53 + F41: an order number with its payment time is submitted and then listed among the orders. */
    @Test
    public void uploadedOrderNumberIsListed() throws Exception {
        signIn("13900000053");
        Activity upload = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"upload_order_number\"}")));
        assertTrue(shows(upload, "上传单号"));
        ((EditText) upload.findViewById(R.id.etInputTaoBaoOrderNumber)).setText("987654321012");
        upload.findViewById(R.id.flChooseTime).performClick();
        tap(upload.getWindow().getDecorView(), "确定");
        upload.findViewById(R.id.tvBtnSubmit).performClick();
        assertTrue(Screens.await(upload::isFinishing));
        Activity orders = next(upload);
        assertTrue(shows(orders, "找回的订单（待同步）"));
    }

    /** D15: when friends' red bags complete the cash activity, the cash screen shows the received dialog. */
    @Test
    public void finishedCashActivityShowsTheReceivedDialog() throws Exception {
        signIn("13900000015");
        String code = MisuApplication.user.getInviteCode();
        MisuApplication.userId = 0;
        for (int i = 0; i < 12; i++) {
            ApiClient.getInstance().getApiService().postShareCount(new RequestShareCount(code)).blockingFirst();
        }
        signIn("13900000015");
        ReceiveCashActivity cash = (ReceiveCashActivity) started(ReceiveCashActivity.Companion::start);
        assertTrue(Screens.await(() -> ReceiveCashActivity.Companion.getReceiveSuccessDialog(cash) != null));
        Dialog received = ReceiveCashActivity.Companion.getReceiveSuccessDialog(cash);
        assertTrue(received.isShowing());
        Screens.print("received", cash);
        assertEquals("10.00", ((TextView) received.findViewById(R.id.tvMoney)).getText().toString());
    }
}
