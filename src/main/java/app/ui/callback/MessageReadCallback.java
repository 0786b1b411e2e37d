/*
 * Marks one message read locally after the server confirms it, redraws the list, reloads the
 * fragment's data and refreshes the main activity header's left click. Business errors are
 * overridden with an empty body.
 */
package app.ui.callback;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.BaseResponse;
import com.rendalio.misu.entity.MessageV2Entity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageFragment;

import app.net.BaseObserver;

public class MessageReadCallback extends BaseObserver<BaseResponse> {

    public final MessageFragment messageFragment;
    public final MessageV2Entity.Message message;

    public MessageReadCallback(MessageFragment messageFragment, Context mContext, BaseFragment fragment, MessageV2Entity.Message message) {
        super(mContext, fragment);
        this.messageFragment = messageFragment;
        this.message = message;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The flag is set on the exact object passed in, so it must be the same instance held by
        // the adapter for the redraw to show it.
        message.set_read(1);
        messageFragment.messageAdapter.notifyDataSetChanged();
        messageFragment.refreshData();//刷新当前界面数据
        MainActivity activity = (MainActivity) messageFragment.getParentFragment().getActivity();
        activity.initHeaderLeftClick();
    }

    /**
     * The empty body means a failed read leaves the message unread and shows nothing from this
     * class.
     */
    @Override
    public void handleBusinessError(BaseResponse response) {
    }
}
