/*
 * Click listener that passes the fragment's free-order button, read through JingXuanFragment's
 * static accessor, to ActionRouter with the fragment's activity. ActionRouter decides what happens
 * on the tap.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.ActionRouter;

public class JingXuanSecondActionClickListener implements View.OnClickListener {
    public final JingXuanFragment fragment;

    public JingXuanSecondActionClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BtnBean freeOrderBtn = JingXuanFragment.getFreeOrderBtn(fragment);
        ActionRouter.handleAction(fragment.getActivity(), freeOrderBtn);
    }
}
