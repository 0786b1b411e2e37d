/*
 * Opens the login screen from the featured fragment's context whenever the attached view is
 * clicked.
 */
package app.ui.callback;

import android.view.View;

import com.rendalio.misu.activity.LoginActivity;
import com.rendalio.misu.fragment.JingXuanFragment;

public class LoginClickListener implements View.OnClickListener {

    public final JingXuanFragment fragment;

    public LoginClickListener(JingXuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startActivity(fragment.getContext());
    }
}
