/*
 * Binds each InviteTask to a friend reward row showing invite time, nickname, avatar, a
 * reward-arrival message and a three-stage progress display. The message highlights the amount in
 * red and uses one format when task_status is 3 and another otherwise. The three FinishTask
 * entries are read only when exactly three are present. They decide which reward icons show as
 * signed and where the progress bar sits, on a 0 to 100 scale split at fixed points.
 */
package com.rendalio.misu.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendalio.misu.R;
import com.rendalio.misu.entity.FinishTask;
import com.rendalio.misu.entity.InviteTask;

import app.util.ImageLoader2;
import app.util.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FriendRewardListAdapter extends BaseQuickAdapter<InviteTask, BaseViewHolder> {
    public FriendRewardListAdapter() {
        super(R.layout.item_friend_reward);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InviteTask item) {
        String time = TimeUtils.formatSecondsDate(item.getInvite_time());
        helper.setText(R.id.tvRwardTime,time);
        helper.setText(R.id.tvFriendNick,item.getNickname());

        //生成尚未到账的金额描述
        String rewardWillArrive = item.getTask_price()+"元";
        String rewardWillArriveTip = String.format(getContext().getString(R.string.reward_will_arrive_tip), rewardWillArrive);
        TextView tvDesc = helper.getView(R.id.tvRwardWillArriveDesc);
        if(item.getTask_status() ==3){
            //显示已到账的字样
            String rewardAlreadyArriveTip = String.format(getContext().getString(R.string.reward_already_arrive_tip), rewardWillArrive);
            SpannableString spannableString = new SpannableString(rewardAlreadyArriveTip);
            // The red span starts at index 7 of the formatted already-arrived text and covers the
            // amount's length. It lines up with the amount only when the formatted prefix is
            // exactly 7 characters.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.text_friend_list_red_color)),7,7+rewardWillArrive.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDesc.setText(spannableString);
        }else{
            SpannableString spannableString = new SpannableString(rewardWillArriveTip);
            // In the pending text the amount must open the string, because the red span covers
            // positions 0 to the amount's length.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.text_friend_list_red_color)),0,rewardWillArrive.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvDesc.setText(spannableString);
        }

        ImageView ivFriendAvatar = helper.getView(R.id.ivFriendAvatar);
        ImageLoader2.loadImage(getContext(),item.getAvatar(),ivFriendAvatar);

        ImageView ivMiMoney = helper.getView(R.id.ivRewardSmall);
        ImageView ivRwardMiddle = helper.getView(R.id.ivRewardMiddle);
        ImageView ivRwardBig = helper.getView(R.id.ivRewardBig);
        ProgressBar pbRwardProgress = helper.getView(R.id.pbRwardProgress);
        List<FinishTask> finish_task = item.getFinish_task();
        // Stages are checked from the first task outward, and the first branch whose conditions
        // hold sets the icons and progress. A status combination that matches none of the branches
        // leaves these views as they were.
        if(finish_task!=null &&finish_task.size()==3){

            FinishTask bean1 = finish_task.get(0);
            helper.setText(R.id.tvRewardMoneySmall,bean1.getPrice()+"元");

            FinishTask bean2 = finish_task.get(1);
            helper.setText(R.id.tvRewardMoneyMiddle,bean2.getPrice()+"元");

            FinishTask bean3 = finish_task.get(2);
            helper.setText(R.id.tvRewardMoneyBig,bean3.getPrice()+"元");

            // While the first stage is not done, all three icons are normal and progress is 0, or
            // 6 when the first task's status is 2.
            if(bean1.getStatus()==1 ||bean1.getStatus()==2){
                pbRwardProgress.setProgress(0);

                ivMiMoney.setImageResource(R.drawable.ic_sign_money_normal);
                ivRwardMiddle.setImageResource(R.drawable.ic_sign_gift_normal);
                ivRwardBig.setImageResource(R.drawable.ic_sign_gift_big_normal);

                if(bean1.getStatus()==2){
                    //显示进度条

                    pbRwardProgress.setProgress(6);

                }
            }else if(bean1.getStatus()==3 && (bean2.getStatus()==1 || bean2.getStatus()==2)){
                ivMiMoney.setImageResource(R.drawable.ic_sign_money_signed);
                ivRwardMiddle.setImageResource(R.drawable.ic_sign_gift_normal);
                ivRwardBig.setImageResource(R.drawable.ic_sign_gift_big_normal);

                // 15 is the base once the first reward is signed. With status 2 it is replaced by
                // a value from 17 upward.
                pbRwardProgress.setProgress(15);
                if(bean2.getStatus()==2){
                    //显示进度条
                    int sigedSignNum = item.getAccount_num() - bean1.getNum();
                    // Tracks progress through the second stage: account_num 5, first num 3 and
                    // second num 4 give 2 signed, 50 percent and 17 + 50*36/100 = 35. The second
                    // task's num must be nonzero.
                    int percent = sigedSignNum*100/bean2.getNum();
                    int max = 17 +percent*36/100;//当前位置

                    pbRwardProgress.setProgress(max);

                }

            }else if(bean2.getStatus()==3 && (bean3.getStatus()==1 || bean3.getStatus()==2)){
                ivMiMoney.setImageResource(R.drawable.ic_sign_money_signed);
                ivRwardMiddle.setImageResource(R.drawable.ic_sign_gift_signed);
                ivRwardBig.setImageResource(R.drawable.ic_sign_gift_big_normal);

                pbRwardProgress.setProgress(51);
                if(bean3.getStatus()==2){
                    //显示进度条
                    int sigedSignNum = item.getAccount_num() - bean2.getNum();
                    // Applies the same scheme to the third stage, starting from 58: account_num
                    // 10, second num 4 and third num 12 give 6 signed, 50 percent and 58 +
                    // 50*49/100 = 82. The third task's num must be nonzero.
                    int percent = sigedSignNum*100/bean3.getNum();
                    int max = 58 +percent*49/100;//当前位置

                    pbRwardProgress.setProgress(max);

                }

            }else if(bean3.getStatus()==3){
                ivMiMoney.setImageResource(R.drawable.ic_sign_money_signed);
                ivRwardMiddle.setImageResource(R.drawable.ic_sign_gift_signed);
                ivRwardBig.setImageResource(R.drawable.ic_sign_gift_big_signed);

                // When all three stages are signed, every icon shows its signed drawable and the
                // bar is full.
                pbRwardProgress.setProgress(100);
            }

        }

    }
}
