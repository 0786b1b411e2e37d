/*
 * Click listener that passes the fragment's newcomer button, read through JingXuanFragment's
 * static accessor, to ActionRouter with the fragment's activity. ActionRouter decides what the tap
 * does.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.entity.BtnBean;
import com.rendalio.misu.fragment.JingXuanFragment;

import app.util.ActionRouter;

public class JingXuanActionClickListener implements View.OnClickListener {
    public final JingXuanFragment fragment;

    public JingXuanActionClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BtnBean newcomerBtn = JingXuanFragment.getNewcomerBtn(fragment);
        ActionRouter.handleAction(fragment.getActivity(), newcomerBtn);
    }
}
