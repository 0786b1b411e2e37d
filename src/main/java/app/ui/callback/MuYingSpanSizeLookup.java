/*
 * Grid span lookup that gives the first three positions 3 spans each and every later position 1.
 */
package app.ui.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rendalio.misu.fragment.MuYingZhuanChangFragment;

public class MuYingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MuYingZhuanChangFragment zhuanChangFragment;

    public MuYingSpanSizeLookup(MuYingZhuanChangFragment fragment) {
        this.zhuanChangFragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, position 2 gets 3 and position 3 gets 1. The fragment is never consulted.
        return position <= 2 ? 3 : 1;
    }
}
