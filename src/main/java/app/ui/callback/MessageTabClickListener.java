package app.ui.callback;

import com.rendalio.misu.fragment.MessageFragment;
import com.rendalio.misu.fragment.MessageRootFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * items must hold a MessageFragment at every tab index, or the cast in onTabSelect throws
 * ClassCastException. onTabReselect does nothing.
 */
public class MessageTabClickListener implements OnTabSelectListener {

    public final MessageRootFragment fragment;
    public final ArrayList items;

    public MessageTabClickListener(MessageRootFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onTabSelect(int pos) {
        // Delete mode and the target page's edit mode are both switched off before the pager
        // moves.
        fragment.setDeleteMode(false);
        MessageFragment messageFragment = (MessageFragment) items.get(pos);
        messageFragment.exitEditMode();
        MessageRootFragment.getViewPager(fragment).setCurrentItem(pos);
    }

    @Override
    public void onTabReselect(int pos) {

    }

}
