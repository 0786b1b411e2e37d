/*
 * Holds one page of InviteTask items, returned by getList without copying.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 好友奖励列表的一页。
 */
public class TaskListEntity {
    public List<InviteTask> list;

    public List<InviteTask> getList() {
        return list;
    }
}
