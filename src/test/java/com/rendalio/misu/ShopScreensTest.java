package com.rendalio.misu;

import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.open;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.Screens.button;
import static com.rendalio.misu.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.BrandGoodsActivity;
import com.rendalio.misu.activity.BrandShopDetailActivity;
import com.rendalio.misu.activity.CategroyActivity;
import com.rendalio.misu.activity.CategroyDetailActivity;
import com.rendalio.misu.activity.CrazyXinTiaoActivity;
import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.LifeSearchActivity;
import com.rendalio.misu.entity.CatsBean;
import com.rendalio.misu.entity.RequestShareGood;
import com.rendalio.misu.entity.RequsetDailyBaoKuan;

import java.util.ArrayList;

import app.net.ApiClient;
import app.util.ActionRouter;
import app.util.ButtonRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods and shop screens (S06-S13, S18, S23, S27, S28), each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest extends AppTestCase {

    @After
    public void resetLocation() {
        MisuApplication.location = new com.rendalio.misu.entity.LocationEntity();
    }

    /** Clicks the list row (or the nearest clickable view) around the visible text. */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String startedClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** S06: a brand's goods list shows that brand's goods; a row opens the goods detail. */
    @Test
    public void brandGoodsListTheBrandsGoods() throws Exception {
        Activity brand = started(h -> BrandGoodsActivity.start(h, "b1", "花漾"));
        assertTrue(shows(brand, "花漾玻尿酸补水面膜 20片装"));
        assertTrue(Screens.texts(brand).contains("花漾"));
        assertTrue(Screens.texts(brand).stream().noneMatch(t -> t.contains("纸尿裤")));
        click(brand, "花漾玻尿酸补水面膜 20片装");
        assertEquals(GoodDetailActivity.class.getName(), startedClass(brand));
    }

    /** S07: a shop page shows the shop's name and its goods. */
    @Test
    public void brandShopShowsTheShopAndItsGoods() throws Exception {
        Activity shop = started(h -> BrandShopDetailActivity.start(h, "s2"));
        assertTrue(shows(shop, "良品零食铺"));
        assertTrue(shows(shop, "柠檬气泡水 24瓶整箱"));
        click(shop, "柠檬气泡水 24瓶整箱");
        assertEquals(GoodDetailActivity.class.getName(), startedClass(shop));
    }

    /** S08 + F11 + F10: 品牌特卖 shows category tabs and brand goods; a brand card opens its shop. */
    @Test
    public void brandSpecialSaleListsBrandsByCategory() throws Exception {
        Activity sale = started(h -> ButtonRouter.routeByName(h, button("{\"name\":\"pptm\"}")));
        assertTrue(shows(sale, "美妆"));
        click(sale, "美妆");
        assertTrue(shows(sale, "花漾"));
        click(sale, "花漾");
        assertEquals(BrandShopDetailActivity.class.getName(), startedClass(sale));
    }

    /** S10: 彩妆系列 shows the makeup brands and goods; picking a brand filters to it. */
    @Test
    public void makeupSeriesFiltersByBrand() throws Exception {
        Activity makeup = started(h -> ButtonRouter.routeByName(h, button("{\"name\":\"czxl\"}")));
        assertTrue(shows(makeup, "花漾玻尿酸补水面膜 20片装"));
        RecyclerView brands = makeup.findViewById(R.id.rvCaiZhuangHeader);
        assertTrue(Screens.await(() -> brands.getChildCount() > 0));
        brands.getChildAt(0).performClick();
        assertTrue(shows(makeup, "已选择：花漾"));
    }

    /** S11: the category grid shows the categories it is given; one opens its detail. */
    @Test
    public void categoryGridShowsTheCategories() throws Exception {
        ArrayList<CatsBean> cats = new ArrayList<>(ApiClient.getInstance().getApiService()
                .getDailyBaoKuan(new RequsetDailyBaoKuan(1, null)).blockingFirst().getCats());
        Activity grid = started(h -> CategroyActivity.start(h, cats));
        RecyclerView rows = grid.findViewById(R.id.rvCategory);
        assertTrue(Screens.await(() -> rows.getChildCount() == cats.size()));
        Screens.print("分类", grid);
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(CategroyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(cats.get(1).getCid(), detail.getStringExtra("catId"));
    }

    /** S13 + F14: 疯狂心跳 shows one tab per hour and the goods of the hour on sale. */
    @Test
    public void crazyHeartbeatShowsTheHoursAndTheirGoods() throws Exception {
        Activity crazy = started(CrazyXinTiaoActivity::start);
        assertTrue(shows(crazy, "抢购中"));
        for (String hour : new String[]{"10:00\n", "15:00\n", "20:00\n"}) {
            assertTrue(Screens.texts(crazy).stream().anyMatch(t -> t.startsWith(hour)));
        }
        // The hour on sale (10:00, 15:00 or 20:00) shows its own goods.
        assertTrue(shows(crazy, Screens.onSaleNow()));
    }

    /** S18 + F16: 免单捡漏 shows the time slots and the running slot's goods; a goods opens its detail. */
    @Test
    public void freeOrderGoodsShowTheRunningSlot() throws Exception {
        signIn();
        Activity free = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"free_order_goods\"}")));
        assertTrue(shows(free, "香辣小零食组合 9.9元包邮"));
        assertTrue(Screens.texts(free).contains("进行中"));
        click(free, "香辣小零食组合 9.9元包邮");
        assertEquals(GoodDetailActivity.class.getName(), startedClass(free));
    }

    /** F16: a 免单捡漏 row that showed a sold-out goods, bound again to one on sale, loses the grey look. */
    @Test
    public void freeOrderRowReboundFromSoldOutLooksOnSale() throws Exception {
        signIn();
        Activity free = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"free_order_goods\"}")));
        assertTrue(shows(free, "香辣小零食组合 9.9元包邮"));
        View row = Screens.find(free.getWindow().getDecorView(), "香辣小零食组合 9.9元包邮");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rows = (RecyclerView) row.getParent();
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(row);
        com.rendalio.misu.entity.SearchGoodEntity goods = ((com.rendalio.misu.adapter.FreeOrderListAdapter) rows.getAdapter()).getData().get(holder.getAdapterPosition());
        int sold = goods.snap_up_quantity;
        goods.snap_up_quantity = goods.goods_total_num;
        rows.getAdapter().onBindViewHolder(holder, holder.getAdapterPosition());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.ivPng)).getColorFilter());
        goods.snap_up_quantity = sold;
        rows.getAdapter().onBindViewHolder(holder, holder.getAdapterPosition());
        assertEquals(null, ((android.widget.ImageView) row.findViewById(R.id.ivPng)).getColorFilter());
        assertEquals(free.getColor(R.color.color_fe4637), ((TextView) row.findViewById(R.id.tvMoney)).getCurrentTextColor());
    }

    /** S23: a share image tapped opens the viewer at that image, counting n/N. */
    @Test
    public void imageViewerOpensAtTheTappedImage() throws Exception {
        // The intent ShareGoodsImageClickListener builds for the second of three share images.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, com.rendalio.misu.activity.ImageActivity.class);
        intent.putExtra("PIC", new String[]{"a.png", "b.png", "c.png"});
        intent.putExtra("pisition", 1);
        Activity viewer = open(com.rendalio.misu.activity.ImageActivity.class, intent);
        assertTrue(shows(viewer, "2/3"));
    }

    /** S23: 保存 puts the picture into the gallery (MediaStore's images, under its real type) and says so. */
    @Test
    public void imageViewerSavesThePictureToTheGallery() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rendalio.misu.activity.ImageActivity.class);
        intent.putExtra("PIC", new String[]{png.getPath()});
        com.rendalio.misu.activity.ImageActivity viewer = open(com.rendalio.misu.activity.ImageActivity.class, intent);
        assertTrue(Screens.await(viewer.saveText::hasOnClickListeners));
        viewer.saveText.performClick();
        assertTrue(Screens.await(() -> "图片保存成功".equals(NetTest.toastText())));
        try (android.database.Cursor saved = viewer.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{android.provider.MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("image/png", saved.getString(0));
        }
    }

    /** S27 + F04: a local-life search shows the matching shops of the city. */
    @Test
    public void localLifeSearchShowsMatchingShops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        signIn();
        // Where the device's location put the user (LocationUtils.locateCurrent).
        MisuApplication.location.setLatitude("39.93");
        MisuApplication.location.setLongitude("116.45");
        Activity search = started(h -> LifeSearchActivity.Companion.startActivity(h, "北京市"));
        assertTrue(Screens.await(() -> search.findViewById(R.id.etSearch) != null));
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("火锅");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(shows(search, "老街火锅（三里屯店）"));
        assertTrue(Screens.texts(search).stream().noneMatch(t -> t.contains("川味小馆")));
    }

    /** S28: the browse record lists the goods the account viewed. */
    @Test
    public void browseRecordListsViewedGoods() throws Exception {
        signIn();
        // What a goods detail records when it is opened (goods/addBrowse).
        ApiClient.getInstance().getApiService().shareGood(new RequestShareGood("tb1006", "5", "34.9", "", "", "", 1, "0",
                "1.2", "", "", "800", "39.9", null, "柠檬气泡水 24瓶整箱", "0", "", "", "", "")).blockingFirst();
        Activity record = started(h -> ButtonRouter.routeByName(h, button("{\"name\":\"historyRecord\"}")));
        assertTrue(shows(record, "柠檬气泡水 24瓶整箱"));
    }
}
