/*
 * Handles one page of the invite task list for FriendListActivity, which holds the page number. A
 * successful page removes the empty footer and enables load-more. Page 1 replaces the adapter data
 * and later pages append to it; the matching refresh or load-more is then finished and the page
 * number moves up by one. A business error with code "10002" ends paging and shows the empty
 * footer on page 1; other codes go to the base observer. The loading dialog appears only on the
 * first request, because that request uses up the activity's firstIn flag.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.FriendListActivity;
import com.rendalio.misu.entity.InviteTask;
import com.rendalio.misu.entity.TaskListReultEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteTaskListCallback extends BaseObserver<TaskListReultEntity> {
    public InviteTaskListCallback(FriendListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public final FriendListActivity activity;

    @Override
    public void onSuccess(TaskListReultEntity bean) {
        // Removing the empty footer first stops a footer left by an earlier "10002" response from
        // staying under real data.
        FriendListActivity.getAdapter(activity).removeFooterView(FriendListActivity.getEmptyView(activity));
        FriendListActivity.getRefreshLayout(activity).setEnableLoadMore(true);
        List<InviteTask> taskListBeans = bean.getResult().getList();
        // Page 1 replaces the adapter data, while later pages append. An empty list on any page
        // calls setNoMoreData(true) instead.
        if (activity.getStartPage() == 1){
            if (taskListBeans.size() > 0){
                FriendListActivity.getAdapter(activity).setNewInstance(taskListBeans);
            } else {
                FriendListActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            FriendListActivity.getRefreshLayout(activity).finishRefresh();
        } else {
            if (taskListBeans.size() > 0){
                FriendListActivity.getAdapter(activity).addData(taskListBeans);
            } else {
                FriendListActivity.getRefreshLayout(activity).setNoMoreData(true);
            }
            FriendListActivity.getRefreshLayout(activity).finishLoadMore();
        }

        // The page advances even when the list was empty. For example, after page 3 returns
        // nothing, startPage becomes 4 and load-more is already marked as having no more data.
        activity.setStartPage(activity.getStartPage() + 1);
    }

    @Override
    public void handleBusinessError(TaskListReultEntity bean) {
        if (bean.getCode().equals("10002")){
            // On page 1, "10002" resets to an empty list with the empty view. Later pages only
            // call finishLoadMoreWithNoMoreData().
            if (activity.getStartPage() == 1){
                // The footer is removed before it is added, so repeated page 1 responses of
                // "10002" start from the same state.
                FriendListActivity.getAdapter(activity).removeFooterView(FriendListActivity.getEmptyView(activity));
                FriendListActivity.getAdapter(activity).addFooterView(FriendListActivity.getEmptyView(activity));
                FriendListActivity.getRefreshLayout(activity).finishRefreshWithNoMoreData();
                FriendListActivity.getAdapter(activity).setNewInstance(new ArrayList<>());
                FriendListActivity.getRefreshLayout(activity).setEnableLoadMore(false);
            } else {
                FriendListActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(bean);
        }
    }

    // 只在第一次加载时显示加载框
    @Override
    public boolean shouldShowLoading() {
        // Reads firstIn and then clears it. The first call returns the stored value, and every
        // later call on the same activity returns false.
        boolean b = activity.firstIn;
        activity.firstIn = false;
        return  b;
    }
}
