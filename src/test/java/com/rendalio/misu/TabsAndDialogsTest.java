/*
 * Drives MainActivity's bottom tabs and the privacy screen under Robolectric. Each test finds what
 * a screen shows by reading its texts and polling with Screens.await until the expected words
 * appear or the wait ends. Most tests first store uid 10000 in SPUtils and in
 * MisuApplication.userId so the activity starts signed in. They then tap a tab by its position in
 * the tab control. The location static is shared by every test, so the life tests fill it before
 * the activity starts and resetLocation empties it after each test.
 */
package com.rendalio.misu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rendalio.misu.activity.GuideActivity;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.activity.ProfittoActivity;
import com.rendalio.misu.entity.LocationEntity;
import com.rendalio.misu.fragment.LifeGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's tabs (F02, F06-F08) and the dialogs reached from them (D01, D28). */
@RunWith(RobolectricTestRunner.class)
public class TabsAndDialogsTest extends AppTestCase {

    /** What LoginSession stores after uauth/login for the seeded account 13800000000 (uid 10000). */
    private static ActivityController<MainActivity> loggedInMain() {
        // The uid goes both to SPUtils and to the static. Both are written before setup() runs the
        // activity's lifecycle, so anything read while the activity is created already finds them.
        SPUtils.getInstance().put("uid", 10000L);
        MisuApplication.userId = 10000L;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * MisuApplication.location is a static, so a city or coordinates set by one test would
     * otherwise carry into the next; a fresh LocationEntity replaces it after each one.
     */
    @After
    public void resetLocation() {
        MisuApplication.location = new LocationEntity();
    }

    /** Taps tab i of the bottom tab control and waits until the screen shows text. */
    private static boolean tab(MainActivity main, int i, String text) throws Exception {
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(i).performClick();
        // The tab control's first child holds one view per tab, so index i picks the tab by
        // position. The result is whether the text appeared before Screens.await gave up.
        return shows(main, text);
    }

    private static boolean shows(Activity a, String text) throws Exception {
        // Screens.texts gives the screen's texts as a collection, and its toString joins them, so
        // contains matches a substring of any single text.
        return Screens.await(() -> Screens.texts(a).toString().contains(text));
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Clicks the nearest clickable view around the visible text. */
    private static void click(View root, String text) {
        // The visibility check stops the walk at any hidden view, so a matching label inside a
        // hidden subtree is never clicked.
        if (root.getVisibility() != View.VISIBLE) return;
        // The label must equal the text after trimming, not merely contain it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            // The walk climbs from the label to the first view with a click listener, the label
            // itself included.
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            // This return leaves only this call. The caller's loop goes on with the remaining
            // siblings, so every visible view with that exact text is clicked.
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void lifeTabShowsTheLocalLifeMenus() throws Exception {
        // Both location permissions are granted before MainActivity is built, so any check made
        // while the activity and its life tab start already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = loggedInMain().get();
        // The life fragment must be attached before its tab is tapped. Index 1 is the second tab,
        // and the awaited text is one of its menu entries.
        assertTrue(Screens.await(() -> main.lifeFragment.isAdded()));
        boolean shown = tab(main, 1, "电影票");
        Screens.print("life", main);
        assertTrue(shown);
    }

    /** D23: a business area picked after a 附近 radius lists the area's shops, whatever their distance. */
    @Test
    public void lifeAreaPickedAfterARadiusListsTheAreasShops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A city and coordinates go into the shared location static before the activity starts;
        // resetLocation clears them afterwards.
        MisuApplication.location.setCity("北京市");
        MisuApplication.location.setLatitude("39.930000");
        MisuApplication.location.setLongitude("116.450000");
        MainActivity main = loggedInMain().get();
        assertTrue(Screens.await(() -> main.lifeFragment.isAdded()));
        // Awaiting a shop name on the tab before any filter is used makes sure the list has
        // loaded.
        assertTrue(tab(main, 1, "甜心甜品（国贸店）"));
        main.lifeFragment.adjustAppBarOffset();
        // Page 0 of the life fragment's pager is taken as the food list, reached by calling the
        // adapter's getItem directly.
        LifeGoodsFragment food = (LifeGoodsFragment) main.lifeFragment.getPagerAdapter().getItem(0);
        // With a 1 km radius around the given coordinates, the first shop must show and the second
        // must not. After picking the 国贸 area the result flips, which shows that the area replaces
        // the earlier radius.
        area(food, "附近", "1千米");
        assertTrue(lists(food, "老街火锅（三里屯店）", "甜心甜品（国贸店）"));
        area(food, "朝阳区", "国贸");
        assertTrue(lists(food, "甜心甜品（国贸店）", "老街火锅（三里屯店）"));
    }

    /** Opens the life list's business area filter and taps the region, then its area. */
    private static void area(LifeGoodsFragment list, String region, String area) throws Exception {
        // Each row is awaited before it is tapped, because the area rows for a region can only
        // appear after that region has been chosen.
        list.requireView().findViewById(R.id.llBusiness).performClick();
        for (String row : new String[] {region, area}) {
            assertTrue(Screens.await(() -> list.getBusinessView() != null && Screens.find(list.getBusinessView(), row) != null));
            Screens.tapRow(list.getBusinessView(), row);
        }
    }

    /** Waits until the life list shows the one shop and not the other. */
    private static boolean lists(LifeGoodsFragment list, String shown, String hidden) throws Exception {
        // The list view is fetched once and re-checked on each poll. In the same pass it must be
        // visible, contain the shown shop and lack the hidden one.
        View goods = list.getRvGoods();
        return Screens.await(() -> goods.getVisibility() == View.VISIBLE && Screens.find(goods, shown) != null && Screens.find(goods, hidden) == null);
    }

    @Test
    public void messageTabListsMessagesAndReadingOneLowersTheUnreadCount() throws Exception {
        // The controller is kept, not only the activity, so the test can later pause and resume
        // the same MainActivity.
        ActivityController<MainActivity> c = loggedInMain();
        MainActivity main = c.get();
        // Index 3 is the messages tab. The message title is awaited as proof that the list has
        // loaded.
        assertTrue(tab(main, 3, "返利到账通知"));
        // The whole unread line is kept, so any change in its count reads as a different string;
        // get() fails the test if no such line exists.
        String before = Screens.texts(main).stream().filter(t -> t.endsWith("条消息未读")).findFirst().get();
        click(main.getWindow().getDecorView(), "返利到账通知");
        // Opening the message must start ProfittoActivity. getNextStartedActivity also removes
        // that intent from the queue.
        assertEquals(ProfittoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Coming back re-asks message/disReadCount, until the read message has left the count.
        assertTrue(Screens.await(() -> Screens.texts(c.pause().resume().get()).stream()
                .anyMatch(t -> t.endsWith("条消息未读") && !t.equals(before))));
    }

    @Test
    public void miQuanTabPlaysTheFirstGoodsVideo() throws Exception {
        MainActivity main = loggedInMain().get();
        ((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        // The fragment comes from the activity's field. currentPosition reaching 0 means the first
        // goods item has become current.
        com.rendalio.misu.fragment.MiQuanFragment miQuan = main.miQuanFragment;
        assertTrue(Screens.await(() -> miQuan.currentPosition == 0));
        Screens.print("miquan", main);
        // Every goods item's video URL must end in a path segment made of its own goods id plus
        // .mp4.
        assertTrue(miQuan.goodsList.stream().allMatch(g -> g.getDy_video_url().endsWith("/" + g.getGoodsId() + ".mp4")));
        assertTrue(miQuan.videoView.getCurrentPlayState() != 0);
    }

    @Test
    public void mineTabShowsTheUsersInfo() throws Exception {
        MainActivity main = loggedInMain().get();
        // Index 4 is the fifth tab. MISU01 is the text that must appear once the signed-in user's
        // info is shown.
        boolean shown = tab(main, 4, "MISU01");
        Screens.print("mine", main);
        assertTrue(shown);
    }

    @Test
    public void privacyConsentRefuseClosesAgreeStoresConsent() throws Exception {
        // Both GuideActivity instances share SPUtils storage, so the refusal must leave the flag
        // false before the second instance agrees.
        GuideActivity refuse = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(Screens.await(() -> refuse.findViewById(R.id.tvBtnNotAgree) != null));
        refuse.findViewById(R.id.tvBtnNotAgree).performClick();
        // Refusing finishes the activity without storing consent.
        assertTrue(refuse.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("priviteagree", false));

        GuideActivity agree = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(Screens.await(() -> agree.findViewById(R.id.tvBtnAgree) != null));
        agree.findViewById(R.id.tvBtnAgree).performClick();
        // The flag is read back with false as its default, so a key that was never written fails
        // the check.
        assertTrue(SPUtils.getInstance().getBoolean("priviteagree", false));
    }
}
