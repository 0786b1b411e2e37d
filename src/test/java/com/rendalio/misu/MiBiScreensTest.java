/*
 * Drives the Mi-coin screen and the screens its buttons open, for a user signed in with a fresh
 * number in each test. The `fromMiBi` helper taps a button, takes the intent that the Mi-coin
 * screen started and builds that screen with the intent. The `shows` helper polls the visible
 * texts until an expected string appears. One test signs in for the daily bonus and checks that
 * the balance goes from 100 to 110 on both screens and in a new income list. The other test grabs
 * a free-order item, opens its detail and expects the balance to read 40 afterwards.
 */
package com.rendalio.misu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailMianDanActivity;
import com.rendalio.misu.activity.MyMiBiActivity;
import com.rendalio.misu.activity.PlayMianDanActivity;
import com.rendalio.misu.activity.SignEarnMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 蜜币 (S34), signing in for it, and the free-order game it pays for (S42, F32, F33, S22). */
@RunWith(RobolectricTestRunner.class)
public class MiBiScreensTest extends AppTestCase {

    /** Taps a button of the Mi-coin screen and opens the screen it starts. */
    private static Activity fromMiBi(int button) throws Exception {
        // A new Mi-coin screen is built on each call, so a test that keeps its own instance, such
        // as `open` below, has a separate screen.
        MyMiBiActivity miBi = Robolectric.buildActivity(MyMiBiActivity.class).setup().get();
        miBi.findViewById(button).performClick();
        // `getNextStartedActivity` consumes the recorded start, and the assertion fails the test
        // when the tap started nothing.
        Intent next = shadowOf(miBi).getNextStartedActivity();
        assertNotNull(next);
        // The target class is loaded from the intent's component name and built with that same
        // intent, so any extras the Mi-coin screen put in reach the new screen; a target that is
        // not an Activity fails in `asSubclass`.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Returns the polling result instead of asserting it, so each caller wraps it in `assertTrue`.
     */
    private static boolean shows(Activity a, String text) throws Exception {
        return Screens.await(() -> Screens.texts(a).contains(text));
    }

    @Test
    public void signingInEarnsMiBiOnceADayAndTheIncomeListShowsIt() throws Exception {
        Screens.signIn("13900000301");
        MyMiBiActivity open = Robolectric.buildActivity(MyMiBiActivity.class).setup().get();
        // The balance is polled because the screen fills it after the server answers; 100 is the
        // starting balance that signing in adds to.
        assertTrue(Screens.await(() -> "100".equals(open.nowMibiView.getText().toString())));
        SignEarnMoneyActivity sign = (SignEarnMoneyActivity) fromMiBi(R.id.tvBtnEarnMiBi);
        assertTrue(shows(sign, "签到领10蜜币"));
        sign.signButton.performClick();
        assertTrue(shows(sign, "今日已签到"));
        // Picks the success dialog out of every dialog shown so far rather than the latest one;
        // `get()` throws if signing in showed no such dialog.
        Dialog success = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof app.dialog.SignSuccessDialog).findFirst().get();
        assertTrue(success.isShowing());
        success.findViewById(R.id.btn_sure).performClick();
        // Tapping the confirm button must dismiss the dialog.
        assertTrue(!success.isShowing());
        Screens.print("sign", sign);
        // The sign-in bonus of 10 turns 100 into 110.
        assertEquals("110", sign.miGoldView.getText().toString());
        // The Mi-coin screen opened before signing in must also show 110, so it has to refresh its
        // balance without being rebuilt.
        assertEquals("110", open.nowMibiView.getText().toString());
        assertTrue(sign.activityList.size() > 0);

        // A newly built screen loads the income list again, which should now include the sign-in
        // reward entry.
        MyMiBiActivity miBi = Robolectric.buildActivity(MyMiBiActivity.class).setup().get();
        assertTrue(shows(miBi, "签到奖励"));
        Screens.print("mibi", miBi);
        assertEquals("110", miBi.nowMibiView.getText().toString());
    }

    /** The first round's rows: one button grabs with 蜜币 after a confirm, the row opens the detail. */
    @Test
    public void freeOrderGrabSpendsMiBiAndTheRowOpensTheDetail() throws Exception {
        Screens.signIn("13900000302");
        PlayMianDanActivity play = (PlayMianDanActivity) fromMiBi(R.id.tvBtnGoMianDan);
        assertTrue(shows(play, "小熊婴儿纸尿裤 L码 84片"));
        Screens.print("play", play);
        // Row 0 is the first laid-out child, which is the diaper item awaited above.
        RecyclerView rows = play.findViewById(R.id.rvMianDan);
        View row = rows.getChildAt(0);
        row.findViewById(R.id.tvBtnItem).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The grab only goes through after the right-hand button of the confirm dialog is tapped.
        confirm.findViewById(R.id.flyco_btn_right).performClick();
        // Child 0 is looked up again on each poll because the list may rebind its views once the
        // grab has answered.
        assertTrue(Screens.await(() -> "已抢购".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tvBtnItem)).getText().toString())));

        // Tapping the row itself, rather than its button, starts the free-order detail.
        row.performClick();
        Intent detail = shadowOf(play).getNextStartedActivity();
        assertEquals(GoodDetailMianDanActivity.class.getName(), detail.getComponent().getClassName());
        Activity good = Robolectric.buildActivity(GoodDetailMianDanActivity.class, detail).setup().get();
        assertTrue(shows(good, "小熊婴儿纸尿裤 L码 84片"));
        Screens.print("free order detail", good);

        MyMiBiActivity miBi = Robolectric.buildActivity(MyMiBiActivity.class).setup().get();
        // The balance is expected to be 40 after the grab, 60 less than the starting 100.
        assertTrue(Screens.await(() -> "40".equals(miBi.nowMibiView.getText().toString())));
    }
}
