/*
 * Applies a confirmed server-side deletion to the message screen. The given messages are removed
 * from both the full and the displayed lists, edit mode ends, the list is regrouped by date, and
 * the parent root fragment leaves delete mode.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;
import com.rendalio.misu.fragment.MessageRootFragment;

import app.net.BaseObserver;

import java.util.List;

public class MessageDeleteCallback extends BaseObserver<BaseResponse> {

    public final MessageFragment messageFragment;
    public final List messages;

    public MessageDeleteCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment, List messages) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
        this.messages = messages;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // removeAll matches by equals and drops every matching entry, and both lists are purged
        // before groupMessagesByDate runs.
        messageFragment.messageList.removeAll(messages);
        messageFragment.displayList.removeAll(messages);
        messageFragment.messageAdapter.setEditMode(false);
        if (messageFragment.messageList.size() == 0) {
            messageFragment.showEmptyView();
        }
        messageFragment.groupMessagesByDate();
        // The parent must be a MessageRootFragment, or the cast throws ClassCastException.
        MessageRootFragment rootFragment = (MessageRootFragment) messageFragment.getParentFragment();
        rootFragment.setDeleteMode(false);
    }
}
