/*
 * When the sort dialog reports a pick, shows that entry's name in tvDistance, stores its code as
 * the string sortType and reloads; for example position 3 yields code 9, stored as "9".
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import kotlin.jvm.internal.Ref

class LifeSortSelectListener(
    val owner: LifeGoodsSortClickListener,
    val sortTypeHolder: Ref.ObjectRef<List<LifeCategoriesEntity.ChildCategory>>
) : LifeSortTypeDialog.PriorityListener {
    override fun onTypeSelected(position: Int) {
        owner.fragment.tvDistance!!.text = sortTypeHolder.element!![position].name
        owner.fragment.sortType = sortTypeHolder.element!![position].code.toString()
        owner.fragment.loadData()
    }
}
