package app.ui.listener

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.rendalio.misu.R
import com.rendalio.misu.activity.FeedbackHistoryActivity
import com.rendalio.misu.dialog.FeedbackInfoDIalog
import com.rendalio.misu.entity.FeedbackInfoEntity
import app.net.BaseObserver
import f.b.a.b.pb
import f.q.b.d_2

class FeedbackHistoryCallback(val activity: FeedbackHistoryActivity, context: Context): BaseObserver<FeedbackInfoEntity>(context) {
    override fun onSuccess(entity: FeedbackInfoEntity?) {
        // A null entity leaves the dialog and tabs untouched.
        entity?.let {
            d_2.a_2(activity).a(
                FeedbackInfoDIalog(
                    entity.result,
                    activity,
                    "0"
                )
            ).w()
            // Type 2 selects the second tab and any other type selects the first. The tab strip
            // and pager are set to the same index without animation, so they stay in step.
            if(entity.result.type == 2){
                activity.findViewById<SlidingTabLayout>(R.id.tab_layout).a(1, false)
                activity.findViewById<ViewPager>(R.id.vpOrder).setCurrentItem(1, false)
            }else{
                activity.findViewById<SlidingTabLayout>(R.id.tab_layout).a(0, false)
                activity.findViewById<ViewPager>(R.id.vpOrder).setCurrentItem(0, false)
            }
        }
    }

    override fun onFailure(entity: FeedbackInfoEntity?) {
        // Base failure handling runs before the message is shown.
        super.onFailure(entity)
        pb.b(entity?.message)
    }
}
