/*
 * Handles a tap on a record item. In the adapter's edit mode it toggles the entity's selection,
 * syncs the checkbox, notifies the listener and dims the row. Outside edit mode it opens
 * GoodDetailActivity through startRecordActivity.
 */
package app.goods.ui

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.adapter.MyFootRecordDetailAdapter
import com.rendalio.misu.entity.SearchGoodEntity

class FootRecordItemClickListener(
    private val adapter: MyFootRecordDetailAdapter,
    private val entity: SearchGoodEntity,
    private val checkBox: CheckBox,
    private val layout: ConstraintLayout,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.isEditMode) {
            // isChoose is flipped before the listener call, so the listener sees the new state.
            entity.isChoose = !entity.isChoose
            checkBox.isChecked = entity.isChoose
            adapter.listener.onChooseChanged(entity)
            // Chosen rows show at 30% opacity, and unchosen rows at full opacity.
            if (entity.isChoose) {
                layout.alpha = 0.3f
            } else {
                layout.alpha = 1f
            }
        } else {
            GoodDetailActivity.startRecordActivity(adapter.context, entity)
        }
    }
}
