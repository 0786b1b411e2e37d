/*
 * Shows the user's withdrawable balance and total earnings from MisuApplication.user above a
 * two-page pager whose pages are switched by a segment tab bar carrying the same two titles.
 * getIntentData stores the launch extra "index", and initView reads it to decide whether to open
 * on the second page, so initView honours the extra only if getIntentData has run first. The back,
 * withdraw, rule and tab listeners each receive the activity itself. onActivityResult lowers the
 * displayed balance after a withdrawal returns, working from the text already on screen rather
 * than from the user object.
 */
package com.rendalio.misu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SegmentTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.rendalio.misu.BaseActivity
import com.rendalio.misu.MisuApplication
import com.rendalio.misu.R
import com.rendalio.misu.fragment.PlatformFragment
import com.rendalio.misu.fragment.ProfittoRootFragment
import com.rendalio.misu.fragmentAdapter.MessageFragmentAdapter
import app.util.ViewUtils
import app.ui.listener.ProfittoCloseListener
import app.ui.listener.ProfittoRuleListener
import app.ui.listener.ProfittoTabListener
import app.ui.listener.ProfittoWithdrawListener
import com.rendalio.misu.widget.NoScrollViewPager
import app.widget.ViewFinder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hosts two tabs, "my cashback" (0) and "platform reward" (1), and shows the withdrawable balance
 * and total earnings from MisuApplication.user.
 */
class ProfittoActivity : BaseActivity() {

    companion object {

        /**
         * No extra is put, so index stays 0 and the first tab opens.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ProfittoActivity::class.java))
        }

        /**
         * Only 1 changes the opening page; initView checks index == 1, so any other value opens
         * the first tab.
         */
        fun startActivity(context: Context, index: Int) {
            val intent = Intent(context, ProfittoActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun reSetStatusBarColor() {
        ImmersionBar.with(this).init()
    }

    /**
     * onActivityResult compares against this value, so the balance updates only for results whose
     * request used this same code.
     */
    val REQUEST_WITH_DRAW_CODE = 9

    override fun initView() {
        hideHeader(true)
        findViewById<ImageView>(R.id.ivReturn).setOnClickListener(ProfittoCloseListener(this))
        findViewById<TextView>(R.id.tvToWithdrawal).setOnClickListener(ProfittoWithdrawListener(this))
        // The decor view is kept so ViewFinder can look up the tab bar; the cast lets null through
        // but throws if the found view is another type, and every later use of tl_2 is a safe
        // call.
        mDecorView = window.decorView
        tl_2 = ViewFinder.findView(mDecorView, R.id.tl_2) as SegmentTabLayout?
        tl_2?.setTabData(mTitles_2)
        findViewById<ImageView>(R.id.ivRule).setOnClickListener(ProfittoRuleListener(this))
        ViewUtils.initTextView(this,findViewById(R.id.tvWithdrawal))
        // onActivityResult later parses this text back after removing the "￥" prefix, so this
        // format must stay as a bare number behind that sign.
        findViewById<TextView>(R.id.tvWithdrawal).text = "￥" + MisuApplication.user.money
        findViewById<TextView>(R.id.tvProfitto).text = "累计收益￥" + MisuApplication.user.totalMoney
        val fragments = ArrayList<Fragment>()
        val profittoRootFragment:Fragment = ProfittoRootFragment()
        profittoRootFragment.arguments = Bundle()
        // List order sets page positions, 0 for cashback and 1 for platform reward, and must match
        // the titles list and mTitles_2 so tab and page indexes line up.
        fragments.add(profittoRootFragment)
        fragments.add(PlatformFragment())
        val titles = ArrayList<String>()
        titles.add("我的返现")
        titles.add("平台奖励")
        findViewById<NoScrollViewPager>(R.id.vpWalletOrder)
            .setAdapter(MessageFragmentAdapter(supportFragmentManager, 1, fragments, titles))
        // The tab bar and the pager are both moved so their positions agree.
        if (index == 1) {
            tl_2?.currentTab = 1
            findViewById<NoScrollViewPager>(R.id.vpWalletOrder).setCurrentItem(index, false)
        }
        // The listener is attached only after the opening tab is set, so switching to tab 1 above
        // does not pass through ProfittoTabListener.
        tl_2?.setOnTabSelectListener(ProfittoTabListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a withdrawal result carrying data updates the shown balance. The amount is taken
        // off the balance shown now, so a second withdrawal subtracts from the lowered balance.
        if (requestCode == REQUEST_WITH_DRAW_CODE && resultCode == MyWalletActivity.RESULT_CODE_WITHDRAW
            && null != data
        ) {
            val withDrawMoney = data.getStringExtra("withDrawMoney")
            if (!TextUtils.isEmpty(withDrawMoney)) {
                // Example: "￥100.50" minus "20" gives 80.5 after stripping zeros, and
                // setScale(2) turns it into "￥80.50". BigDecimal throws if either string is not a
                // decimal number.
                findViewById<TextView>(R.id.tvWithdrawal).text =
                    "￥" + BigDecimal(findViewById<TextView>(R.id.tvWithdrawal).text.toString().removePrefix("￥"))
                        .subtract(BigDecimal(withDrawMoney)).stripTrailingZeros().setScale(2, RoundingMode.HALF_UP).toPlainString()
            }
        }
    }

    /**
     * Same two titles as the pager's title list, in the same order.
     */
    private val mTitles_2 = arrayOf("我的返现", "平台奖励")
    private var mDecorView: View? = null
    private var tl_2: SegmentTabLayout? = null

    private var index = 0

    /**
     * Missing extra gives 0, the first tab.
     */
    override fun getIntentData() {
        index = intent.getIntExtra("index", 0)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_profitto
    }
}
