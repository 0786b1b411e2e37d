/*
 * Makes the tapped filter item the only chosen one, updates its sort order and type flag, then
 * resets paging and reloads the list. requestData reads the fragment's friendsChoiceAdapter data,
 * position and startPage after they are changed here.
 */
package app.ui.callback

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.entity.FriendsChoiceEntity
import com.rendalio.misu.fragment.FriendsStatisticsFragment

import com.chad.library.adapter.base.listener.OnItemClickListener

class FriendsChoiceItemClickListener(private val fragment: FriendsStatisticsFragment):OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // One pass covers all items. The tapped one is marked chosen and advanced. Every other
        // item is reset to unchosen, istype false and sortType "1", so a later tap on it starts
        // again from "1".
        for (i in 0 until fragment.friendsChoiceAdapter!!.data.size) {
            if (i == position) {
                (fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).ischoice = true
                // Tapping the selected item cycles its sort order: 1 -> 2 -> 3 -> 2
                if (TextUtils.equals((fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType, "1")) {
                    (fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType = "2"
                } else if (TextUtils.equals((fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType, "2")) {
                    (fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType = "3"
                } else if (TextUtils.equals((fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType, "3")) {
                    (fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).sortType = "2"
                }
                (fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).istype = !(fragment.friendsChoiceAdapter!!.data[position] as FriendsChoiceEntity).istype
                fragment.position = position
            } else {
                (fragment.friendsChoiceAdapter!!.data[i] as FriendsChoiceEntity).ischoice = false
                (fragment.friendsChoiceAdapter!!.data[i] as FriendsChoiceEntity).istype = false
                (fragment.friendsChoiceAdapter!!.data[i] as FriendsChoiceEntity).sortType = "1"
            }
        }
        fragment.friendsChoiceAdapter?.let { it.notifyDataSetChanged() }
        // Page 1 must be set before requestData so the response callback replaces the list instead
        // of appending to it.
        fragment.startPage = 1
        fragment.requestData()
    }
}
