/*
 * Applies a paged message-list reply to the message fragment. Page 1 rebuilds messageList from
 * scratch and later pages append to it; after any change, groupMessagesByDate re-derives the
 * grouped view from that list. The fragment's start page chooses the branch and is advanced by one
 * after every success. Business code "10002" is treated as the end of the data, not as a failure.
 */
package app.ui.callback;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import java.util.List;

public class MessageListCallback extends BaseObserver<MessageV2Entity> {

    public final MessageFragment fragment;

    public MessageListCallback(MessageFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MessageV2Entity data) {
        List<MessageV2Entity.Message> list = data.getResult().getList();
        // On page 1, groupMessagesByDate runs even for an empty reply, so the grouping is rebuilt from
        // the cleared list.
        if (fragment.getStartPage() == 1) {
            fragment.messageList.clear();
            if (list != null && list.size() > 0) {
                fragment.messageList.addAll(list);
            } else {
                // An empty first page marks load-more as having no more data and then also
                // finishes the refresh.
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            fragment.groupMessagesByDate();
            fragment.refreshLayout.finishRefresh();
        } else {
            if (list != null && list.size() > 0) {
                fragment.messageList.addAll(list);
                fragment.groupMessagesByDate();
            } else {
                // An empty later page keeps the current groups and only flags the end of the data.
                fragment.refreshLayout.setNoMoreData(true);
            }
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.setStartPage(fragment.getStartPage() + 1);
    }

    @Override
    public void handleBusinessError(MessageV2Entity entity) {
        if (entity.getCode().equals("10002")) {
            if (fragment.getStartPage() == 1) {
                fragment.showEmptyView();
                fragment.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                fragment.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            super.handleBusinessError(entity);
        }
    }

    @Override
    public boolean shouldShowLoading() {
        // 只在首次请求时显示加载
        boolean flag = fragment.firstIn;
        // Reading the flag also clears it, so any later call returns false until the fragment sets
        // firstIn again.
        fragment.firstIn = false;
        return flag;
    }

}
