/*
 * One invited friend's reward record, read through getters. finish_task holds the reward tiers as
 * FinishTask objects.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 好友奖励列表的一位受邀好友：邀请时间（秒）、奖励金额与进度，finish_task 是三档任务。
 */
public class InviteTask {
    /**
     * Kept as a long count of seconds. Multiply it by 1000 before passing it to APIs that take
     * milliseconds, so 60 becomes 60000.
     */
    public long invite_time;
    public String nickname;
    public String avatar;
    public String task_price;
    public int task_status;
    public int account_num;
    public List<FinishTask> finish_task;

    public long getInvite_time() {
        return invite_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTask_price() {
        return task_price;
    }

    public int getTask_status() {
        return task_status;
    }

    public int getAccount_num() {
        return account_num;
    }

    public List<FinishTask> getFinish_task() {
        return finish_task;
    }
}
