/*
 * Hosts a fragment declared in the layout as fragmentMianDan, colors the status bar and header
 * with the same theme color, and asks that fragment to load its data once the views are set up.
 */
package com.rendalio.misu.activity;

import android.content.Context;
import android.content.Intent;

import com.rendalio.misu.BaseActivity;
import com.rendalio.misu.R;
import com.rendalio.misu.fragment.BaseFragment;

public class PlayMianDanActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, PlayMianDanActivity.class));
    }

    @Override
    public void reSetStatusBarColor() {
        // Uses the same color as the header set in initView, so both bars match.
        setStatusBarColor(R.color.color_mian_dan_theme);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_play_mian_dan;
    }

    @Override
    public void initView() {
        setHeaderTitle("玩赚免单");
        setHeaderBackgroundResource(R.color.color_mian_dan_theme);

        // findFragmentById returns null if the layout lacks fragmentMianDan, and refreshData
        // would then throw.
        BaseFragment mianDanFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentMianDan);
        mianDanFragment.refreshData();
    }
}
