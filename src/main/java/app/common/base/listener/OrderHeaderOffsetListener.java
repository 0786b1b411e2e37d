package app.common.base.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.MyOrderActivity;

import app.util.AppBarStateListener;

/**
 * Restyles the order tab card as the header collapses: collapsed, the card spans the full width
 * on white; in every other state it is the rounded card again.
 */
public class OrderHeaderOffsetListener extends AppBarStateListener {
    public final MyOrderActivity activity;
    public final FrameLayout.LayoutParams params;
    public final View headerPage;

    public OrderHeaderOffsetListener(MyOrderActivity activity, FrameLayout.LayoutParams params, View headerPage) {
        this.activity = activity;
        this.params = params;
        this.headerPage = headerPage;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        if (state == AppBarState.COLLAPSED) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            MyOrderActivity.getCardView(activity).setBackgroundResource(R.color.white);
            MyOrderActivity.getCardView(activity).setLayoutParams(params);
        } else {
            MyOrderActivity.applyCardStyle(activity, params);
        }
    }
}
