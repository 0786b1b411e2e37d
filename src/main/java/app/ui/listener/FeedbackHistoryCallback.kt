/*
 * Receives a feedback detail response, shows it in a custom popup, then moves the tab bar and
 * pager to the tab that matches the feedback type. A null entity is ignored. A business error runs
 * the base handling first and then toasts the server message.
 */
package app.ui.listener

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.rendalio.misu.entity.FeedbackInfoEntity
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup

class FeedbackHistoryCallback(val activity: FeedbackHistoryActivity, context: Context): BaseObserver<FeedbackInfoEntity>(context) {
    override fun onSuccess(entity: FeedbackInfoEntity?) {
        entity?.let {
            XPopup.Builder(activity).asCustom(
                FeedbackInfoDIalog(
                    entity.result,
                    activity,
                    "0"
                )
            ).show()
            // Type 2 selects the second tab (index 1), and every other type falls back to index 0.
            // Tabs and pager are set together with smooth scrolling off so that they stay in step.
            if(entity.result.type == 2){
                activity.findViewById<SlidingTabLayout>(R.id.tab_layout).setCurrentTab(1, false)
                activity.findViewById<ViewPager>(R.id.vpOrder).setCurrentItem(1, false)
            }else{
                activity.findViewById<SlidingTabLayout>(R.id.tab_layout).setCurrentTab(0, false)
                activity.findViewById<ViewPager>(R.id.vpOrder).setCurrentItem(0, false)
            }
        }
    }

    override fun handleBusinessError(entity: FeedbackInfoEntity?) {
        super.handleBusinessError(entity)
        ToastUtils.showLong(entity?.message)
    }
}
