/*
 * Tab listener that bolds the status text of the selected tab and sets the unselected one back to
 * normal; reselection does nothing.
 */
package app.ui.callback;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.OrderFragmentRoot;

public class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object fragment;

    public OrderTabSelectedListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Expects every tab to have a custom view containing tvBtnStatus; a tab without one throws
        // NullPointerException here.
        TextView tvBtnStatus = tab.getCustomView().findViewById(R.id.tvBtnStatus);
        tvBtnStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tvBtnStatus = tab.getCustomView().findViewById(R.id.tvBtnStatus);
        tvBtnStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
