/*
 * On a tap, opens WebviewActivity through its startTaobaoAuthorization entry. It uses the
 * fragment's context, which is null if the fragment is detached.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.WebviewActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

public class JingXuanWebListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public JingXuanWebListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        WebviewActivity.startTaobaoAuthorization(fragment.getContext());
    }
}
