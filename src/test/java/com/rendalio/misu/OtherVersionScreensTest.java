/*
 * Exercises screens and fragments that no flow in the app opens, by building them directly. The
 * `bindsByCode` helper fills in the number and the picture code, requests an SMS code, reads that
 * code back from `MisuBackend` and binds. It then expects the screen to close with user 10000
 * signed in. The fragment tests attach each fragment to a host activity and poll until the
 * server's data shows.
 */
package com.rendalio.misu;

import static com.rendalio.misu.Screens.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalio.misu.activity.GoodDetailActivity;
import com.rendalio.misu.activity.LoginCheckActivity;
import com.rendalio.misu.activity.LoginV2Activity;
import com.rendalio.misu.fragment.JingXuanRootFragment;
import com.rendalio.misu.fragment.JingXuanV2Fragment;
import com.rendalio.misu.fragment.MyFavorFragment;
import com.rendalio.misu.fragment.TianTianTeJiaFragment;

import misu.backend.MisuBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens of other versions that nothing in this one opens: S30, S31, the favourites and F20, F21, F40. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest extends AppTestCase {

    /** Number, picture code, SMS code, then the bind button: the account behind the number signs in. */
    private static void bindsByCode(Class<? extends Activity> screen, String mobile) throws Exception {
        // The login screen is built directly, without any intent extras.
        Activity a = Robolectric.buildActivity(screen).setup().get();
        ((EditText) a.findViewById(R.id.etInputPhone)).setText(mobile);
        ((EditText) a.findViewById(R.id.etInputPicYanZhengMa)).setText("abcd");
        // Requesting the SMS code makes the backend issue one for this number, and that code is
        // polled for on the next line.
        a.findViewById(R.id.tvGetValideCode).performClick();
        assertTrue(Screens.await(() -> MisuBackend.mobileCode(mobile) != null));
        ((EditText) a.findViewById(R.id.etInputMessageCode)).setText(MisuBackend.mobileCode(mobile));
        a.findViewById(R.id.btnBind).performClick();
        // A successful bind finishes the screen; the user id is checked only after that.
        assertTrue(Screens.await(a::isFinishing));
        // The number 13800000000 is expected to belong to user 10000.
        assertEquals(10000L, MisuApplication.userId);
    }

    @Test
    public void loginV2AndLoginCheckSignInBySmsCode() throws Exception {
        bindsByCode(LoginV2Activity.class, "13800000000");
        // The user id is reset, so the second screen has to sign in again to pass the same check.
        MisuApplication.userId = 0;
        bindsByCode(LoginCheckActivity.class, "13800000000");
    }

    @Test
    public void favouritesListOpensAGoodAndDeletesOne() throws Exception {
        Screens.signIn("13900000401");
        MyFavorFragment favor = new MyFavorFragment();
        AppCompatActivity host = host(favor);
        assertTrue(Screens.await(() -> Screens.texts(host).contains("小熊婴儿纸尿裤 L码 84片")));
        Screens.print("favourites", host);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Tapping the content area of the first favourite opens the goods detail.
        list.getChildAt(0).findViewById(R.id.vItemContent).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The size is taken before deleting, so the wait below can expect exactly one fewer item.
        int before = favor.getGoodList().size();
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertTrue(Screens.await(() -> favor.getGoodList().size() == before - 1));
        // The removed diaper item must also disappear from the visible texts, not just from the
        // fragment's list.
        assertTrue(Screens.await(() -> !Screens.texts(host).contains("小熊婴儿纸尿裤 L码 84片")));
    }

    @Test
    public void earlierHomePagesShowTheServersCategoriesAndGoods() throws Exception {
        AppCompatActivity root = host(new JingXuanRootFragment());
        // The root home page is taken as loaded once the category tab text shows.
        assertTrue(Screens.await(() -> Screens.texts(root).contains("美妆")));
        Screens.print("home root", root);

        JingXuanV2Fragment v2 = new JingXuanV2Fragment();
        AppCompatActivity second = host(v2);
        assertTrue(Screens.await(() -> !v2.goods.isEmpty()));
        Screens.print("home v2", second);

        TianTianTeJiaFragment teJia = new TianTianTeJiaFragment();
        // The arguments are set before `host()` attaches the fragment, so they are in place when
        // the fragment starts.
        Bundle args = new Bundle();
        args.putString("cid", "");
        teJia.setArguments(args);
        AppCompatActivity nine = host(teJia);
        // Waits for both the goods list and the head list, then checks that the first good's title
        // is actually displayed.
        assertTrue(Screens.await(() -> !teJia.goodList.isEmpty() && !teJia.headGoodList.isEmpty()
                && Screens.texts(nine).contains(teJia.goodList.get(0).getTitle())));
        Screens.print("9.9", nine);
    }
}
