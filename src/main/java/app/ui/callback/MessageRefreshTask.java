/*
 * A Runnable that, when run, hands the fragment's display list to its message adapter as the
 * adapter's new data set.
 */
package app.ui.callback;

import com.rendalio.misu.fragment.MessageFragment;

public class MessageRefreshTask implements Runnable {

    public final MessageFragment fragment;

    public MessageRefreshTask(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.messageAdapter.setNewInstance(fragment.displayList);
    }
}
