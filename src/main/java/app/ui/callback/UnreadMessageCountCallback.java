/*
 * Shows the unread message total in the message root fragment's counter text, summing the user and
 * system counts. The error view and empty check are turned off for this request.
 */
package app.ui.callback;

import android.content.Context;
import android.text.Html;

import app.net.BaseObserver;

import com.rendalio.misu.entity.UnReadMessageCountResultEntity;
import com.rendalio.misu.fragment.BaseFragment;
import com.rendalio.misu.fragment.MessageRootFragment;

public class UnreadMessageCountCallback extends BaseObserver<UnReadMessageCountResultEntity> {

    public final MessageRootFragment fragment;

    public UnreadMessageCountCallback(MessageRootFragment fragment, Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
        this.fragment = fragment;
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
    public void onSuccess(UnReadMessageCountResultEntity data) {
        if (data.getResult().getUser_count() == 0 && data.getResult().getSystem_count() == 0) {
            MessageRootFragment.getUnreadCountView(fragment).setText("暂无未读消息");
        } else {
            // The total sits inside a font colour tag that Html.fromHtml renders, so 2 user and 3
            // system messages show a coloured 5 within the sentence.
            String sb = "您有<font color='#F55754'>" +
                    (data.getResult().getUser_count() + data.getResult().getSystem_count()) +
                    "</font>条消息未读";
            MessageRootFragment.getUnreadCountView(fragment).setText(Html.fromHtml(sb));
        }
    }

}
