/*
 * Binds FriendsChoiceEntity rows, each of which shows either a sort layout or a choice layout
 * depending on friendsField. The values "1" to "4" show the sort layout with a fixed title and an
 * arrow icon that setSort picks from sortType. The values "5" to "7" show the choice layout with a
 * fixed label and a selected or unselected icon from setChoice. Any other friendsField changes
 * nothing, so a recycled row keeps the look of the item it last showed.
 */
package com.rendalio.misu.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendalio.misu.R
import com.rendalio.misu.entity.FriendsChoiceEntity

class FriendsChoiceAdapter: BaseQuickAdapter<FriendsChoiceEntity, BaseViewHolder>(R.layout.item_friends_choice,null) {
    override fun convert(holder: BaseViewHolder, item: FriendsChoiceEntity) {
        val llSort = holder.getView<LinearLayout>(R.id.llSort)
        val llChoice = holder.getView<LinearLayout>(R.id.llChoice)
        val tvTitle = holder.getView<TextView>(R.id.tvTitleTips)
        val tvChoice = holder.getView<TextView>(R.id.tvChoice)

        val ivSort = holder.getView<ImageView>(R.id.ivSort)
        val ivChoice = holder.getView<ImageView>(R.id.ivChoice)
        // Every handled branch sets the visibility of both layouts so that a recycled row switches
        // cleanly. "5" reads isbuy, while "6" and "7" both read istype.
        when(item.friendsField){
            "1" -> {
                llSort.visibility = View.VISIBLE
                llChoice.visibility = View.GONE
                tvTitle.text = "活跃"
                setSort(ivSort,item.sortType)
            }
            "2" -> {
                llSort.visibility = View.VISIBLE
                llChoice.visibility = View.GONE
                tvTitle.text = "今日收益"
                setSort(ivSort,item.sortType)
            }
            "3" -> {
                llSort.visibility = View.VISIBLE
                llChoice.visibility = View.GONE
                tvTitle.text = "今日下单"
                setSort(ivSort,item.sortType)
            }
            "4" -> {
                llSort.visibility = View.VISIBLE
                llChoice.visibility = View.GONE
                tvTitle.text = "累计收益"
                setSort(ivSort,item.sortType)
            }
            "5" -> {
                llSort.visibility = View.GONE
                llChoice.visibility = View.VISIBLE
                tvChoice.text = "首单"
                setChoice(ivChoice,item.isbuy)
            }
            "6" -> {
                llSort.visibility = View.GONE
                llChoice.visibility = View.VISIBLE
                tvChoice.text = "已授权"
                setChoice(ivChoice,item.istype)
            }
            "7" -> {
                llSort.visibility = View.GONE
                llChoice.visibility = View.VISIBLE
                tvChoice.text = "未授权"
                setChoice(ivChoice,item.istype)
            }
            else -> {

            }
        }
    }

    /**
     * Maps sortType "1", "2" and "3" to the normal, up and down icons. Any other string leaves
     * whatever icon the view already holds.
     */
    fun setSort(
        iv:ImageView,
        sort:String
    ){
        when(sort){
            "1" -> {
                iv.setImageResource(R.mipmap.icon_sort_normal)
            }
            "2" -> {
                iv.setImageResource(R.mipmap.icon_sort_up)
            }
            "3" -> {
                iv.setImageResource(R.mipmap.icon_sort_down)
            }
            else ->{

            }
        }
    }

    /**
     * true gives the selected icon and false the unselected one. The parameter is named istype
     * even when convert passes isbuy.
     */
    fun setChoice(
        iv:ImageView,
        istype:Boolean
    ){
        if(istype){
            iv.setImageResource(R.mipmap.icon_selchoice_friends)
        } else {
            iv.setImageResource(R.mipmap.icon_unchoice_friends)
        }
    }
}
