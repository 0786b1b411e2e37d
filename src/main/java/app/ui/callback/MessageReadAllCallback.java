/*
 * Marks every loaded message read once the server confirms a read-all. It then asks the parent
 * root fragment to reload and switches the main activity's tab. The error-view and empty-check
 * hooks are off. A business error only shows the empty view when no messages are loaded.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;
import com.rendalio.misu.fragment.MessageRootFragment;

import app.net.BaseObserver;

public class MessageReadAllCallback extends BaseObserver<BaseResponse> {

    public final MessageFragment messageFragment;

    public MessageReadAllCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public void handleBusinessError(BaseResponse response) {
        // No toast or retry here; the only effect of a business error is the empty view when the
        // list is empty.
        if (messageFragment.messageList.size() == 0) {
            messageFragment.showEmptyView();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // 将集合中消息状态置为已读
        for (MessageV2Entity.Message msg : messageFragment.messageList) {
            msg.set_read(1);
        }
        // The adapter is refreshed only after the loop, so one redraw covers all flags.
        messageFragment.messageAdapter.notifyDataSetChanged();
        // Both casts require the parent to be a MessageRootFragment hosted in a MainActivity, or
        // they throw ClassCastException.
        MessageRootFragment rootFragment = (MessageRootFragment) messageFragment.getParentFragment();
        rootFragment.requestData();
        MainActivity activity = (MainActivity) messageFragment.getParentFragment().getActivity();
        activity.selectMiQuanTab();
        if (messageFragment.messageList.size() == 0) {
            messageFragment.showEmptyView();
        }
    }
}
