/*
 * When the deal-type dialog reports a pick, shows that entry's name in tvDiscount, stores its code
 * as the string dealType and reloads; position indexes the shared holder's list.
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import kotlin.jvm.internal.Ref

class LifeCategorySelectListener(
    val owner: LifeGoodsCategoryClickListener,
    val categoryHolder: Ref.ObjectRef<List<LifeCategoriesEntity.ChildCategory>>
) : LifeSortTypeDialog.PriorityListener {
    override fun onTypeSelected(position: Int) {
        owner.fragment.tvDiscount!!.text = categoryHolder.element!![position].name
        owner.fragment.dealType = categoryHolder.element!![position].code.toString()
        owner.fragment.loadData()
    }
}
