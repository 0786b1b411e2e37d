package com.rendalio.misu;

import static com.rendalio.misu.Screens.button;
import static com.rendalio.misu.Screens.next;
import static com.rendalio.misu.Screens.shows;
import static com.rendalio.misu.Screens.signIn;
import static com.rendalio.misu.Screens.started;
import static com.rendalio.misu.MoreScreensTest.startedLater;
import static com.rendalio.misu.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendalio.misu.activity.ProfittoInfoActivity;
import com.rendalio.misu.activity.WithdrawActivity;
import com.rendalio.misu.fragment.ProfittoFragment;
import com.rendalio.misu.fragment.IncomeDetailFragment;

import app.util.ActionRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Orders, earnings, cash and withdrawal screens (S39, S43-S45, F18, F31-F35, F42), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest extends AppTestCase {

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static ProfittoFragment loaded(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ProfittoFragment && ((ProfittoFragment) f).getMProfittoAdapter().getData().size() > 0) return (ProfittoFragment) f;
            ProfittoFragment inner = f.isAdded() ? loaded(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** S39: an own order number finds the order. */
    @Test
    public void orderSearchFindsTheOwnOrder() throws Exception {
        signIn();
        Activity search = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"order_search\"}")));
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("1860001001");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(search, "花漾玻尿酸补水面膜 20片装"));
    }

    /** S43 + F35 + F34: my cashback shows the balance and today's earnings. */
    @Test
    public void myCashbackShowsBalanceAndEarnings() throws Exception {
        signIn();
        Activity profit = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"my_cashback\"}")));
        assertTrue(shows(profit, "淘宝"));
        assertTrue(Screens.texts(profit).stream().anyMatch(t -> t.startsWith("累计收益￥")));
    }

    /** S43 + F31: platform rewards open on the rewards tab, listing the account's rewards. */
    @Test
    public void platformRewardsListTheRewards() throws Exception {
        signIn();
        Activity profit = started(h -> ActionRouter.handleAction(h, button("{\"type\":\"platform_rewards\"}")));
        assertTrue(shows(profit, "新人首单奖励"));
    }

    /** S44: an earnings row opens that platform's income by period. */
    @Test
    public void platformIncomeOpensFromAnEarningsRow() throws Exception {
        signIn();
        FragmentActivity profit = (FragmentActivity) started(h -> ActionRouter.handleAction(h, button("{\"type\":\"my_cashback\"}")));
        assertTrue(shows(profit, "京东"));
        ProfittoFragment today = loaded(profit.getSupportFragmentManager().getFragments());
        today.getMProfittoAdapter().getRecyclerView().getChildAt(1).performClick();
        Activity info = next(profit);
        assertTrue(info instanceof ProfittoInfoActivity);
        assertTrue(shows(info, "本月"));
    }

    /** S45: the cash activity shows how much is missing before it can be withdrawn. */
    @Test
    public void receiveCashShowsTheShortfall() throws Exception {
        signIn("13900000045");
        Activity cash = startedLater(h -> ActionRouter.handleAction(h, button("{\"type\":\"cash_activity\"}")));
        assertTrue(shows(cash, "仅差10元就可以提现10.00元"));
    }

    /** F42 + F18: withdrawal shows its rule, and the income & expense detail lists the account's entries. */
    @Test
    public void withdrawRuleAndIncomeDetail() throws Exception {
        signIn();
        Activity withdraw = started(h -> WithdrawActivity.startActivity(h, 9));
        assertTrue(Screens.await(() -> webView(withdraw.getWindow().getDecorView()) != null));
        assertTrue(shadowOf(webView(withdraw.getWindow().getDecorView())).getLastLoadData().data.contains("每日可提现一次"));
        tap(withdraw.getWindow().getDecorView(), "收支明细");
        // The rows are not laid out under Robolectric (the pager sits in a scroll view): check what the page loaded.
        IncomeDetailFragment detail = ((WithdrawActivity) withdraw).incomeDetailFragment;
        assertTrue(Screens.await(() -> detail.orders.size() == 3));
        assertEquals("淘宝订单返利到账", detail.orders.get(0).getDescribe());
    }
}
