package app.ui.callback

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.entity.FriendsChoiceEntity
import com.rendalio.misu.fragment.FriendsStatisticsFragment

import f.d.a.a.a.f.g_2

class FriendsChoiceItemClickListener(private val fragment: FriendsStatisticsFragment):g_2 {

    /**
     * The tapped item becomes the only chosen one. Every other item resets to istype false and
     * sortType "1", so a newly tapped item always goes from "1" to "2".
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        for (i in 0 until fragment.friendsChoiceAdapter!!.e().size) {
            if (i == position) {
                (fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).setIschoice(true)
                // Tapping the selected item cycles its sort order: 1 -> 2 -> 3 -> 2
                if (TextUtils.equals((fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType, "1")) {
                    (fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType = "2"
                } else if (TextUtils.equals((fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType, "2")) {
                    (fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType = "3"
                } else if (TextUtils.equals((fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType, "3")) {
                    (fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).sortType = "2"
                }
                (fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).setIstype(!(fragment.friendsChoiceAdapter!!.e()[position] as FriendsChoiceEntity).getIstype())
                // The tapped index is stored after its state is updated.
                fragment.position = position
            } else {
                (fragment.friendsChoiceAdapter!!.e()[i] as FriendsChoiceEntity).setIschoice(false)
                (fragment.friendsChoiceAdapter!!.e()[i] as FriendsChoiceEntity).setIstype(false)
                (fragment.friendsChoiceAdapter!!.e()[i] as FriendsChoiceEntity).sortType = "1"
            }
        }
        // Paging restarts at 1 after the redraw, so requestData reloads the first page with the
        // new sort.
        fragment.friendsChoiceAdapter?.let { it.notifyDataSetChanged() }
        fragment.startPage = 1
        fragment.requestData()
    }
}
