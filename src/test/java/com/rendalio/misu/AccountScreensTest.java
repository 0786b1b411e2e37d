package com.rendalio.misu;

import static com.rendalio.misu.ShopScreensTest.click;
import static com.rendalio.misu.Screens.shows;
import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rendalio.misu.activity.AboutUsActivity;
import com.rendalio.misu.activity.BindPhoneActivity;
import com.rendalio.misu.activity.FreeOrderActivity;
import com.rendalio.misu.activity.FriendListActivity;
import com.rendalio.misu.activity.FriendsStatisticsActivity;
import com.rendalio.misu.activity.InviteActivity;
import com.rendalio.misu.activity.MiFriendsActivity;
import com.rendalio.misu.activity.WebviewActivity;

import misu.backend.MisuBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account screens (S04, S05, S17, S19, S20, S24, S32) and their dialogs, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestCase {

    /** S04: 关于我们 shows the version; 法律声明 opens the legal notice page. */
    @Test
    public void aboutUsOpensTheLegalNotice() throws Exception {
        Activity about = started(AboutUsActivity.Companion::startActivity);
        assertTrue(shows(about, "关于我们"));
        about.findViewById(R.id.itemPrivate).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("legalNoticeApp"));
    }

    /** S05: a new account binds a phone with the SMS code it was sent; the screen closes with result 6. */
    @Test
    public void bindPhoneWithTheSmsCode() throws Exception {
        signIn("13900000005");
        Activity bind = started(BindPhoneActivity::startActivity);
        ((EditText) bind.findViewById(R.id.etInputPhone)).setText("13700000005");
        ((EditText) bind.findViewById(R.id.etInputPicYanZhengMa)).setText("abcd");
        bind.findViewById(R.id.tvGetValideCode).performClick();
        assertTrue(Screens.await(() -> MisuBackend.mobileCode("13700000005") != null));
        ((EditText) bind.findViewById(R.id.etInputMessageCode)).setText(MisuBackend.mobileCode("13700000005"));
        bind.findViewById(R.id.btnBind).performClick();
        assertTrue(Screens.await(bind::isFinishing));
        assertEquals(6, shadowOf(bind).getResultCode());
        assertEquals("13700000005", MisuApplication.user.getMobile());
    }

    /** S17: a pending free order shows its goods, the helpers so far and the invite code. */
    @Test
    public void freeOrderShowsItsProgress() throws Exception {
        signIn();
        Activity free = started(h -> FreeOrderActivity.launcher.start(h, "3860001003"));
        assertTrue(shows(free, "手撕面包 早餐整箱 2斤"));
        assertTrue(Screens.texts(free).stream().anyMatch(t -> t.contains("F-0000")));
    }

    /** S19 + D20: the friend list shows the invited friends and totals; the date filter's 全部 clears the month. */
    @Test
    public void friendListShowsFriendsAndFiltersByDate() throws Exception {
        signIn();
        FriendListActivity friends = (FriendListActivity) started(FriendListActivity::start);
        assertTrue(shows(friends, "橙子"));
        // The totals come 600 ms after the list (order/userTaskCount).
        assertTrue(Screens.await(() -> "15.00".contentEquals(friends.sumRewardView.getText())));
        assertEquals("8.00", friends.rewardOnloadView.getText().toString());
        friends.dateButton.performClick();
        assertTrue(shows(friends, "全部"));
        click(friends, "全部");
        assertTrue(Screens.await(() -> "全部".contentEquals(friends.dateButton.getText())));
        assertEquals(0, friends.selectedTimestamp);
        assertTrue(shows(friends, "橙子"));
    }

    /** S20 + F17: the statistics tab given by the index lists its friends. */
    @Test
    public void friendsStatisticsListTheTabsFriends() throws Exception {
        signIn();
        Activity stats = started(h -> FriendsStatisticsActivity.launcher.launch(h, 1));
        assertTrue(shows(stats, "大熊"));
        assertTrue(Screens.texts(stats).contains("待活跃蜜友"));
    }

    /** S24 + D31: the invite poster shows the code; sharing it opens the share poster dialog. */
    @Test
    public void invitePosterSharesThroughTheDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        InviteActivity invite = (InviteActivity) started(InviteActivity.Companion::start);
        assertTrue(shows(invite, "邀请码: MISU01"));
        assertTrue(Screens.await(invite::isLoading));
        invite.findViewById(R.id.ivShare).performClick();
        assertTrue(shows(invite, "朋友圈"));
        assertTrue(Screens.texts(invite).contains("微信好友"));
    }

    /** S32: 蜜友 shows the friend counts; a tile opens its statistics tab, 邀请 opens the invite poster. */
    @Test
    public void miFriendsShowsCountsAndOpensTheirLists() throws Exception {
        signIn();
        Activity mi = started(MiFriendsActivity.Companion::start);
        assertTrue(Screens.await(() -> "4".contentEquals(((TextView) mi.findViewById(R.id.tvFriendsNum)).getText())));
        Screens.print("蜜友", mi);
        assertEquals("1", ((TextView) mi.findViewById(R.id.tvTodayNewFriends)).getText().toString());
        mi.findViewById(R.id.llDisActiveFriends).performClick();
        Intent tile = shadowOf(mi).getNextStartedActivity();
        assertEquals(FriendsStatisticsActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals(1, tile.getIntExtra("index", -1));
        mi.findViewById(R.id.tvInivite).performClick();
        assertEquals(InviteActivity.class.getName(), shadowOf(mi).getNextStartedActivity().getComponent().getClassName());
    }
}
